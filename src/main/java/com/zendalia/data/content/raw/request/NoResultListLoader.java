/*
 * Loads one page of search results for a keyword and routes them to a listener. createRequest
 * builds a SearchInfoListTask from all query settings, createParser builds an InfoListParser3 with
 * the same package-name flag, and the callbacks report empty pages, full pages and failures.
 * Without a listener the callbacks do nothing and the body is never parsed.
 */
package com.zendalia.data.content.raw.request;

import android.content.Context;

import com.zendalia.common.ErrorCodes;
import com.zendalia.data.content.raw.base.BaseRequest;
import com.zendalia.data.content.raw.base.ErrorInfo;
import com.zendalia.data.content.raw.base.ResponseParser;
import com.zendalia.data.content.raw.info.HjInfoListItem;
import com.zendalia.data.content.raw.listener.IHjRequestNoResultItemListListener;
import com.zendalia.network.NetTask;

import org.apache.http.HttpResponse;

public class NoResultListLoader extends BaseRequest<ContentPage> {

    private Context context = null;
    /**
     * These defaults are replaced by the only constructor.
     */
    private String keyword = "";
    private String sortKey = "";
    private int pageSize = 10;
    private int page = 1;
    private int moduleType = 1;
    private int offset = 0;
    private String tag = null;
    private boolean withPackageName = true;
    private IHjRequestNoResultItemListListener<HjInfoListItem> listener = null;

    public NoResultListLoader(Context context, int moduleType, String keyword, String sortKey, String tag,
                              int pageSize, int page, int offset, boolean withPackageName) {
        // Uses the application context; a null context throws here.
        this.context = context.getApplicationContext();
        this.moduleType = moduleType;
        this.keyword = keyword;
        this.tag = tag;
        this.sortKey = sortKey;
        this.pageSize = pageSize;
        this.page = page;
        this.offset = offset;
        // Passed to both the task and the parser.
        this.withPackageName = withPackageName;
    }

    @Override
    protected NetTask createRequest() {
        return new SearchInfoListTask(context, moduleType, keyword, sortKey, tag, pageSize, page, offset, withPackageName);
    }

    public void setListener(IHjRequestNoResultItemListListener<HjInfoListItem> listener) {
        this.listener = listener;
    }


    @Override
    protected ResponseParser<ContentPage> createParser() {
        return new InfoListParser3(withPackageName);
    }

    @Override
    public void onDataReceived(HttpResponse resp) {
        if (listener != null) {
            ContentPage hjLists = parser.parseBody(resp);
            if (hjLists != null) {
                // An empty item list goes to onEmpty, so onSuccess is only called with at least
                // one item.
                if (hjLists.items.size() == 0) {
                    listener.onEmpty();
                } else {
                    // InfoListParser3 fills only hasMore and items, so totalCount, tags and
                    // albumInfo arrive as ContentPage creates them.
                    listener.onSuccess(hjLists.totalCount, hjLists.hasMore, hjLists.tags, hjLists.albumInfo, hjLists.items);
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
