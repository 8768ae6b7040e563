package api.service;

import cj.Response;

import dj.GET;
import dj.Url;

import fg.Continuation;

import sh.ResponseBody;

/**
 * Fetches any absolute URL and returns the unparsed body.
 */
public interface RawApi {
    @GET
    Object getRaw(@Url String url, Continuation<? super Response<ResponseBody>> continuation);
}
