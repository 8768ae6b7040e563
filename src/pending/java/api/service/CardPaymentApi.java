package api.service;

import cj.Response;

import dj.Field;
import dj.FormUrlEncoded;
import dj.POST;
import dj.Url;

import fg.Continuation;

/**
 * Posts raw card fields as a form to an absolute URL supplied by the caller, bypassing any base
 * URL.
 */
public interface CardPaymentApi {
    @POST
    @FormUrlEncoded
    Object submitCardData(@Url String url, @Field("accessKeyRef") String accessKeyRef, @Field("cardCvx") String cardCvx, @Field("cardNumber") String cardNumber, @Field("cardExpirationDate") String cardExpirationDate, @Field("data") String data, Continuation<? super Response<String>> continuation);
}
