package com.lenovo.gamecenter.platform.api;

import android.util.Pair;

import com.lenovo.gamecenter.platform.ResultError;

import org.apache.http.Header;
import org.apache.http.client.HttpResponseException;

class ApiResponseHandler2 extends com.loopj.android.http.TextHttpResponseHandler {
  final AsyncHttpClientBasedApi api;
  final AsyncResponseHandler handler;
  final Pair pair;
  final AsyncHttpClientBasedApi.JSONParser parser;
  final String tag;

  ApiResponseHandler2(AsyncHttpClientBasedApi paramAsyncHttpClientBasedApi, Pair paramPair, AsyncResponseHandler paramAsyncResponseHandler, String paramString, AsyncHttpClientBasedApi.JSONParser paramJSONParser)
  {
    this.api = paramAsyncHttpClientBasedApi;
    this.pair = paramPair;
    this.handler = paramAsyncResponseHandler;
    this.tag = paramString;
    this.parser = paramJSONParser;
  }

  @Override
  public void onFailure(Throwable paramThrowable, String paramString)
  {
    this.api.logFailureResponse(this.tag, paramString, paramThrowable);
    ResultError localResultError = new ResultError();
    // Only HttpResponseException carries an HTTP status; other failures reach handleFailure with
    // no error code set.
    if ((paramThrowable instanceof HttpResponseException))
      localResultError.setErrorCode(((HttpResponseException)paramThrowable).getStatusCode());
    this.api.handleFailure(this.handler, localResultError);
  }

  @Override
  public void onFailure(int statusCode, Header[] paramArrayOfHeader, String paramString, Throwable paramThrowable)
  {
    // Same handling as the two-argument overload; the headers are not used.
    this.api.logFailureResponse(this.tag, paramString, paramThrowable);
    ResultError localResultError = new ResultError();
    if ((paramThrowable instanceof HttpResponseException))
      localResultError.setErrorCode(((HttpResponseException)paramThrowable).getStatusCode());
    this.api.handleFailure(this.handler, localResultError);
  }

  @Override
  public void onSuccess(int paramInt, Header[] paramArrayOfHeader, String paramString)
  {
    try
    {
      // A non-String pair.second throws ClassCastException, which the catch below turns into a
      // failure report.
      Object localObject = this.api.processResponse(paramString, (String)this.pair.second);
      // A null result or a failed sanityCheck ends here: this method then calls neither
      // handleSuccess nor handleFailure.
      if ((localObject != null) && (this.api.sanityCheck(localObject, this.handler, this.tag)))
      {
        this.api.logSuccessResponse(this.tag, null);
        Object localObject2 = null;
        // Without a parser, success is still reported, with a null value.
        if (this.parser != null)
        {
          localObject2 = this.parser.parse(localObject);
        }
        this.api.handleSuccess(this.handler, localObject2);
      }
    }
    catch (Exception localException)
    {
      // Exceptions from parse or handleSuccess also land here, so one handler may receive success
      // and then failure.
      this.api.logFailureResponse(this.tag, null, localException);
      ResultError localResultError = new ResultError();
      this.api.handleFailure(this.handler, localResultError);
    }
  }
}
