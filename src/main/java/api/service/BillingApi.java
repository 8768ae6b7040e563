/*
 * Retrofit endpoints, run as Kotlin suspend functions through the trailing Continuation, that list
 * an account's billing documents or return one document's body as a String; non-2xx statuses come
 * back inside Response rather than as exceptions.
 */
package api.service;

import retrofit2.Response;

import com.draririo.ev.msp.api.models.document.DocumentModel;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface BillingApi {
    BillingApiCompanion Companion = BillingApiCompanion.INSTANCE;

    @GET("account/{accountId}/billing-documents")
    @Headers("X-API-VERSION: 1")
    Object getBillingDocuments(@Path("accountId") String accountId, Continuation<? super Response<List<DocumentModel>>> continuation);

    @GET("account/{accountId}/billing-document/{documentId}")
    @Headers("X-API-VERSION: 1")
    Object getBillingDocument(@Path("accountId") String accountId, @Path("documentId") String documentId, Continuation<? super Response<String>> continuation);

    /**
     * Placeholders bind by name, so the vendorId argument fills the earlier path segment even
     * though it is passed last.
     */
    @GET("account/{accountId}/billing-document/{vendorId}/{documentId}")
    @Headers("X-API-VERSION: 1")
    Object getVendorBillingDocument(@Path("accountId") String accountId, @Path("documentId") String documentId, @Path("vendorId") String vendorId, Continuation<? super Response<String>> continuation);
}
