/*
 * Reports a click on an item as a statistics call built from a title, a source and a referer, and
 * only logs what comes back. createRequest builds a TableClickStatisticsTask, and createParser
 * supplies an ErrorCodeParser whose ValueHolder result is compared with "0". With no listener,
 * every outcome, including errors and network failure, ends as a debug log line only.
 */
package com.zendalia.data.content.raw.request;

import android.content.Context;

import com.zendalia.common.ErrorCodes;
import com.zendalia.common.Logger2;
import com.zendalia.data.content.raw.base.BaseRequest;
import com.zendalia.data.content.raw.base.ErrorInfo;
import com.zendalia.data.content.raw.base.ResponseParser;
import com.zendalia.network.NetTask;

import org.apache.http.HttpResponse;

public class TableClickStatisticsRequest extends BaseRequest<ValueHolder>{
    /**
     * A fixed tag puts all of this class's log lines under one name.
     */
    private Logger2 logger = Logger2.getLogger("HjRequestTableClickStatisticsProcessor");
    // 请求的内容
    private Context context = null;
    private String source;
    private String referer;
    private String title;
    
    public TableClickStatisticsRequest(Context context,String title,String source,
            String referer){
        // The application context is kept so a pending report holds no reference to the caller's
        // component.
        this.context = context.getApplicationContext();
        this.source = source;
        this.referer = referer;
        this.title = title;
    }

    @Override
    protected NetTask createRequest() {
        // Title, source and referer are passed in the order the task constructor expects, not the
        // order of the field assignments.
        return new TableClickStatisticsTask(context,title,source,referer);
    }
    @Override
    protected ResponseParser<ValueHolder> createParser() {
        return new ErrorCodeParser();
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        ValueHolder data = this.parser.parseBody(response);
        // Only the exact value "0" is logged as success; any other value, like a null parse
        // result, logs the generic network codes instead of what the server returned.
        if(data != null) {
            // 获取数据
            if(data.value.equals("0")){
               logger.debug("on success ");
            }else{
               logger.debug("statusCode :"+response.getStatusLine().getStatusCode()+
                        " errorCode :"+ErrorCodes.ERR_NETWORK+
                        " errorMessage :"+ErrorCodes.MSG_NETWORK_ERROR);
            }
        } else {
          logger.debug("statusCode :"+response.getStatusLine().getStatusCode()+
                        " errorCode :"+ErrorCodes.ERR_NETWORK+
                        " errorMessage :"+ErrorCodes.MSG_NETWORK_ERROR);
        }
    }

    @Override
    public void onErrorReceived(HttpResponse response) {
        // The parsed server error code and message are logged when available; otherwise generic
        // network codes are logged with the status.
        ErrorInfo error = this.parser.parseError(response);
        if(error != null) {
           logger.debug("statusCode :"+response.getStatusLine().getStatusCode()+
                        " errorCode :"+error.errorCode+
                        " errorMessage :"+error.errorMessage);
        } else {
          logger.debug("statusCode :"+response.getStatusLine().getStatusCode()+
           " errorCode :"+ErrorCodes.ERR_NETWORK+
           " errorMessage :"+ErrorCodes.MSG_NETWORK_ERROR);
        }
    }

    @Override
    public void onNetworkError() {
       // Without a response there is no status code, so only the error code and message are
       // logged.
       logger.debug(
                        " errorCode :"+ErrorCodes.ERR_NETWORK+
                        " errorMessage :"+ErrorCodes.MSG_NETWORK_ERROR);
    }
}
