/*
 * Adapts the text callbacks of the async HTTP client to the owning api's logging and dispatch.
 * Each failure callback logs the error, wraps it in a ResultError and passes it to handleFailure.
 * A success body goes through processResponse and sanityCheck, then through the optional parser,
 * and the result is passed to handleSuccess.
 */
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

  ApiResponseHandler2(AsyncHttpClientBasedApi api, Pair pair, AsyncResponseHandler handler, String tag, AsyncHttpClientBasedApi.JSONParser parser)
  {
    this.api = api;
    this.pair = pair;
    this.handler = handler;
    this.tag = tag;
    this.parser = parser;
  }

  @Override
  public void onFailure(Throwable error, String content)
  {
    this.api.logFailureResponse(this.tag, content, error);
    ResultError resultError = new ResultError();
    // Only an HttpResponseException carries a status code; for any other error the ResultError
    // keeps its default code.
    if ((error instanceof HttpResponseException))
      resultError.setErrorCode(((HttpResponseException)error).getStatusCode());
    this.api.handleFailure(this.handler, resultError);
  }

  @Override
  public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error)
  {
    this.api.logFailureResponse(this.tag, responseBody, error);
    ResultError resultError = new ResultError();
    // This is the same mapping as the two-argument overload, with the logged body taken from
    // responseBody.
    if ((error instanceof HttpResponseException))
      resultError.setErrorCode(((HttpResponseException)error).getStatusCode());
    this.api.handleFailure(this.handler, resultError);
  }

  @Override
  public void onSuccess(int statusCode, Header[] headers, String responseBody)
  {
    try
    {
      // The pair's second element is cast to String here; if that element is not a String, the
      // cast throws and the catch below reports a failure.
      Object response = this.api.processResponse(responseBody, (String)this.pair.second);
      // When the response is null or sanityCheck returns false, this method itself calls neither
      // handleSuccess nor handleFailure.
      if ((response != null) && (this.api.sanityCheck(response, this.handler, this.tag)))
      {
        this.api.logSuccessResponse(this.tag, null);
        Object result = null;
        // Without a parser, handleSuccess receives null.
        if (this.parser != null)
        {
          result = this.parser.parse(response);
        }
        this.api.handleSuccess(this.handler, result);
      }
    }
    catch (Exception exception)
    {
      // An exception from processing, parsing or handleSuccess ends up here and is reported with a
      // ResultError whose code was never set.
      this.api.logFailureResponse(this.tag, null, exception);
      ResultError resultError = new ResultError();
      this.api.handleFailure(this.handler, resultError);
    }
  }
}
