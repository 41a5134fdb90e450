/*
 * Requests a page of recommended games for a keyword and filter and passes the outcome to an
 * IHjRequestRecGameListListener. createRequest builds a RecGameListTask from the stored values,
 * and createParser supplies a RecGameListParser. onDataReceived, onErrorReceived and
 * onNetworkError turn the response into onEmpty, onSuccess or onFailed calls; when no listener is
 * set, nothing is parsed.
 */
package com.zendalia.data.content.raw.request;

import android.content.Context;

import com.zendalia.common.ErrorCodes;
import com.zendalia.data.content.raw.base.BaseRequest;
import com.zendalia.data.content.raw.base.ErrorInfo;
import com.zendalia.data.content.raw.base.ResponseParser;
import com.zendalia.data.content.raw.listener.IHjRequestRecGameListListener;
import com.zendalia.network.NetTask;

import org.apache.http.HttpResponse;

public class RecGameListRequest extends BaseRequest<RecGameList>{
    private Context context = null;
    private String keyword = null;
    private String filter  = null;
    private int page  = 0;
    
    private IHjRequestRecGameListListener listener = null;
    public RecGameListRequest(Context context,String keyword,String filter ,int page){
        // The application context is stored so the request does not keep the caller's component
        // alive.
        this.context = context.getApplicationContext();
        this.filter = filter;
        this.keyword = keyword;
        this.page = page;
    }
    @Override
    protected NetTask createRequest() {
        // Keyword and filter are passed raw because the task URL-encodes them, which means both
        // must be non-null.
        return new RecGameListTask(this.context, this.keyword,this.filter, this.page);
    }
    
    public void setListener(IHjRequestRecGameListListener l){
        this.listener = l;
    }
    @Override
    protected ResponseParser<RecGameList> createParser() {
        return new RecGameListParser();
    }
    @Override
    public void onDataReceived(HttpResponse response) {
        if(this.listener != null) {
            RecGameList data = this.parser.parseBody(response);
            if(data != null) {
                // An empty list goes to onEmpty; otherwise the whole list is handed over in one
                // onSuccess call.
                if(data.getList().size()==0){
                    this.listener.onEmpty();
                }else{
                    this.listener.onSuccess(data.getList());
                }
            } else {
                // A null parse result becomes a parse error reported with the real HTTP status.
                this.listener.onFailed(response.getStatusLine().getStatusCode(), 
                        ErrorCodes.ERR_PARSE, ErrorCodes.MSG_PARSE_ERROR);
            }
        }
    }

    @Override
    public void onErrorReceived(HttpResponse response) {
        if(this.listener != null) {
            // The server's error code and message are used when the error body parses; otherwise
            // generic network codes are sent.
            ErrorInfo error = this.parser.parseError(response);
            if(error != null) {
                this.listener.onFailed(response.getStatusLine().getStatusCode(), 
                        error.errorCode, error.errorMessage);
            } else {
                this.listener.onFailed(response.getStatusLine().getStatusCode(), 
                        ErrorCodes.ERR_NETWORK, ErrorCodes.MSG_NETWORK_ERROR);
            }
        }
    }

    @Override
    public void onNetworkError() {
        if(this.listener != null) {
            // Status 0 signals that no HTTP response was received.
            this.listener.onFailed(0, ErrorCodes.ERR_NETWORK, ErrorCodes.MSG_NETWORK_ERROR);
        }
    }

}
