/*
 * Sends a statistics report built from a title, a source and a referer, and only logs the outcome.
 * createRequest builds a DetailDownStatisticsTask from the stored values, and createParser
 * supplies an ErrorCodeParser whose ValueHolder result onDataReceived checks. There is no
 * listener, so every path, success or failure, ends in a single debug log line and nothing reaches
 * the caller.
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

public class DetailDownStatisticsRequest extends BaseRequest<ValueHolder>{
    /**
     * The logger tag is fixed here, so every line this class logs is grouped under that name.
     */
    private Logger2 logger = Logger2.getLogger("HjRequestDetailDownStatisticsProcessor");
    // 请求的内容
    private Context context = null;
    private String source;
    private String referer;
    private String title;
    
    public DetailDownStatisticsRequest(Context context,String title,String source,
            String referer){
        // Only the application context is kept, so the report does not pin the caller's component
        // while it is pending.
        this.context = context.getApplicationContext();
        this.source = source;
        this.referer = referer;
        this.title = title;
    }

    @Override
    protected NetTask createRequest() {
        // Arguments go in title, source, referer order, matching the task constructor and not the
        // order the fields are assigned.
        return new DetailDownStatisticsTask(context,title,source,referer);
    }
    @Override
    protected ResponseParser<ValueHolder> createParser() {
        return new ErrorCodeParser();
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        ValueHolder data = this.parser.parseBody(response);
        // Only a value of exactly "0" counts as success; any other value, like a null parse
        // result, logs the generic network codes instead of the value the server sent.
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
        // The server's error code and message are logged when the error body parses; otherwise the
        // generic network codes are logged with the status.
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
       // No status code exists for a network failure, so only the error code and message are
       // logged.
       logger.debug(
                        " errorCode :"+ErrorCodes.ERR_NETWORK+
                        " errorMessage :"+ErrorCodes.MSG_NETWORK_ERROR);
    }
}
