/*
 * GETs a URL given per call, overriding the base URL, and returns the unparsed body.
 */
package api.service;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Url;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

public interface RawApi {
    @GET
    Object getRaw(@Url String url, Continuation<? super Response<ResponseBody>> continuation);
}
