package com.lenovo.gamecenter.platform.api;

import android.net.Uri;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One server call as ApiConstants.API_CONFIGS lists it: its name, HTTP method, address and the
 * parameter names it sends in the query (GET) or the form (POST). filterQuerys and filterPosts take
 * from the caller's map only the listed names, in the listed order; null values are left out.
 */
public class ApiConfig {

    public final String name;
    public final String method;
    private final String uri;
    private String[] querys = new String[0];
    private String[] posts = new String[0];

    public ApiConfig(String name, String method, String uri) {
        this.name = name;
        this.method = method;
        this.uri = uri;
    }

    public Uri getUri() {
        return Uri.parse(uri);
    }

    /**
     * The flag and the level the table passes change nothing on this side: the listed names are
     * what is sent.
     */
    public ApiConfig setQuerys(boolean all, String... names) {
        return setQuerys(all, 0, names);
    }

    public ApiConfig setQuerys(boolean all, int level, String... names) {
        this.querys = names;
        return this;
    }

    public ApiConfig setPosts(boolean all, String... names) {
        return setPosts(all, 0, names);
    }

    public ApiConfig setPosts(boolean all, int level, String... names) {
        this.posts = names;
        return this;
    }

    public ApiConfig enablePostBody(boolean enable) {
        return this;
    }

    public List<NameValuePair> filterQuerys(Map<String, Object> params) {
        return filter(params, querys);
    }

    public List<NameValuePair> filterPosts(Map<String, Object> params) {
        return filter(params, posts);
    }

    private List<NameValuePair> filter(Map<String, Object> params, String[] names) {
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        if (params == null)
            return pairs;
        for (String n : names) {
            Object v = params.get(n);
            if (v != null)
                pairs.add(new BasicNameValuePair(n, String.valueOf(v)));
        }
        return pairs;
    }
}
