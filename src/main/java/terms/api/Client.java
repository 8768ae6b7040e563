/*
 * Retrofit interface for the terms endpoints, where each method maps to one HTTP call sent with
 * the header X-API-VERSION: 1. Each method takes a Continuation as its last parameter, so Retrofit
 * runs it as a Kotlin suspending call that resumes with the Response. The fetch calls add a
 * Content-Language header. List calls yield TermsAcceptanceModel entries and the reference call
 * yields one TermsReferenceModel. Both acceptTerms overloads expect a Unit body, so only the
 * status code carries a result.
 */
package terms.api;

import com.draririo.ev.msp.api.models.terms.TermsAcceptanceModel;
import com.draririo.ev.msp.api.models.terms.TermsReferenceModel;
import com.draririo.ev.msp.api.models.terms.TermsScopeModel;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface Client {

    public static final ClientCompanion Companion = ClientCompanion.INSTANCE;

    /**
     * Fetches one vendor's terms; vendorId is placed into the URL path, and Retrofit rejects a
     * null path value with an exception.
     */
    @GET("vendors/{vendorId}/terms")
    @Headers({"X-API-VERSION: 1"})
    Object fetchVendorTerms(@Path("vendorId") String vendorId,
                            @Query("scope") TermsScopeModel scope,
                            @Header("Content-Language") String contentLanguage,
                            Continuation<? super Response<List<TermsAcceptanceModel>>> continuation);

    @GET("terms")
    @Headers({"X-API-VERSION: 1"})
    Object fetchTerms(@Query("scope") TermsScopeModel scope,
                      @Header("Content-Language") String contentLanguage,
                      Continuation<? super Response<List<TermsAcceptanceModel>>> continuation);

    /**
     * Here vendorId and scope go in the query string rather than the path, and Retrofit leaves out
     * any query parameter passed as null.
     */
    @GET("terms/pending")
    @Headers({"X-API-VERSION: 1"})
    Object fetchPendingTerms(@Header("Content-Language") String contentLanguage,
                             @Query("vendorId") String vendorId,
                             @Query("scope") TermsScopeModel scope,
                             Continuation<? super Response<List<TermsAcceptanceModel>>> continuation);

    /**
     * Both reference and version are path segments, so "privacy" and "2" give terms/privacy/2.
     */
    @GET("terms/{reference}/{version}")
    @Headers({"X-API-VERSION: 1"})
    Object fetchTermsReference(@Header("Content-Language") String contentLanguage,
                               @Path("reference") String reference,
                               @Path("version") String version,
                               Continuation<? super Response<TermsReferenceModel>> continuation);

    // acceptTerms: written from its callers (app/flows/AcceptTermsCall.kt, TermsAcceptanceFlow3.kt); verb and paths chosen here.
    @PUT("terms/accept")
    @Headers({"X-API-VERSION: 1"})
    Object acceptTerms(@Query("scope") TermsScopeModel scope,
                       @Query("version") String version,
                       Continuation<? super Response<kotlin.Unit>> continuation);

    /**
     * The per-user overload puts userId in the path and sends termsVersion under the query name
     * version, the same name the account-less overload uses.
     */
    @PUT("accounts/{userId}/terms/accept")
    @Headers({"X-API-VERSION: 1"})
    Object acceptTerms(@Path("userId") String userId,
                       @Query("scope") TermsScopeModel scope,
                       @Query("version") String termsVersion,
                       Continuation<? super Response<kotlin.Unit>> continuation);
}
