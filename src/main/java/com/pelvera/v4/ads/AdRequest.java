package com.pelvera.v4.ads;

public interface AdRequest {
    String getUrl();
    RequestParams getParams();
}
