/*
 * Runs on the loader's worker thread. It posts the request body, parses a 200 response with
 * fastjson into leResult, and sends exactly one message to the loader's handler, so each request
 * produces one success or failure callback.
 */
package com.lenovo.game.phone.introduce.lead;

import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;

/**
 * 广告联网请求任务
 */
class PostTask implements Runnable {

    final AdLoader loader;
    final String requestBody;

    PostTask(AdLoader loader, String requestBody) {
        this.loader = loader;
        this.requestBody = requestBody;
    }

    @Override
    public void run() {
        String[] result = loader.post(loader.requestUrl, null, requestBody, null);
        Message msg = loader.handler.obtainMessage();
        // Status "success" sends 10001 with the result, and any other status sends 10002 with the
        // server's failInfo and failCode. A parse error or a null result sends 10002 with -1002,
        // and a non-200 status or network failure sends 10002 with -1001.
        if (result[0].equals("200")) {
            try {
                leResult adResult = JSON.parseObject(result[1], leResult.class);
                // A null parse result throws here before the null check; the catch block handles
                // it with code -1002.
                Log.i(AdLoader.TAG, " return string="+adResult.toString());
                if(adResult != null){
                    String status = adResult.getStatus();
                    if(status != null && status.equals("success")){
                        msg.what = 10001;
                        msg.obj=adResult;
                    }else {
                        msg.what = 10002;
                        msg.obj = adResult.getFailInfo();
                        msg.arg1 = adResult.getFailCode();
                    }
                
                }else{
                    msg.what = 10002;
                    msg.arg1 = -1002;
                }

            } catch (Exception e) {
                msg.what=10002;
                msg.arg1=-1002;
            }
        } else {
            msg.what = 10002;
            msg.arg1 = -1001;
        }
        msg.sendToTarget();
    }

}
