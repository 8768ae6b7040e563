/*
 * POSTs card details and an access key reference as a form-encoded body to a full URL given per
 * call, which replaces the Retrofit base URL.
 */
package api.service;

import retrofit2.Response;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import kotlin.coroutines.Continuation;

public interface CardPaymentApi {
    @POST
    @FormUrlEncoded
    Object submitCardData(@Url String url, @Field("accessKeyRef") String accessKeyRef, @Field("cardCvx") String cardCvx, @Field("cardNumber") String cardNumber, @Field("cardExpirationDate") String cardExpirationDate, @Field("data") String data, Continuation<? super Response<String>> continuation);
}
