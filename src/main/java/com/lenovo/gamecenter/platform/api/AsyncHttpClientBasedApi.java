/*
 * Turns numbered server calls into asynchronous HTTP requests on one shared client, and leaves
 * parameter processing, response processing, URL building and failure handling to subclasses. A
 * public call fills a parameter map, picks a parser and an api id, and passes them to
 * callGameCenterApi, which hands off to simpleHandle. simpleHandle looks up that id's ApiConfig
 * for the URI and the method, then goes to httpGetHandle or httpPostHandle. Those run
 * processParams, log the request, wrap the caller's handler, add the "mac" and "uid" headers and
 * send. The constructor sets up the client's cookies, timeout, user agent and proxy before any
 * request. The answering set holds each request's handler from sendRequest until onFinish.
 */
package com.lenovo.gamecenter.platform.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.ResultError;
import com.lenovo.gamecenter.platform.Settings;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.Device;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHeader;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete subclasses supply processParams (both overloads), processResponse, buildUrl and
 * interceptFailure. All other request building, header handling and logging comes from this class.
 */
public abstract class AsyncHttpClientBasedApi implements IGCApi
{
    /**
     * Equals the standard HTTP status 401 (Unauthorized). It is protected so that subclasses can
     * compare response codes against it.
     */
    protected static final int RESPONSE_ERROR_CODE_AUTH_FAIL = 401;
    /**
     * Set once in the constructor to the application context rather than the caller's context. It
     * is passed as the context argument of every client.get and client.post in this class.
     */
    protected Context applicationContext;
    /**
     * The library hands a request's answer to its handler through a weak reference: the handlers of
     * the requests under way stay here until they finish, so that no garbage collection loses an answer.
     */
    private final Set<Object> answering = Collections.synchronizedSet(new HashSet<Object>());
    /**
     * One client per instance, shared by every request this object sends. Each request runs in its
     * own context, a child of the client's (its cookies stay), where the library keeps the request's
     * connection: parallel requests in the one shared context took each other's connections.
     */
    protected com.loopj.android.http.AsyncHttpClient client = new com.loopj.android.http.AsyncHttpClient()
    {
        // The handler goes into answering before super.sendRequest starts the request, so it is
        // already held when the library's worker thread can first call back. The matching remove
        // is in the onFinish overrides of the response handlers built in httpGetHandle and
        // httpPostHandle.
        @Override
        protected com.loopj.android.http.RequestHandle sendRequest(org.apache.http.impl.client.DefaultHttpClient client, org.apache.http.protocol.HttpContext httpContext, org.apache.http.client.methods.HttpUriRequest uriRequest, String contentType, com.loopj.android.http.ResponseHandlerInterface responseHandler, Context context)
        {
            answering.add(responseHandler);
            return super.sendRequest(client, new org.apache.http.protocol.BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
        }
    };

    /**
     * Takes the raw answer as an Object and returns the result type T that the caller's
     * AsyncResponseHandler receives. Every call in this class pairs a String-producing parser with
     * an AsyncResponseHandler<String>.
     */
    public interface JSONParser<T>
    {
        T parse(Object data);
    }

    /**
     * Configures the shared client in a fixed order before this instance can send anything.
     * Cookies come first, then the timeout, the user agent and, if the device has one, the proxy.
     */
    public AsyncHttpClientBasedApi(Context context)
    {
        // Only the application context is kept, so this long-lived object does not hold an
        // Activity passed in by the caller; a null context throws here.
        this.applicationContext = context.getApplicationContext();
        // PersistentCookieStore keeps cookies in the app's shared preferences, so cookies set by
        // the server survive a restart and are shared by every instance built on the same context.
        com.loopj.android.http.PersistentCookieStore cookieStore = new com.loopj.android.http.PersistentCookieStore(applicationContext);
        client.setCookieStore(cookieStore);
        // The value is in milliseconds: 20000 gives a 20-second limit for connecting to the server
        // and for reading its answer.
        client.setTimeout(20000);
        // The user agent is computed once here. Calls that also pass a User-Agent header compute
        // the same value again for each request.
        client.setUserAgent(Device.getUserAgentWithAndroidId());
        // This client takes no system proxy by itself; it gets the device's, which the app's other clients use.
        String proxyHost = android.net.Proxy.getDefaultHost();
        // getDefaultHost returns null or empty and getDefaultPort returns -1 when no proxy is set,
        // so both checks must pass. The proxy is read once here and later changes to it are not
        // seen by this instance.
        if (!TextUtils.isEmpty(proxyHost) && android.net.Proxy.getDefaultPort() > 0)
        {
            client.setProxy(proxyHost, android.net.Proxy.getDefaultPort());
        }
    }

    /**
     * Builds a JSON object text from the map, e.g. {s=0, t=20} gives {"s":0,"t":20} in the map's
     * iteration order. A null map gives "{}". A null value removes its key instead of writing
     * null. An entry whose put throws, e.g. a null key or a NaN double, is logged and skipped, and
     * the remaining entries are still written.
     */
    private String buildJsonParam(Map<String, Object> params)
    {
        JSONObject jsonObject = new JSONObject();
        if (params != null)
        {
            for (Map.Entry<String, Object> entry : params.entrySet())
            {
                try
                {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
                catch (JSONException e)
                {
                    Log.e(getLogTag(), e.getMessage());
                }
            }
        }
        return jsonObject.toString();
    }

    /**
     * A form-body request with no extra headers: the JSON flag is false, the body and content type
     * are null, and resetHeaders later adds only "mac" and "uid".
     */
    private void callGameCenterApi(int apiId, Map<String, Object> params, JSONParser parser, final AsyncResponseHandler handler)
    {
        simpleHandle(apiId, params, false, null, null, parser, handler, null);
    }

    /**
     * can transfer header here
     */
    private void callGameCenterApi(int apiId, Map<String, Object> params, JSONParser parser, final AsyncResponseHandler handler, Header[] headers)
    {
        // The caller's headers pass through unchanged; resetHeaders appends "mac" and "uid" after
        // them at send time.
        simpleHandle(apiId, params, false, null, null, parser, handler, headers);
    }

    /**
     * Within this class only checkAppsUpgrade uses this overload, which is the one way to ask for
     * a raw JSON or string body.
     */
    private void callGameCenterApi(int apiId, Map<String, Object> params, boolean isJsonBody, String jsonBody, String contentType, JSONParser parser, final AsyncResponseHandler handler, Header[] headers)
    {
        simpleHandle(apiId, params, isJsonBody, jsonBody, contentType, parser, handler, headers);
    }

    /**
     * Drops every pair whose name or value is null or empty, because TextUtils.isEmpty is true for
     * both. For example, [l=zh, pa=""] gives only l=zh. A null list gives empty RequestParams, so
     * the URL built from them gets no query string.
     */
    private com.loopj.android.http.RequestParams convertToRequestParams(List<NameValuePair> params)
    {
        com.loopj.android.http.RequestParams requestParams = new com.loopj.android.http.RequestParams();
        if (params != null)
        {
            for (NameValuePair param : params)
            {
                if (!TextUtils.isEmpty(param.getName()) && !TextUtils.isEmpty(param.getValue()))
                {
                    requestParams.put(param.getName(), param.getValue());
                }
            }
        }
        return requestParams;
    }

    /**
     * The library encodes the URL and appends the params after "?", or after "&" if the URL
     * already holds a query. Empty params leave the URL as it is.
     */
    private static String initPostUrl(String urlStr, com.loopj.android.http.RequestParams requestParams)
    {
        // append the request params to the url as a query string
        return com.loopj.android.http.AsyncHttpClient.getUrlWithQueryString(true, urlStr, requestParams);
    }

    /**
     * Subclasses decide how a failure of the given error type is handled.
     */
    protected abstract void interceptFailure(int errorType);

    final <T> boolean sanityCheck(Object obj, AsyncResponseHandler<T> handler, String url)
    {
        return true;
    }

    /**
     * A null handler drops the result without error, so a call can be made without listening for
     * its answer.
     */
    final <T> void handleSuccess(AsyncResponseHandler<T> handler, T t)
    {
        if (handler != null)
            handler.onSuccess(t);
    }

    /**
     * Wraps a bare error code in a ResultError so that both failure paths end in the same null
     * check.
     */
    private <T> void handleFailure(AsyncResponseHandler<T> handler, int error)
    {
        handleFailure(handler, new ResultError(error));
    }

    <T> void handleFailure(AsyncResponseHandler<T> handler, ResultError resultError)
    {
        // Like handleSuccess, a null handler makes this a no-op rather than a
        // NullPointerException.
        if (handler != null)
            handler.onFailure(resultError);
    }

    /**
     * With null headers the request carries only the two headers that resetHeaders adds.
     */
    protected <T> void httpGetHandle(String uri, boolean isSecurityMode, List<NameValuePair> params, final JSONParser<T> parser, final AsyncResponseHandler<T> handler)
    {
        httpGetHandle(uri, isSecurityMode, params, parser, handler, null);
    }

    protected <T> void httpGetHandle(String uri, boolean isSecurityMode, List<NameValuePair> params, final JSONParser<T> parser, final AsyncResponseHandler<T> handler, Header[] headers)
    {

        // The subclass turns the list into the RequestParams sent as the query (pair.first). The
        // whole pair also goes to the response handler, which is the only place its second element
        // is used here.
        Pair<com.loopj.android.http.RequestParams, String> pair = processParams(params, uri, isSecurityMode, "GET");
        // Logs both the list as given and the params after processParams, so any change made by
        // the subclass shows in one log line.
        logRequest("GET", uri, params, pair.first);
        // This line uses the fixed tag "HSG", not getLogTag, so it stays under that tag even in a
        // subclass that overrides the tag.
        Log.v("HSG", "url:" + uri);

        // Inside the anonymous class, this is the response handler itself. It is the same object
        // that the client's sendRequest added to answering, so onFinish removes exactly that
        // entry.
        ApiResponseHandler responseHandler = new ApiResponseHandler(this, pair, handler, uri, parser)
        {
            @Override
            public void onFinish()
            {
                answering.remove(this);
            }
        };
        // A null and an empty array both end in resetHeaders(null), which gives only "mac" and
        // "uid". A non-empty array of 3 gives 5 headers.
        if (headers != null && headers.length > 0)
        {
            Header[] allHeaders = resetHeaders(headers);
            client.get(applicationContext, uri, allHeaders, pair.first, responseHandler);
        }
        else
        {
            Header[] allHeaders = resetHeaders(null);
            client.get(applicationContext, uri, allHeaders, pair.first, responseHandler);
        }
    }

    /**
     * Never changes the caller's array: it copies into a new array two longer and puts "mac" and
     * "uid" last. For example, 4 input headers give 6, with "mac" at index 4 and "uid" at 5. Both
     * values are read at each call, so a changed uid shows on the next request.
     */
    private Header[] resetHeaders(Header[] headers)
    {
        Header[] allHeaders = null;
        if (headers == null)
        {
            allHeaders = new Header[2];
            allHeaders[0] = new BasicHeader("mac", AppUtil.getDeviceId());
            allHeaders[1] = new BasicHeader("uid", GameWorld.getApplication().getMD5Uid());
        }
        else
        {
            int length = headers.length;
            allHeaders = new Header[length + 2];
            for (int i = 0; i < length; i++)
            {
                allHeaders[i] = headers[i];
            }
            allHeaders[length] = new BasicHeader("mac", AppUtil.getDeviceId());
            allHeaders[length+1] = new BasicHeader("uid", GameWorld.getApplication().getMD5Uid());
        }
        return allHeaders;
    }

    /**
     * Has three outcomes: a raw body when isJsonBody is set, a form body built from pair.first
     * when params is non-null, and otherwise no request at all.
     */
    protected <T> void httpPostHandle(String uri, boolean isSecurityMode, List<NameValuePair> params, boolean isJsonBody, String jsonBody, String contentType, final JSONParser<T> parser, final AsyncResponseHandler<T> handler, Header[] headers)
    {
        // processParams runs even on the JSON-body path, where pair.first is only logged and given
        // to the response handler, not sent.
        Pair<com.loopj.android.http.RequestParams, String> pair = processParams(params, uri, isSecurityMode, "POST");
        logRequest("POST", uri, params, pair.first);
        Log.v("HSG", "url:" + uri);

        // The check runs before any handler is built or request sent. Null and "" both fail, and
        // the exception reaches the caller's thread directly, not through the response handler.
        if (isJsonBody && TextUtils.isEmpty(jsonBody))
        {
            throw new IllegalArgumentException("not found post body");
        }

        // POST answers go to ApiResponseHandler2 and GET answers to ApiResponseHandler. Each is
        // unregistered from answering in its own onFinish.
        final ApiResponseHandler2 responseHandler = new ApiResponseHandler2(this, pair, handler, uri, parser)
        {
            @Override
            public void onFinish()
            {
                answering.remove(this);
            }
        };
        if (isJsonBody)
        {
            // String.getBytes uses the platform default charset, which on Android is UTF-8. The
            // body is sent exactly as given, with no further encoding.
            ByteArrayEntity entity = new ByteArrayEntity(jsonBody.getBytes());
            String jointUri;
            // On this path the query string is built from the raw filtered list, not from
            // pair.first, so changes that processParams makes to the params do not reach the URL.
            // A null list leaves the URI unchanged.
            if (params != null)
            {
                jointUri = initPostUrl(uri, convertToRequestParams(params));
            }
            else
            {
                jointUri = uri;
            }

            if (headers != null && headers.length > 0)
            {
                Header[] allHeaders = resetHeaders(headers);
                // The contentType argument labels the raw entity. If it is null, the library sends
                // the entity without setting a content type from this argument.
                client.post(applicationContext, jointUri, allHeaders, entity, contentType, responseHandler);
            }
            else
            {
                Header[] allHeaders = resetHeaders(null);
                client.post(applicationContext, jointUri, allHeaders, entity, contentType, responseHandler);
            }
        }
        else
        {
            // Without a JSON body, a request goes out only when params is non-null. The processed
            // params in pair.first then become the request body, and the URI gets no query string.
            if (params != null)
            {
                if (headers != null && headers.length > 0)
                {
                    Header[] allHeaders = resetHeaders(headers);
                    client.post(applicationContext, uri, allHeaders, pair.first, contentType, responseHandler);
                }
                else
                {
                    Header[] allHeaders = resetHeaders(null);
                    client.post(applicationContext, uri, allHeaders, pair.first, contentType, responseHandler);
                }
            }
        }
    }

    /**
     * Same as the eight-argument form with null headers, so only "mac" and "uid" are sent.
     */
    protected <T> void simpleHandle(int apiId, Map<String, Object> params, boolean isJsonBody, String jsonBody, String contentType, final JSONParser<T> parser, final AsyncResponseHandler<T> handler)
    {
        simpleHandle(apiId, params, isJsonBody, jsonBody, contentType, parser, handler, null);
    }

    protected <T> void simpleHandle(int apiId, Map<String, Object> params, boolean isJsonBody, String jsonBody, String contentType, final JSONParser<T> parser, final AsyncResponseHandler<T> handler, Header[] headers)
    {
        // An id with no config gives null, and then nothing is sent and the handler is not called.
        ApiConfig apiConfig = ApiConstants.getApiConfig(apiId);
        if (apiConfig != null)
        {
            // The URI comes from the config, not from buildUrl. It is taken before the method
            // check, so a config whose method is neither GET nor POST still has its URI read.
            String uri = apiConfig.getUri().toString();
            // Fixed to true, so every request routed through simpleHandle reaches processParams
            // with the security flag set.
            boolean isSecurityMode = true;
            String method = apiConfig.method;
            // The match is exact and case-sensitive. A config method such as "get" or "PUT" sends
            // nothing, and a null method throws a NullPointerException here.
            if (method.equals("GET"))
            {
                // The config filters the map into the query list. On the GET path the isJsonBody,
                // jsonBody and contentType arguments are ignored.
                httpGetHandle(uri, isSecurityMode, apiConfig.filterQuerys(params), parser, handler, headers);
            }
            else if (method.equals("POST"))
            {
                // filterPosts gives the list used either as the form body or, on the JSON-body
                // path, as the URL query.
                httpPostHandle(uri, isSecurityMode, apiConfig.filterPosts(params), isJsonBody, jsonBody, contentType, parser, handler, headers);
            }
        }
    }

    /**
     * Logs the processed params alone, with no original list.
     */
    protected void logRequest(String method, String uri, com.loopj.android.http.RequestParams params)
    {
        logRequest(method, uri, null, params);
    }

    /**
     * Builds a single line from parts joined by the separator and skips null parts. For example,
     * GET with list [s=0, t=20] and processed params s=0&t=20 logs "HSG==> GET <uri> [s=0, t=20]
     * s=0&t=20" under the default tag.
     */
    protected void logRequest(String method, String uri, List<NameValuePair> params, com.loopj.android.http.RequestParams urlParams)
    {
        String message = getLogTag() + "==>";
        message += LOGGER_INNER_SEPARATOR + method;
        message += LOGGER_INNER_SEPARATOR + uri;
        if (params != null)
        {
            message += LOGGER_INNER_SEPARATOR + params.toString();
        }
        if (urlParams != null)
        {
            message += LOGGER_INNER_SEPARATOR + urlParams.toString();
        }
        Log.v(getLogTag(), message);
    }

    /**
     * A single space. Because it is a static constant it is shared by every subclass, and it is
     * used before its declaration, which Java allows for static fields.
     */
    public static final String LOGGER_INNER_SEPARATOR = " ";

    /**
     * The same message as the three-argument form, without an exception part.
     */
    protected String getResponseMessage(String uri, String responseBody)
    {
        return getResponseMessage(uri, responseBody, null);
    }

    /**
     * The prefix is a fixed "HSG<==" whatever getLogTag returns, and the uri always comes last.
     * For example, body "{}" with no throwable gives "HSG<== {} <uri>", and a null body with a
     * timeout gives "HSG<== Exception:<throwable> <uri>".
     */
    protected String getResponseMessage(String uri, String responseBody, Throwable throwable)
    {
        String message = "HSG<==";
        if (responseBody != null)
        {
            message += " " + responseBody;
        }
        if (throwable != null)
        {
            message += " Exception:" + throwable.toString();
        }

        message += LOGGER_INNER_SEPARATOR + uri;

        return message;
    }

    /**
     * Successful answers are logged at verbose level under getLogTag.
     */
    protected void logSuccessResponse(String uri, String responseBody)
    {
        String message = getResponseMessage(uri, responseBody);
        Log.v(getLogTag(), message);
    }

    /**
     * Failures are logged at error level, so they still show when verbose logging is filtered out.
     */
    protected void logFailureResponse(String uri, String responseBody, Throwable throwable)
    {
        String message = getResponseMessage(uri, responseBody, throwable);
        Log.e(getLogTag(), message);
    }

    /**
     * Subclasses can override this to move the request and response logs under their own tag. The
     * default is "HSG".
     */
    protected String getLogTag()
    {
        return "HSG";
    }

    /**
     * Gets the filtered parameter list, the URI, the security flag and "GET" or "POST". It returns
     * the RequestParams to send (first) and a string that is handed on with the pair to the
     * response handler.
     */
    protected abstract Pair<com.loopj.android.http.RequestParams, String> processParams(List<NameValuePair> params, String uri, boolean isSecurity, String requestType);

    /**
     * A map-based form with the same contract. The request paths in this class call only the list
     * form.
     */
    protected abstract Pair<com.loopj.android.http.RequestParams, String> processParams(Map<String, Object> params, String uri, boolean isSecurity, String requestType);

    /**
     * Turns a response body and its URI into an object.
     */
    protected abstract Object processResponse(String result, String uri);

    /**
     * Builds a URL from a URI and a security flag. simpleHandle takes its URL from
     * ApiConfig.getUri instead.
     */
    protected abstract String buildUrl(String uri, boolean isSecurity);

    /**
     * Api 61. The category goes under "categoryId", unlike the "cateid" key of
     * getAppsByCategoryId, and startIndex and pageSize go under "s" and "t" as boxed Integers.
     */
    @Override
    public void getAlbumAppsByCategoryId(String categoryId, int startIndex, int pageSize, AsyncResponseHandler<String> handler)
    {
        final JSONParser<String> parser = new JsonHandlerParser(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("categoryId", categoryId);
        params.put("s", startIndex);
        params.put("t", pageSize);
        callGameCenterApi(61, params, parser, handler);
    }

    /**
     * Api 13, with the category under "cateid". getAppsByCategory sends the same three keys to api
     * 22 with another parser.
     */
    @Override
    public void getAppsByCategoryId(String categoryId, int startIndex, int pageSize, AsyncResponseHandler<String> handler)
    {
        final JSONParser<String> parser = new JsonSourceParser(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("cateid", categoryId);
        params.put("s", startIndex);
        params.put("t", pageSize);

        callGameCenterApi(13, params, parser, handler);
    }

    /**
     * Api 85. The text goes under "c", the contact under "e", and the third argument under its own
     * key. leaveMessage sends the same "c" and "e" keys to api 30.
     */
    @Override
    public void feedback(String feedback, String contact, String lenovoIdName, AsyncResponseHandler<String> handler)
    {
        JsonStringParser18 parser = new JsonStringParser18(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("c", feedback);
        params.put("e", contact);
        params.put("lenovoIdName", lenovoIdName);
        callGameCenterApi(85, params, parser, handler);
    }

    /**
     * Api 60 with a null map, so whatever filterQuerys or filterPosts does with null decides what
     * parameters are sent.
     */
    @Override
    public void checkVersion(AsyncResponseHandler<String> handler)
    {
        final JSONParser<String> parser = new JsonStringParser10(this);
        callGameCenterApi(60, null, parser, handler);
    }

    /**
     * Unlike the other calls, the api id comes from the caller. The package names travel as one
     * string under "pns", not as a list.
     */
    @Override
    public void guessULove(int apiId, int startIndex, int pageSize, String packageNames, AsyncResponseHandler<String> handler)
    {
        final JSONParser<String> parser = new JsonResultParser(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("s", startIndex);
        params.put("t", pageSize);
        params.put("pns", packageNames);
        callGameCenterApi(apiId, params, parser, handler);
    }

    /**
     * Api 2 with no parameters; the result reaches the handler through JsonResponseParser.
     */
    @Override
    public void getCommonCategory(AsyncResponseHandler<String> handler)
    {
        final JSONParser<String> parser = new JsonResponseParser(this);
        callGameCenterApi(2, null, parser, handler);
    }

    /**
     * Api 67. groupId is boxed to an Integer under "groupId".
     */
    @Override
    public void getNewCategory(int groupId, AsyncResponseHandler<String> handler)
    {
        final JSONParser<String> parser = new JsonStringParser22(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("groupId", groupId);
        callGameCenterApi(67, params, parser, handler);
    }

    /**
     * Api 3, with no parameters.
     */
    @Override
    public void getSpecialCategory(AsyncResponseHandler<String> handler)
    {
        final JSONParser<String> parser = new JsonStringParser13(this);
        callGameCenterApi(3, null, parser, handler);
    }

    /**
     * Api 9, with no parameters. getThirdPhoneType uses api 71 with another parser.
     */
    @Override
    public void getPhoneType(AsyncResponseHandler<String> handler)
    {
        final JSONParser<String> parser = new JsonStringParser12(this);
        callGameCenterApi(9, null, parser, handler);
    }

    /**
     * Api 71, with no parameters.
     */
    @Override
    public void getThirdPhoneType(AsyncResponseHandler<String> handler)
    {
        final JSONParser<String> parser = new JsonStringParser26(this);
        callGameCenterApi(71, null, parser, handler);
    }

    /**
     * Api 7, with no parameters.
     */
    @Override
    public void getTopDeveloper(AsyncResponseHandler<String> handler)
    {
        final JSONParser<String> parser = new JsonChunkParser(this);
        callGameCenterApi(7, null, parser, handler);
    }

    /**
     * Api 8, with no parameters.
     */
    @Override
    public void getBestAlbum(AsyncResponseHandler<String> handler)
    {
        final JSONParser<String> parser = new JsonMessageParser(this);
        callGameCenterApi(8, null, parser, handler);
    }

    /**
     * Api 1. Package name, version name and version code are read from the running application at
     * each call, under "pn", "vn" and "vc".
     */
    @Override
    public void getHomeData(AsyncResponseHandler<String> handler)
    {
        final JSONParser<String> parser = new JsonStringParser9(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pn", GameWorld.getApplication().getPackageName());
        params.put("vn", GameWorld.getApplication().getVersionName());
        params.put("vc", GameWorld.getApplication().getVersionCode());
        callGameCenterApi(1, params, parser, handler);
    }

    /**
     * Api 12 with paging under "s" and "t".
     */
    @Override
    public void getTestCategory(int startIndex, int pageSize, AsyncResponseHandler<String> handler)
    {
        final JSONParser<String> parser = new JsonOutputParser(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("s", startIndex);
        params.put("t", pageSize);
        callGameCenterApi(12, params, parser, handler);
    }

    /**
     * Api 45, the same id that getFunAppsByType uses for type 5, but with JsonStringParser6
     * instead of JsonPartParser.
     */
    @Override
    public void getNewArrival(int startIndex, int pageSize, AsyncResponseHandler<String> handler)
    {
        final JSONParser<String> parser = new JsonStringParser6(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("s", startIndex);
        params.put("t", pageSize);
        callGameCenterApi(45, params, parser, handler);
    }

    @Override
    public void getFunAppsByType(int type, int startIndex, int pageSize, AsyncResponseHandler<String> handler)
    {
        // api id chosen by type; unknown types send no request
        int apiId = -1;
        // The map is filled before the switch, so it is built even for a type that sends nothing.
        // For example, type 2 maps to api 40 and type 6 leaves apiId at -1, in which case the
        // handler is never called.
        final JSONParser<String> parser = new JsonPartParser(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("s", startIndex);
        params.put("t", pageSize);
        switch (type)
        {
            case 0:
                apiId = 11;
                break;
            case 1:
                apiId = 14;
                break;
            case 2:
                apiId = 40;
                break;
            case 3:
                apiId = 15;
                break;
            case 4:
                apiId = 17;
                break;
            case 5:
                apiId = 45;
                break;
        }
        if (apiId != -1)
        {
            callGameCenterApi(apiId, params, parser, handler);
        }
    }

    /**
     * Types 1, 2 and 3 map to apis 18, 19 and 20. Type 0 and every other value send no request and
     * never call the handler, unlike getFunAppsByType where 0 is valid.
     */
    @Override
    public void getRankAppsByType(int type, int startIndex, int pageSize, AsyncResponseHandler<String> handler)
    {
        // api id chosen by type; unknown types send no request
        int apiId = -1;
        final JSONParser<String> parser = new JsonStringParser28(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("s", startIndex);
        params.put("t", pageSize);
        switch (type)
        {
            case 1:
                apiId = 18;
                break;
            case 2:
                apiId = 19;
                break;
            case 3:
                apiId = 20;
                break;
        }
        if (apiId != -1)
        {
            callGameCenterApi(apiId, params, parser, handler);
        }
    }

    /**
     * Instead of choosing an api by type, it sends the type as a parameter to the single api 96.
     */
    @Override
    public void getnewRankAppsByType(int type, int startIndex, int pageSize, AsyncResponseHandler<String> handler)
    {
        final JSONParser<String> parser = new JsonDocumentParser(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("type", type);
        params.put("s", startIndex);
        params.put("t", pageSize);
        callGameCenterApi(96, params, parser, handler);
    }

    /**
     * Api 22 with "cateid", "s" and "t".
     */
    @Override
    public void getAppsByCategory(String categoryId, int startIndex, int pageSize, AsyncResponseHandler<String> handler)
    {
        final JSONParser<String> parser = new JsonInputParser(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("cateid", categoryId);
        params.put("s", startIndex);
        params.put("t", pageSize);
        callGameCenterApi(22, params, parser, handler);
    }

    /**
     * Api 37. It adds the tag id under "tagid" to the same category and paging keys as
     * getAppsByCategory.
     */
    @Override
    public void getAppsByCategoryTagId(String categoryId, int startIndex, int pageSize, int tagId, AsyncResponseHandler<String> handler)
    {
        final JSONParser<String> parser = new CategoryTagAppsParser(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("cateid", categoryId);
        params.put("s", startIndex);
        params.put("t", pageSize);
        params.put("tagid", tagId);
        callGameCenterApi(37, params, parser, handler);
    }

    /**
     * Api 48. The three strings go under "brand", "gpu" and "ram", and a null value is passed to
     * the config's filter as it is.
     */
    @Override
    public void getPerformance(String brand, String gpu, String ram, AsyncResponseHandler<String> handler)
    {
        final JSONParser<String> parser = new NullJsonParser2(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("brand", brand);
        params.put("gpu", gpu);
        params.put("ram", ram);
        callGameCenterApi(48, params, parser, handler);
    }

    /**
     * Api 49, with the hash string under "apkMD4".
     */
    @Override
    public void getFromLestore(String apkMd4, AsyncResponseHandler<String> handler)
    {
        final JSONParser<String> parser = new LestoreParser(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("apkMD4", apkMd4);
        callGameCenterApi(49, params, parser, handler);
    }

    /**
     * Api 46 with only "cateid": this call has no paging.
     */
    @Override
    public void getWebAppsByCategory(String categoryId, AsyncResponseHandler<String> handler)
    {
        final JSONParser<String> parser = new WebAppsParser(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("cateid", categoryId);
        callGameCenterApi(46, params, parser, handler);
    }

    /**
     * Api 82 with paging under "s" and "t".
     */
    @Override
    public void getLargeApps(int startIndex, int pageSize, AsyncResponseHandler<String> handler)
    {
        final JSONParser<String> parser = new JsonStringParser(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("s", startIndex);
        params.put("t", pageSize);
        callGameCenterApi(82, params, parser, handler);
    }

    /**
     * Api 4. The raw body is used only when the config method is POST, since simpleHandle drops
     * the JSON arguments on the GET path. On POST, "l", "palg" and "pa" go into the URL query,
     * leaving out any that are empty.
     */
    @Override
    public void checkAppsUpgrade(String headerName, String clientId, String locale, String patchAlgorithm, String pa, String packagesJson, String requestContentType, AsyncResponseHandler<String> handler)
    {
        // A null packagesJson still gives the non-empty body "data=null", so the empty-body check in
        // httpPostHandle is not triggered by this call.
        final JSONParser<String> parser = new JsonBodyParser2(this);
        // Five headers, to which resetHeaders adds "mac" and "uid" for seven in all. The
        // Content-type header and the contentType argument both come from requestContentType.
        Header[] requestHeaders = new Header[] { new BasicHeader("Content-type", requestContentType), new BasicHeader("clientid", clientId), new BasicHeader("Cache-Control", "no-cache"), new BasicHeader("Charset", "UTF-8"), new BasicHeader("User-Agent", Device.getUserAgentWithAndroidId()) };
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("l", locale);
        params.put("palg", patchAlgorithm);
        params.put("pa", pa);
        // sent as post body: data=...
        callGameCenterApi(4, params, true, "data=" + packagesJson, requestContentType, parser, handler, requestHeaders);
    }

    /**
     * Api 29. The keyword goes under "keyword", next to the paging keys.
     */
    @Override
    public void searchAppsByKeyword(String keyword, int startIndex, int pageSize, AsyncResponseHandler<String> handler)
    {
        final JSONParser<String> parser = new JsonNodeParser(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("keyword", keyword);
        params.put("s", startIndex);
        params.put("t", pageSize);
        callGameCenterApi(29, params, parser, handler);
    }

    /**
     * Api 23. The version code is a String here and goes under "vc" unchanged.
     */
    @Override
    public void getAppDetail(String packageName, String versionCode, AsyncResponseHandler<String> handler)
    {
        final JSONParser<String> parser = new JsonTokenParser(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pn", packageName);
        params.put("vc", versionCode);
        callGameCenterApi(23, params, parser, handler);
    }

    /**
     * Api 78. It adds "type" and "uid" to the "pn" and "vc" pair of getAppDetail.
     */
    @Override
    public void getAppDetail5(String packageName, String versionCode, int type, String uid, AsyncResponseHandler<String> handler)
    {
        final JSONParser<String> parser = new JsonPayloadParser(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pn", packageName);
        params.put("vc", versionCode);
        params.put("type", type);
        params.put("uid", uid);
        callGameCenterApi(78, params, parser, handler);
    }

    /**
     * Api 21. The package names go as one string under "pns". getGames sends the same key to api
     * 24.
     */
    @Override
    public void getAppsDetail(String packageNames, AsyncResponseHandler<String> handler)
    {
        final JSONParser<String> parser = new JsonStringParser25(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pns", packageNames);
        callGameCenterApi(21, params, parser, handler);
    }

    /**
     * Api 24, with "pns" only.
     */
    @Override
    public void getGames(String packageNames, AsyncResponseHandler<String> handler)
    {
        final JSONParser<String> parser = new JsonStringParser4(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pns", packageNames);
        callGameCenterApi(24, params, parser, handler);
    }

    /**
     * Api 32, with "pn", "vc" and "uid".
     */
    @Override
    public void getAppGift(String packageName, String versionCode, String uid, AsyncResponseHandler<String> handler)
    {
        final JSONParser<String> parser = new JsonFragmentParser(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pn", packageName);
        params.put("vc", versionCode);
        params.put("uid", uid);
        callGameCenterApi(32, params, parser, handler);
    }

    /**
     * Api 74. It is getAppGift's parameters plus "type".
     */
    @Override
    public void getAppGift5(String packageName, String versionCode, String uid, int type, AsyncResponseHandler<String> handler)
    {
        final JSONParser<String> parser = new JsonPacketParser(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pn", packageName);
        params.put("vc", versionCode);
        params.put("uid", uid);
        params.put("type", type);
        callGameCenterApi(74, params, parser, handler);
    }

    /**
     * Api 43, with only "uid".
     */
    @Override
    public void getGiftArea(String uid, AsyncResponseHandler<String> handler)
    {
        final JSONParser<String> parser = new JsonStringParser3(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("uid", uid);
        callGameCenterApi(43, params, parser, handler);
    }

    /**
     * Api 42. startIndex and count are Strings under "si" and "c". "bizCode" is fixed to "APP" and
     * "orderBy" to "DATE", so the package name goes under "bizIdentity". Four headers plus "mac"
     * and "uid" make six.
     */
    @Override
    public void getAppComment(String headerName, String clientId, String locale, String startIndex, String count, String packageName, String versionCode, String pa, AsyncResponseHandler<String> handler)
    {
        final JSONParser<String> parser = new JsonStringParser2(this);
        // headerName and clientId become a header name and value exactly as given. max-stale lets a
        // cached response that is stale by up to Settings.CHECK_INTERVAL seconds be accepted.
        Header[] requestHeaders = new Header[] { new BasicHeader(headerName, clientId), new BasicHeader("Cache-Control", "max-stale=" + Settings.CHECK_INTERVAL), new BasicHeader("Charset", "UTF-8"), new BasicHeader("User-Agent", Device.getUserAgentWithAndroidId()) };
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("l", locale);
        params.put("si", startIndex);
        params.put("c", count);
        params.put("pa", pa);
        params.put("bizIdentity", packageName);
        params.put("bizCode", "APP");
        params.put("orderBy", "DATE");

        callGameCenterApi(42, params, parser, handler, requestHeaders);
    }

    @Override
    public void addAppComment(String headerName, String clientId, String locale, String bizCode, String packageName, String versionCode, int grade, String content, String pa, String cookie, String from, int commentId, AsyncResponseHandler<String> handler)
    {
        // Api 63. The caller's bizCode is sent here, where getAppComment fixes it to "APP". "type"
        // is fixed to "y" and commentId goes under "ci".
        LoggingJsonParser parser = new LoggingJsonParser(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("l", locale);
        params.put("pa", pa);
        params.put("bizIdentity", packageName);
        params.put("bizCode", bizCode);
        // versionCode goes under both "vi" and "vc", grade under both "g" and "grade", and content
        // under both "content" and "rt".
        params.put("vi", versionCode);
        params.put("vc", versionCode);
        params.put("g", grade);
        params.put("grade", grade);
        params.put("content", content);
        params.put("rt", content);
        params.put("from", from);
        params.put("type", "y");
        params.put("ci", commentId);
        // Null and "" both count as no cookie. With a cookie the request carries 5 given headers
        // plus "mac" and "uid", 7 in all, and without one it carries 6. The Cookie header is added
        // on top of whatever the client's cookie store sends.
        if (TextUtils.isEmpty(cookie) == false)
        {
            callGameCenterApi(63, params, parser, handler, new Header[] { new BasicHeader("clientid", clientId), new BasicHeader("Charset", "UTF-8"), new BasicHeader("Cookie", cookie), new BasicHeader("Cache-Control", "max-stale=" + Settings.CHECK_INTERVAL), new BasicHeader("User-Agent", Device.getUserAgentWithAndroidId()) });
        }
        else
        {
            callGameCenterApi(63, params, parser, handler, new Header[] { new BasicHeader("clientid", clientId), new BasicHeader("Charset", "UTF-8"), new BasicHeader("Cache-Control", "max-stale=" + Settings.CHECK_INTERVAL), new BasicHeader("User-Agent", Device.getUserAgentWithAndroidId()) });
        }
    }

    @Override
    public void addReview(String clientId, String packageName, String bizCode, String versionCode, String content, String pa, String cookie, String from, int parentId, int originalCommentId, AsyncResponseHandler<String> handler)
    {
        // Api 90, with the same cookie rule as addAppComment. clientId goes both in the "clientid"
        // header and as a "clientid" parameter, and parentId and originalCommentId are boxed
        // Integers.
        LoggingJsonParser2 parser = new LoggingJsonParser2(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pa", pa);
        params.put("bizIdentity", packageName);
        params.put("bizCode", bizCode);
        params.put("vi", versionCode);
        params.put("content", content);
        params.put("from", from);
        params.put("parentId", parentId);
        params.put("originalCommentId", originalCommentId);
        params.put("clientid", clientId);
        if (TextUtils.isEmpty(cookie) == false)
        {
            callGameCenterApi(90, params, parser, handler, new Header[] { new BasicHeader("clientid", clientId), new BasicHeader("Charset", "UTF-8"), new BasicHeader("Cookie", cookie), new BasicHeader("Cache-Control", "max-stale=" + Settings.CHECK_INTERVAL), new BasicHeader("User-Agent", Device.getUserAgentWithAndroidId()) });
        }
        else
        {
            callGameCenterApi(90, params, parser, handler, new Header[] { new BasicHeader("clientid", clientId), new BasicHeader("Charset", "UTF-8"), new BasicHeader("Cache-Control", "max-stale=" + Settings.CHECK_INTERVAL), new BasicHeader("User-Agent", Device.getUserAgentWithAndroidId()) });
        }
    }

    // ==============================================================
    // APP Strategy
    // ==============================================================
    @Override
    public void getAppArticleGetVideoList(String packageName, String versionCode, int type, AsyncResponseHandler<String> handler)
    {
        // Api 34, with "pn", "vc" and "type".
        final JSONParser<String> parser = new JsonCarrierParser(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pn", packageName);
        params.put("vc", versionCode);
        params.put("type", type);
        callGameCenterApi(34, params, parser, handler);
    }

    @Override
    public void getAppArticleGetVideoList5(String packageName, String versionCode, int type, AsyncResponseHandler<String> handler)
    {
        // Api 75. The keys are the same as getAppArticleGetVideoList, but this call goes to api 75
        // with another parser.
        final JSONParser<String> parser = new JsonProcessorParser(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pn", packageName);
        params.put("vc", versionCode);
        params.put("type", type);
        callGameCenterApi(75, params, parser, handler);
    }

    @Override
    public void getAppArticleGetStrategyList(String packageName, String versionCode, int type, AsyncResponseHandler<String> handler)
    {
        // Api 35, with "pn", "vc" and "type".
        final JSONParser<String> parser = new JsonWrapperParser(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pn", packageName);
        params.put("vc", versionCode);
        params.put("type", type);
        callGameCenterApi(35, params, parser, handler);
    }

    @Override
    public void getAppArticleGetStrategyList5(String packageName, String versionCode, int type, AsyncResponseHandler<String> handler)
    {
        // Api 76. The keys are the same as getAppArticleGetStrategyList, but this call goes to api
        // 76.
        final JSONParser<String> parser = new JsonConverterParser(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pn", packageName);
        params.put("vc", versionCode);
        params.put("type", type);
        callGameCenterApi(76, params, parser, handler);
    }

    @Override
    public void saveAskStrategy(String packageName, String versionCode, String uid, AsyncResponseHandler<String> handler)
    {
        // Api 25. saveEnjoy and saveDisenjoy send the same "pn", "vc" and "uid" to apis 26 and 27.
        final JSONParser<String> parser = new JsonStringParser15(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pn", packageName);
        params.put("vc", versionCode);
        params.put("uid", uid);
        callGameCenterApi(25, params, parser, handler);
    }

    @Override
    public void saveEnjoy(String packageName, String versionCode, String uid, AsyncResponseHandler<String> handler)
    {
        // Api 26, with "pn", "vc" and "uid".
        final JSONParser<String> parser = new JsonStringParser14(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pn", packageName);
        params.put("vc", versionCode);
        params.put("uid", uid);
        callGameCenterApi(26, params, parser, handler);
    }

    @Override
    public void saveDisenjoy(String packageName, String versionCode, String uid, AsyncResponseHandler<String> handler)
    {
        // Api 27, with "pn", "vc" and "uid".
        final JSONParser<String> parser = new JsonStringParser11(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pn", packageName);
        params.put("vc", versionCode);
        params.put("uid", uid);
        callGameCenterApi(27, params, parser, handler);

    }

    // ==============================================================
    // Card Model
    // ==============================================================
    @Override
    public void getAppsByCard(String cardId, int chooseType, int linkType, String linkContent, int startIndex, int pageSize, AsyncResponseHandler<String> handler)
    {
        // Api 93 with six keys: card id, choose type, link type, link content, "s" and "t". The
        // three ints are boxed.
        final JSONParser<String> parser = new JsonSegmentParser(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("cardid", cardId);
        params.put("choosetype", chooseType);
        params.put("linktype", linkType);
        params.put("linkcontent", linkContent);
        params.put("s", startIndex);
        params.put("t", pageSize);
        callGameCenterApi(93, params, parser, handler);
    }

    @Override
    public void getAppsRelated(String packageName, String versionCode, AsyncResponseHandler<String> handler)
    {
        // Api 10, with "pn" and "vc".
        final JSONParser<String> parser = new JsonSnippetParser(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pn", packageName);
        params.put("vc", versionCode);
        callGameCenterApi(10, params, parser, handler);
    }

    @Override
    public void getStrategyAndBbsInfo(String packageName, long lastTime, AsyncResponseHandler<String> handler)
    {
        // Api 65. lastTime is boxed to a Long under "lastTime".
        final JSONParser<String> parser = new JsonStringParser20(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pn", packageName);
        params.put("lastTime", lastTime);
        callGameCenterApi(65, params, parser, handler);
    }

    @Override
    public void getGiftInfo(String packageName, long lastTime, AsyncResponseHandler<String> handler)
    {
        // Api 66. "from" is fixed here to "game_center_assistant", while getGameAssistantInfo
        // takes it from the caller.
        final JSONParser<String> parser = new JsonStringParser19(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pn", packageName);
        params.put("lastTime", lastTime);
        params.put("from", "game_center_assistant");
        callGameCenterApi(66, params, parser, handler);
    }

    @Override
    public void getGameAssistantInfo(String packageName, String versionCode, String uid, long lastTime, String from, AsyncResponseHandler<String> handler)
    {
        // Api 64, with "pn", "vc", "uid", a Long "lastTime" and the caller's "from".
        final JSONParser<String> parser = new GameAssistantInfoParser(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pn", packageName);
        params.put("vc", versionCode);
        params.put("uid", uid);
        params.put("lastTime", lastTime);
        params.put("from", from);
        callGameCenterApi(64, params, parser, handler);
    }

    // feedback
    @Override
    public void leaveMessage(String message, String contact, AsyncResponseHandler<String> handler)
    {
        // Api 30 with "c" and "e". This is the feedback call without its third parameter.
        final JSONParser<String> parser = new JsonStringParser1(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("c", message);
        params.put("e", contact);
        callGameCenterApi(30, params, parser, handler);
    }

    /**
     * Api 28. The headers ask for no caching: four given plus "mac" and "uid" make six.
     */
    @Override
    public void getHotWords(String headerName, String clientId, AsyncResponseHandler<String> handler)
    {
        final JSONParser<String> parser = new JsonValueParser(this);
        // clientId is sent as the "clientid" header, and the request has no params.
        Header[] requestHeaders = new Header[] { new BasicHeader("clientid", clientId), new BasicHeader("Cache-Control", "no-cache"), new BasicHeader("Charset", "UTF-8"), new BasicHeader("User-Agent", Device.getUserAgentWithAndroidId()) };
        callGameCenterApi(28, null, parser, handler, requestHeaders);
    }

    // isUpdate
    @Override
    public void isUpdate(String lang, AsyncResponseHandler<String> handler)
    {
        // Api 50, with only "lang".
        final JSONParser<String> parser = new NullJsonParser4(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("lang", lang);
        callGameCenterApi(50, params, parser, handler);
    }

    @Override
    public void getPropertyByDesktop(AsyncResponseHandler<String> handler)
    {
        // Api 51, with no parameters.
        final JSONParser<String> parser = new DesktopPropertyParser(this);
        callGameCenterApi(51, null, parser, handler);
    }

    @Override
    public void getOnekeyDown(AsyncResponseHandler<String> handler)
    {
        // Api 44, with no parameters.
        final JSONParser<String> parser = new NullJsonParser5(this);
        callGameCenterApi(44, null, parser, handler);
    }

    @Override
    public void getInfoByEndpage(AsyncResponseHandler<String> handler)
    {
        // Api 52, with no parameters.
        final JSONParser<String> parser = new NullJsonParser6(this);
        callGameCenterApi(52, null, parser, handler);
    }

    @Override
    public void recByApp(String packageNames, AsyncResponseHandler<String> handler)
    {
        // Api 54, with package names as one string under "pns".
        final JSONParser<String> parser = new NullJsonParser10(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pns", packageNames);
        callGameCenterApi(54, params, parser, handler);
    }

    @Override
    public void getRecommendByAdaption(AsyncResponseHandler<String> handler)
    {
        // Api 55, with no parameters.
        final JSONParser<String> parser = new NullJsonParser8(this);
        callGameCenterApi(55, null, parser, handler);
    }

    @Override
    public void cancelStrategy(String packageName, AsyncResponseHandler<String> handler)
    {
        // Api 53, with only "pn".
        final JSONParser<String> parser = new NullJsonParser7(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pn", packageName);
        callGameCenterApi(53, params, parser, handler);
    }

    @Override
    public void geServerConfig(AsyncResponseHandler<String> handler)
    {
        // Api 47, with no parameters.
        final JSONParser<String> parser = new NullJsonParser1(this);
        callGameCenterApi(47, null, parser, handler);
    }

    @Override
    public void getPushMessage(String uid, String lenovoId, String lenovoIdName, long msgId, String channelId, String locale, String packageName, String versionName, int versionCode, AsyncResponseHandler<String> handler)
    {
        // Api 6 with nine keys. The locale goes under "local", as in pushPTtoServer, and msgId is
        // a Long here while saveMsgRecord sends it as a String.
        LoggingJsonResponseParser parser = new LoggingJsonResponseParser(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("uid", uid);
        params.put("lenovoId", lenovoId);
        params.put("lenovoIdName", lenovoIdName);
        params.put("msgId", msgId);
        params.put("channelId", channelId);
        params.put("local", locale);
        params.put("pn", packageName);
        params.put("vn", versionName);
        params.put("vc", versionCode);
        callGameCenterApi(6, params, parser, handler);
    }

    // messageSave
    @Override
    public void saveMsgRecord(String msgId, String lenovoIdName, AsyncResponseHandler<String> handler)
    {
        // Api 5. The message id is a String under "msgId".
        final JSONParser<String> parser = new MsgRecordParser(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("msgId", msgId);
        params.put("lenovoIdName", lenovoIdName);
        callGameCenterApi(5, params, parser, handler);
    }

    @Override
    public void getPushReminder(String packageName, String versionCode, int pushType, String uid, AsyncResponseHandler<String> handler)
    {
        // Api 83. pushType goes under "type" as an Integer.
        final JSONParser<String> parser = new PushReminderParser(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pn", packageName);
        params.put("vc", versionCode);
        params.put("type", pushType);
        params.put("uid", uid);
        callGameCenterApi(83, params, parser, handler);
    }

    @Override
    public void getHtmlAppList(int startIndex, int pageSize, AsyncResponseHandler<String> handler)
    {
        // Api 94 with paging under "s" and "t".
        final JSONParser<String> parser = new JsonBlockParser(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("s", startIndex);
        params.put("t", pageSize);
        callGameCenterApi(94, params, parser, handler);
    }

    @Override
    public void postHtmlAppClick(String id, AsyncResponseHandler<String> handler)
    {
        // Api 95, with only "id".
        final JSONParser<String> parser = new JsonItemParser(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        callGameCenterApi(95, params, parser, handler);
    }

    @Override
    public void getNewestGameList(int startIndex, int pageSize, AsyncResponseHandler<String> handler)
    {
        // Api 91 with paging under "s" and "t".
        final JSONParser<String> parser = new JsonArrayParser(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("s", startIndex);
        params.put("t", pageSize);
        callGameCenterApi(91, params, parser, handler);
    }

    @Override
    public void getSearchAssciationList(String keyword, AsyncResponseHandler<String> handler)
    {
        // Api 89. The keyword goes without paging, unlike searchAppsByKeyword.
        final JSONParser<String> parser = new JsonObjectParser(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("keyword", keyword);
        callGameCenterApi(89, params, parser, handler);
    }

    @Override
    public void getDetailAppsByTag(String tag, int startIndex, int pageSize, AsyncResponseHandler<String> handler)
    {
        // Api 79, with "tag" and paging.
        final JSONParser<String> parser = new JsonContentParser(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tag", tag);
        params.put("s", startIndex);
        params.put("t", pageSize);
        callGameCenterApi(79, params, parser, handler);
    }

    @Override
    public void getAppActivityList5(String packageName, String versionCode, AsyncResponseHandler<String> handler)
    {
        // Api 77, with "pn" and "vc".
        final JSONParser<String> parser = new JsonBodyParser(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pn", packageName);
        params.put("vc", versionCode);
        callGameCenterApi(77, params, parser, handler);
    }

    @Override
    public void getAllAppActivities(String packageName, AsyncResponseHandler<String> handler)
    {
        // Api 81, with only "pn".
        final JSONParser<String> parser = new JsonReplyParser(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pn", packageName);
        callGameCenterApi(81, params, parser, handler);
    }

    @Override
    public void getAllActivities(AsyncResponseHandler<String> handler)
    {
        // Api 80, with no parameters.
        final JSONParser<String> parser = new JsonDataParser(this);
        callGameCenterApi(80, null, parser, handler);
    }

    @Override
    public void getDesktopFolder(AsyncResponseHandler<String> handler)
    {
        // Api 56, with no parameters.
        final JSONParser<String> parser = new NullJsonParser9(this);
        callGameCenterApi(56, null, parser, handler);
    }

    @Override
    public void getmyGames(AsyncResponseHandler<String> handler)
    {
        // Api 58, with no parameters.
        final JSONParser<String> parser = new NullJsonParser12(this);
        callGameCenterApi(58, null, parser, handler);
    }

    @Override
    public void getVersionCodes(String packageNames, AsyncResponseHandler<String> handler)
    {
        // Api 57, with "pns" as one string.
        final JSONParser<String> parser = new NullJsonParser11(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pns", packageNames);
        callGameCenterApi(57, params, parser, handler);
    }

    @Override
    public void getSuperScripts(AsyncResponseHandler<String> handler)
    {
        // Api 59, with no parameters.
        final JSONParser<String> parser = new NullJsonParser13(this);
        callGameCenterApi(59, null, parser, handler);
    }

    @Override
    public void getFeedbacks(String mac, String lenovoIdName, AsyncResponseHandler<String> handler)
    {
        // Api 88. "mac" here is the caller's value, separate from the "mac" header that
        // resetHeaders adds to every request.
        final JSONParser<String> parser = new JsonFieldParser(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("mac", mac);
        params.put("lenovoIdName", lenovoIdName);
        callGameCenterApi(88, params, parser, handler);
    }

    @Override
    public void getSearchHotWords(AsyncResponseHandler<String> handler)
    {
        // Api 84. It passes an empty map rather than null, so the config's filter gets an empty
        // map here.
        final JSONParser<String> parser = new JsonEntryParser(this);
        callGameCenterApi(84, new HashMap<String, Object>(), parser, handler);
    }

    @Override
    public void getRemainder(String mac, String type, long lastTime, String lenovoIdName, AsyncResponseHandler<String> handler)
    {
        // Api 87. type is a String here and lastTime a Long.
        final JSONParser<String> parser = new JsonRecordParser(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("mac", mac);
        params.put("type", type);
        params.put("lastTime", lastTime);
        params.put("lenovoIdName", lenovoIdName);
        callGameCenterApi(87, params, parser, handler);
    }

    @Override
    public void pushPTtoServer(String pushToken, String expireDate, String uid, String lenovoIdName, AsyncResponseHandler<String> handler)
    {
        // Api 86 with twelve keys: app details, device details, the caller's uid and second name
        // argument, the push token and its expiry. The "mac" value is AppUtil.getDeviceId, the
        // same value as the "mac" header.
        final JSONParser<String> parser = new PushTokenParser(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pn", GameWorld.getApplication().getPackageName());
        params.put("vn", GameWorld.getApplication().getVersionName());
        params.put("vc", GameWorld.getApplication().getVersionCode());
        params.put("os", Device.getAndroidVersionCode());
        params.put("dm", Device.getDeviceName());
        params.put("uid", uid);
        params.put("channelId", GameWorld.getApplication().getChannel());
        params.put("lenovoIdName", lenovoIdName);
        params.put("local", GameWorld.getApplication().getLocale());
        params.put("mac", AppUtil.getDeviceId());

        params.put("pt", pushToken);
        params.put("expireDate", expireDate);
        callGameCenterApi(86, params, parser, handler);
    }

    @Override
    public void getHomePageAdvert(AsyncResponseHandler<String> handler)
    {
        // Api 97 with an empty map rather than null.
        final JSONParser<String> parser = new JsonUnitParser(this);
        Map<String, Object> params = new HashMap<String, Object>();
        callGameCenterApi(97, params, parser, handler);
    }

    @Override
    public void getTagAppsByCategoryId(String categoryId, String deviceType, int startIndex, int pageSize, AsyncResponseHandler<String> handler)
    {
        // Api 62. The device type goes under "dev", next to "cateid" and paging.
        final JSONParser<String> parser = new JsonStreamParser(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("cateid", categoryId);
        params.put("dev", deviceType);
        params.put("s", startIndex);
        params.put("t", pageSize);
        callGameCenterApi(62, params, parser, handler);
    }

    @Override
    public void getCategoryApps(String categoryId, int type, int startIndex, int pageSize, AsyncResponseHandler<String> handler)
    {
        // Api 68. It uses "categoryId" as the key, not "cateid", plus "type" and paging.
        final JSONParser<String> parser = new JsonStringParser23(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("categoryId", categoryId);
        params.put("type", type);
        params.put("s", startIndex);
        params.put("t", pageSize);
        callGameCenterApi(68, params, parser, handler);
    }

    @Override
    public void getHomeData(String channel, AsyncResponseHandler<String> handler)
    {
        final JSONParser<String> parser = new JsonStringParser8(this);
        Map<String, Object> params = new HashMap<String, Object>();
        // An empty or null channel leaves "channel" out entirely rather than sending an empty value.
        // With no channel, the params match getHomeData(), but the api id (70 vs 1) and the parser
        // differ.
        if (!TextUtils.isEmpty(channel))
        {
            params.put("channel", channel);
        }
        params.put("pn", GameWorld.getApplication().getPackageName());
        params.put("vn", GameWorld.getApplication().getVersionName());
        params.put("vc", GameWorld.getApplication().getVersionCode());
        callGameCenterApi(70, params, parser, handler);
    }

    @Override
    public void getHome5Data(String channel, AsyncResponseHandler<String> handler)
    {
        // Api 73. It skips an empty channel the same way, and without one its params match
        // getHome5Data(), which goes to api 72 with another parser.
        final JSONParser<String> parser = new JsonTextParser(this);
        Map<String, Object> params = new HashMap<String, Object>();
        if (!TextUtils.isEmpty(channel))
        {
            params.put("channel", channel);
        }
        params.put("pn", GameWorld.getApplication().getPackageName());
        params.put("vn", GameWorld.getApplication().getVersionName());
        params.put("vc", GameWorld.getApplication().getVersionCode());
        callGameCenterApi(73, params, parser, handler);
    }

    @Override
    public void getHome5Data(AsyncResponseHandler<String> handler)
    {
        // Api 72 with only "pn", "vn" and "vc".
        final JSONParser<String> parser = new JsonStringParser27(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pn", GameWorld.getApplication().getPackageName());
        params.put("vn", GameWorld.getApplication().getVersionName());
        params.put("vc", GameWorld.getApplication().getVersionCode());
        callGameCenterApi(72, params, parser, handler);
    }

    @Override
    public void getHomeDataNew(String pageId, AsyncResponseHandler<String> handler)
    {
        // Api 92. pageId is not checked for empty the way channel is, so a null pageId goes in as
        // a null value. "cardVersion" is fixed to 1.
        final JSONParser<String> parser = new JsonStringParser17(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pageid", pageId);
        params.put("pn", GameWorld.getApplication().getPackageName());
        params.put("vn", GameWorld.getApplication().getVersionName());
        params.put("vc", GameWorld.getApplication().getVersionCode());
        params.put("cardVersion", 1);
        callGameCenterApi(92, params, parser, handler);
    }

    @Override
    public void getClientConfig(AsyncResponseHandler<String> handler)
    {
        // Api 69, with no parameters.
        final JSONParser<String> parser = new JsonStringParser24(this);
        callGameCenterApi(69, null, parser, handler);
    }
}
