/*
 * Retrofit suspend endpoints that read reference data under references/: connector types, account
 * types, the reservation configuration and the platform configuration, all at API version 1.
 */
package api.service;

import retrofit2.Response;

import com.draririo.ev.msp.api.models.ConnectorTypeModel;
import com.draririo.ev.msp.api.models.PlatformConfigResponseModel;
import com.draririo.ev.msp.api.models.ReferenceReservationModel;
import com.draririo.ev.msp.api.models.account.ReferenceAccountTypeModel;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface ReferenceApi {
    ReferenceApiCompanion Companion = ReferenceApiCompanion.INSTANCE;

    @GET("references/infra/connectors/types")
    @Headers("X-API-VERSION: 1")
    Object getConnectorTypes(Continuation<? super Response<List<ConnectorTypeModel>>> continuation);

    /**
     * Shares the references/common/config prefix with getPlatformConfig but targets the
     * reservation sub-path.
     */
    @GET("references/common/config/reservation")
    @Headers("X-API-VERSION: 1")
    Object getReservationConfig(Continuation<? super Response<ReferenceReservationModel>> continuation);

    @GET("references/account/types")
    @Headers("X-API-VERSION: 1")
    Object getAccountTypes(Continuation<? super Response<List<ReferenceAccountTypeModel>>> continuation);

    /**
     * Only this call sends a language; it goes out as Content-Language, and a null value leaves
     * the header out.
     */
    @GET("references/common/config")
    @Headers("X-API-VERSION: 1")
    Object getPlatformConfig(@Header("Content-Language") String language, Continuation<? super Response<PlatformConfigResponseModel>> continuation);
}
