/*
 * Loads one page of the gallery list. createRequest builds a GalleryListTask from the page size,
 * page number and offset, createParser builds an InfoListParser, and the callbacks route the
 * parsed ContentPage to the listener. A page with no items goes to onEmpty, a page with items goes
 * to onSuccess with the more-pages flag, and parse, HTTP and network failures go to onFailed.
 * Without a listener every callback returns without doing anything.
 */
package com.zendalia.data.content.raw.request;

import android.content.Context;

import com.zendalia.common.ErrorCodes;
import com.zendalia.data.content.raw.base.BaseRequest;
import com.zendalia.data.content.raw.base.ErrorInfo;
import com.zendalia.data.content.raw.base.ResponseParser;
import com.zendalia.data.content.raw.info.HjInfoListItem;
import com.zendalia.data.content.raw.listener.IHjRequestGalleryListListener;
import com.zendalia.network.NetTask;

import java.util.List;

import org.apache.http.HttpResponse;

public class GalleryListLoader extends BaseRequest<ContentPage> {

    private Context context = null;
    /**
     * The defaults mean 10 items, page 1, offset 0; the only constructor overwrites all three.
     */
    private int pageSize = 10;
    private int page = 1;
    private int offset = 0;
    private IHjRequestGalleryListListener listener = null;


    public GalleryListLoader(Context context, int pageSize, int page, int offset) {
        // Keeps the application context rather than the caller's context; a null context throws
        // here.
        this.context = context.getApplicationContext();
        this.pageSize = pageSize;
        this.page = page;
        this.offset = offset;
    }

    @Override
    protected NetTask createRequest() {
        return new GalleryListTask(context, pageSize, page, offset);
    }

    public void setListener(IHjRequestGalleryListListener listener) {
        this.listener = listener;
    }


    @Override
    protected ResponseParser<ContentPage> createParser() {
        return new InfoListParser(context);
    }

    @Override
    public void onDataReceived(HttpResponse resp) {
        if (listener != null) {
            ContentPage item = parser.parseBody(resp);
            if (item != null) {
                List<HjInfoListItem> list = item.items;
                // An empty items list is reported through onEmpty instead, so onSuccess is only
                // reached with at least one item.
                if (list.size() == 0) {
                    listener.onEmpty();
                } else {
                    listener.onSuccess(item.hasMore, list);
                }
            } else {
                listener.onFailed(resp.getStatusLine().getStatusCode(), ErrorCodes.ERR_PARSE, ErrorCodes.MSG_PARSE_ERROR);
            }
        }
    }

    @Override
    public void onErrorReceived(HttpResponse response) {
        if (listener != null) {
            // A server error read from the body takes precedence; without one, the HTTP status is
            // reported with the network error code.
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
