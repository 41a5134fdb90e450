/*
 * Fetches the detail of one video in an album and passes it to an IHjRequestItemDetailListener.
 * createRequest builds a VideoDetailTask from the video and album ids, and createParser supplies a
 * VideoDetailParser, whose null result (empty body, bad JSON or no "info" key) is reported as a
 * parse error. Server errors and network failures map to onFailed as in the other requests; when
 * no listener is set, nothing is parsed.
 */
package com.zendalia.data.content.raw.videorequest;

import android.content.Context;

import com.zendalia.common.ErrorCodes;
import com.zendalia.data.content.raw.base.BaseRequest;
import com.zendalia.data.content.raw.base.ErrorInfo;
import com.zendalia.data.content.raw.base.ResponseParser;
import com.zendalia.data.content.raw.listener.IHjRequestItemDetailListener;
import com.zendalia.data.content.raw.video.HjVideoDetail;
import com.zendalia.network.NetTask;

import org.apache.http.HttpResponse;

public class VideoDetailRequest extends BaseRequest<HjVideoDetail>{

    // 请求的内容
    private Context context = null;
    private String videoId = "1";
    private int albumId = 0;     //专辑id
    
    // 响应的回调
    private IHjRequestItemDetailListener<HjVideoDetail> listener = null;
    
    public VideoDetailRequest(Context context, String videoId,int albumId) {
        // The application context is kept here and also given to the parser, which stores it in a
        // static field.
        this.context = context.getApplicationContext();
        this.videoId = videoId;
        this.albumId = albumId;
    }
    
    @Override
    protected NetTask createRequest() {
        return new VideoDetailTask(this.context, this.videoId,this.albumId);
    }

    public void setListener(IHjRequestItemDetailListener<HjVideoDetail> l) {
        this.listener = l;
    }
    
    @Override
    protected ResponseParser<HjVideoDetail> createParser() {
        return new VideoDetailParser(this.context);
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        if(this.listener != null) {
            HjVideoDetail data = this.parser.parseBody(response);
            if(data != null) {
                // Any non-null detail counts as success, including one left partly filled by a
                // JSON error inside the parser.
                this.listener.onSuccess(data);
            } else {
                this.listener.onFailed(response.getStatusLine().getStatusCode(), 
                        ErrorCodes.ERR_PARSE, ErrorCodes.MSG_PARSE_ERROR);
            }
        }
    }

    @Override
    public void onErrorReceived(HttpResponse response) {
        if(this.listener != null) {
            // The server's error code and message are sent when the error body parses; otherwise
            // generic network codes are used.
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
            // Status 0 marks that no HTTP response was received.
            this.listener.onFailed(0, ErrorCodes.ERR_NETWORK, ErrorCodes.MSG_NETWORK_ERROR);
        }
    }

    
}
