package com.pelvera.engine;

import android.text.TextUtils;

import com.pelvera.util.PBLog;
import com.pelvera.database.PreDownloadDao;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class PreDownloader$1 implements Runnable {
    final PreDownloader downloader;
    private final String input;
    private final long id;

    PreDownloader$1(PreDownloader downloader, String input, long id) {
        this.downloader = downloader;
        this.input = input;
        this.id = id;
    }

    @Override
    public final void run() {
        try {
            JSONArray array = new JSONArray(input);
            JSONObject obj = null;
            String url = null;
            boolean success = true;
            for (int i = 0; i < array.length(); i++) {
                obj = (JSONObject) array.get(i);
                url = obj.optString("url");
                if (!TextUtils.isEmpty(url)) {
                    boolean result = false;
                    // 每个资源都有机会3次重试
                    for (int k = 0; k < 3 && !result; k++) {
                        result = downloader.downloadResource(id, url);
                        PBLog.d(PreDownloader.TAG, "download res:" + result);
                    }
                    // 全部下载成功，才更新下载状态为已完成
                    success = success & result;
                }

            }
            if (success) {
                PBLog.d(PreDownloader.TAG, "finish download pre res.");
                PreDownloadDao dao = new PreDownloadDao();
                int uiResult = dao.setResDownloadFinished(id);
                PBLog.d(PreDownloader.TAG, "update pre db:" + uiResult);
            }
        } catch (JSONException e) {
        }
    }

}
