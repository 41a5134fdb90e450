/*
 * Connects one async HTTP text request to the shared api object. Failures are logged under tag and
 * passed to api.handleFailure as a ResultError. Successful bodies go through api.processResponse,
 * api.sanityCheck and the optional parser, then to api.handleSuccess. All collaborators are fixed
 * at construction, and results reach the caller only through the AsyncResponseHandler held in
 * handler.
 */
package com.lenovo.gamecenter.platform.api;

import android.util.Pair;

import com.loopj.android.http.TextHttpResponseHandler;
import com.lenovo.gamecenter.platform.ResultError;

import org.apache.http.Header;
import org.apache.http.client.HttpResponseException;

class ApiResponseHandler extends TextHttpResponseHandler {

    final AsyncHttpClientBasedApi api;
    /**
     * Only second is read, cast to String and passed to processResponse. A value that is not a
     * String throws ClassCastException, which the catch in onSuccess turns into a failure.
     */
    final Pair pair;
    final AsyncResponseHandler handler;
    final String tag;
    /**
     * May be null, in which case handleSuccess receives null as the result.
     */
    final AsyncHttpClientBasedApi.JSONParser parser;

    ApiResponseHandler(
            AsyncHttpClientBasedApi api1, 
            Pair pair1, 
            AsyncResponseHandler asyncresponsehandler, 
            String s, 
            AsyncHttpClientBasedApi.JSONParser jsonparser)
    {
        super();
        api = api1;
        pair = pair1;
        handler = asyncresponsehandler;
        tag = s;
        parser = jsonparser;
    }

    /**
     * IApiService is also called from worker threads, which have no Looper: such a call is
     * answered on the client's thread instead of being refused as synchronous.
     */
    @Override
    public boolean getUseSynchronousMode() {
        return false;
    }

    /**
     * The status code is copied only from an HttpResponseException. Any other failure reaches
     * handleFailure with a fresh ResultError.
     */
    @Override
    public void onFailure(Throwable throwable, String s)
    {
        api.logFailureResponse(tag, s, throwable);
        ResultError resulterror = new ResultError();
        // Any other throwable leaves the error code at the value ResultError starts with.
        if(throwable instanceof HttpResponseException)
        {
            int i = ((HttpResponseException)throwable).getStatusCode();
            resulterror.setErrorCode(i);
        }
        api.handleFailure(handler, resulterror);
    }

    /**
     * Works like the two-argument overload. statusCode and headers are ignored, and the error code
     * comes only from an HttpResponseException.
     */
    @Override
    public void onFailure(int statusCode, Header aheader[], String s, Throwable throwable)
    {
        api.logFailureResponse(tag, s, throwable);
        ResultError resulterror = new ResultError();
        if(throwable instanceof HttpResponseException)
        {
            int i = ((HttpResponseException)throwable).getStatusCode();
            resulterror.setErrorCode(i);
        }
        api.handleFailure(handler, resulterror);
    }

    @Override
    public void onSuccess(int i, Header aheader[], String s)
    {
        try
        {
            Object obj = api.processResponse(s, (String)pair.second);
            // If the object is null or sanityCheck fails, the call ends here and this method calls
            // neither handleSuccess nor handleFailure.
            if(obj != null && api.sanityCheck(obj, handler, tag))
            {
                Object result = null;
                api.logSuccessResponse(tag, null);
                if(parser != null && obj != null)
                    result = parser.parse(obj);
                api.handleSuccess(handler, result);
            }
        }
        catch(Exception exception)
        {
            // An exception from processResponse, sanityCheck, parsing or handleSuccess itself is
            // reported as a failure with a fresh ResultError.
            api.logFailureResponse(tag, null, exception);
            api.handleFailure(handler, new ResultError());
        }
    }
}
