/*
 * Loads one gallery detail. createRequest supplies a GalleryDetailTask for the article id and
 * index, createParser supplies an InfoDetailParser, and the three callbacks report the outcome to
 * the listener. Each callback does nothing when no listener is set, so setListener has to be
 * called before a response arrives for anything to be received.
 */
package com.zendalia.data.content.raw.request;

import android.content.Context;

import com.zendalia.common.ErrorCodes;
import com.zendalia.data.content.raw.base.BaseRequest;
import com.zendalia.data.content.raw.base.ErrorInfo;
import com.zendalia.data.content.raw.base.ResponseParser;
import com.zendalia.data.content.raw.info.HjInfoDetail;
import com.zendalia.data.content.raw.listener.IHjRequestGalleryDetailListener;
import com.zendalia.network.NetTask;

import org.apache.http.HttpResponse;

public class GalleryDetailLoader extends BaseRequest<HjInfoDetail> {

    /**
     * Kept as passed in, not reduced to the application context.
     */
    private Context context = null;
    private String articleId = "";
    private int index = 0;
    private IHjRequestGalleryDetailListener listener = null;

    public GalleryDetailLoader(Context context, String articleId, int index) {
        this.context = context;
        this.articleId = articleId;
        this.index = index;
    }

    @Override
    protected NetTask createRequest() {
        return new GalleryDetailTask(context, articleId, index);
    }

    public void setListener(IHjRequestGalleryDetailListener listener) {
        this.listener = listener;
    }


    @Override
    protected ResponseParser<HjInfoDetail> createParser() {
        return new InfoDetailParser();
    }

    @Override
    public void onDataReceived(HttpResponse resp) {
        if (listener != null) {
            // Parsing happens only when a listener exists. A null result is reported as a parse
            // error together with the HTTP status.
            HjInfoDetail hjRequestGalleryDetail = parser.parseBody(resp);
            if (hjRequestGalleryDetail != null) {
                listener.onSuccess(hjRequestGalleryDetail);
            } else {
                listener.onFailed(resp.getStatusLine().getStatusCode(), ErrorCodes.ERR_PARSE, ErrorCodes.MSG_PARSE_ERROR);
            }
        }
    }

    @Override
    public void onErrorReceived(HttpResponse response) {
        if (listener != null) {
            // The server's own error code and message are used when the inherited parser can read
            // them from the error body; otherwise the failure is reported as a network error with
            // the HTTP status.
            ErrorInfo error = parser.parseError(response);
            if (error != null) {
                listener.onFailed(response.getStatusLine().getStatusCode(), error.errorCode, error.errorMessage);
            } else {
                listener.onFailed(response.getStatusLine().getStatusCode(), ErrorCodes.ERR_NETWORK, ErrorCodes.MSG_NETWORK_ERROR);
            }
        }
    }

    @Override
    public void onNetworkError() {
        if (listener != null) {
            // No response exists here, so the status passed is 0.
            listener.onFailed(0, ErrorCodes.ERR_NETWORK, ErrorCodes.MSG_NETWORK_ERROR);
        }
    }

}
