/*
 * Sends a vote on one content item through VoteTask and reports the outcome to the listener;
 * BooleanResultParser turns the reply into a success flag. With no listener set, every callback
 * does nothing.
 */
package com.zendalia.data.content.raw.request;

import android.content.Context;

import com.zendalia.common.ErrorCodes;
import com.zendalia.data.content.raw.HjVoteType;
import com.zendalia.data.content.raw.base.BaseRequest;
import com.zendalia.data.content.raw.base.ErrorInfo;
import com.zendalia.data.content.raw.base.ResponseParser;
import com.zendalia.data.content.raw.listener.IHjRequestVoteListener;
import com.zendalia.network.NetTask;

import org.apache.http.HttpResponse;

/**
 * 投票请求
 */
public class VoteRequest extends BaseRequest<Boolean> {
    private IHjRequestVoteListener listener = null;
    private String contentId;
    private HjVoteType voteType;
    private Context context;

    public VoteRequest(Context context, String contentId, HjVoteType voteType) {
        super();
        this.contentId = contentId;
        this.voteType = voteType;
        this.context = context;
    }

    @Override
    protected NetTask createRequest() {
        return new VoteTask(context, contentId, voteType);
    }

    public void setListener(IHjRequestVoteListener listener) {
        this.listener = listener;
    }

    @Override
    protected ResponseParser createParser() {
        return new BooleanResultParser();
    }

    @Override
    public void onDataReceived(HttpResponse message) {
        if(listener == null)
            return;
        
        
        Boolean result= parser.parseBody(message);

        // Checking for null first avoids unboxing a null Boolean. A false result is reported the
        // same way as an unparsable one: as a parse error with the HTTP status.
        if (result != null && result) {
            listener.onSuccess();
        } else {
            listener.onFailed(message.getStatusLine().getStatusCode(),ErrorCodes.ERR_PARSE,ErrorCodes.MSG_PARSE_ERROR);
        }
    }

    @Override
    public void onErrorReceived(HttpResponse message) {
        if(listener != null){
            // A parsed error body supplies its own code and message; otherwise the generic network
            // error code and message are reported.
            ErrorInfo errorInfo=parser.parseError(message);
            if(errorInfo!=null){
                listener.onFailed(message.getStatusLine().getStatusCode(),errorInfo.errorCode, errorInfo.errorMessage);
            }else{
                listener.onFailed(message.getStatusLine().getStatusCode(),ErrorCodes.ERR_NETWORK,ErrorCodes.MSG_NETWORK_ERROR);
            }
        }
    }

    @Override
    public void onNetworkError() {
        if(listener != null){
            // The status is 0 because no response arrived.
            listener.onFailed(0,ErrorCodes.ERR_NETWORK,ErrorCodes.MSG_NETWORK_ERROR);
        }
    }

}
