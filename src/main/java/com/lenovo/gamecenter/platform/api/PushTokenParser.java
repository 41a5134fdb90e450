package com.lenovo.gamecenter.platform.api;

class PushTokenParser implements AsyncHttpClientBasedApi.JSONParser{

    final AsyncHttpClientBasedApi api;

    PushTokenParser(AsyncHttpClientBasedApi asynchttpclientbasedapi)
    {
        api = asynchttpclientbasedapi;
    }

    /**
     * The argument is ignored. Every response parses to null, so success carries null.
     */
    public String toNullText(Object obj)
    {
        return null;
    }

    @Override
    public Object parse(Object obj) {
        return toNullText(obj);
    }
}
