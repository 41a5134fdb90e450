/*
 * Discards the response: toNullText returns null whatever it is given, so handleSuccess receives
 * null when this is ApiResponseHandler's parser.
 */
package com.lenovo.gamecenter.platform.api;

class NullJsonParser2 implements AsyncHttpClientBasedApi.JSONParser{

    final AsyncHttpClientBasedApi api;

    NullJsonParser2(AsyncHttpClientBasedApi asynchttpclientbasedapi)
    {
        api = asynchttpclientbasedapi;
    }

    public String toNullText(Object obj)
    {
        return null;
    }

    @Override
    public Object parse(Object obj) {
        return toNullText(obj);
    }
}
