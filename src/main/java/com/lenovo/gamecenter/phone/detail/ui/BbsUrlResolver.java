/*
 * Works out which forum page the activity should open, stores it in activity.pendingData and then
 * posts message 100 to activity.uiHandler. run() first fills extraTitle by calling
 * registerListener() when it is still null. It then picks a URL by startSource, usually adding
 * from=gameworld and, when extraTitle is non-null, an lpsust parameter carrying it. The activity's
 * fields are read and written directly, so startSource, url, urlType, bbsUrl and isAlive must be
 * set before run() is called. Pending URLs pass through maskToken before they are logged, so the
 * lpsust value is hidden.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.os.Message;
import android.util.Log;

class BbsUrlResolver implements Runnable {
    final GameWorldBbsActivity activity;

    BbsUrlResolver(GameWorldBbsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Logs the time since activity.startTime and restarts the clock, so the later "end
        // getToken" log measures only the registerListener step.
        Log.i("bbs_enter_time_static", "=start getToken=" + (System.currentTimeMillis() - this.activity.startTime));
        this.activity.startTime = System.currentTimeMillis();
        // registerListener is called only when extraTitle is still null, so a value from an
        // earlier run is reused.
        if (this.activity.extraTitle == null) {
            this.activity.extraTitle = this.activity.registerListener();
        }
        Log.i(this.activity.logTag, "startActivity is_____:   " + this.activity.startSource);
        Log.i(this.activity.logTag, "token is_____:   " + (this.activity.extraTitle != null ? "***" : "null"));
        Log.i(this.activity.logTag, "mUrl is_____:   " + this.activity.url);
        Log.i("bbs_enter_time_static", "=end getToken=" + (System.currentTimeMillis() - this.activity.startTime));
        this.activity.startTime = System.currentTimeMillis();
        // Branch order matters. "home" is tested first, and "detail" and "installed" go to the
        // last branch. Everything else, including a null startSource, goes through the nested
        // checks below. A null startSource fails every test in that chain and ends in the generic
        // url branch.
        if (this.activity.startSource != null && this.activity.startSource.equals("home")) {
            // Default target is the partner-login page, with lpsust appended when extraTitle
            // exists. The same fallback is built in several branches below whenever no usable url
            // is given.
            String pageUrl = "http://bbs.example/forum.php?mod=third_partner_login&from=gameworld";
            if (this.activity.extraTitle != null) {
                pageUrl = String.valueOf(pageUrl) + "&lpsust=" + this.activity.extraTitle;
            }
            this.activity.pendingData = pageUrl;
        } else if (this.activity.startSource == null || (!this.activity.startSource.equals("detail") && !this.activity.startSource.equals("installed"))) {
            if (this.activity.startSource == null || !this.activity.startSource.equals("sales_html_module")) {
                // The three assistant sources open bbsUrl as given, falling back to the login page
                // when bbsUrl is null or empty.
                if (this.activity.startSource == null || !("thirdparty-game-assistant".equals(this.activity.startSource) || this.activity.startSource.equals("Assistant") || "native-game-assistant".equals(this.activity.startSource))) {
                    // Sources whose name contains "Push" are handled in the else branch, which
                    // maps urlType to a login URL.
                    if (this.activity.startSource == null || !this.activity.startSource.contains("Push")) {
                        // FirstPage_Act appends "&from=gameworld" to url without checking for "?",
                        // so url is expected to carry a query already. lpsust is only added when
                        // extraTitle is non-null.
                        if ("FirstPage_Act".equals(this.activity.startSource)) {
                            if (this.activity.url == null || this.activity.url.length() <= 0) {
                                String pageUrl = "http://bbs.example/forum.php?mod=third_partner_login&from=gameworld";
                                if (this.activity.extraTitle != null) {
                                    pageUrl = String.valueOf(pageUrl) + "&lpsust=" + this.activity.extraTitle;
                                }
                                this.activity.pendingData = pageUrl;
                            } else if (this.activity.extraTitle != null) {
                                String pageUrl = String.valueOf(this.activity.url) + "&from=gameworld";
                                if (this.activity.extraTitle != null) {
                                    pageUrl = String.valueOf(pageUrl) + "&lpsust=" + this.activity.extraTitle;
                                }
                                this.activity.pendingData = pageUrl;
                            } else {
                                this.activity.pendingData = String.valueOf(this.activity.url) + "&from=gameworld";
                            }
                        } else if ("FirstPage_News".equals(this.activity.startSource)) {
                            if (this.activity.url == null || this.activity.url.length() <= 0) {
                                String pageUrl = "http://bbs.example/forum.php?mod=third_partner_login&from=gameworld";
                                if (this.activity.extraTitle != null) {
                                    pageUrl = String.valueOf(pageUrl) + "&lpsust=" + this.activity.extraTitle;
                                }
                                this.activity.pendingData = pageUrl;
                            } else {
                                String pageUrl = String.valueOf(this.activity.url) + "&from=gameworld";
                                if (this.activity.extraTitle != null) {
                                    pageUrl = String.valueOf(pageUrl) + "&lpsust=" + this.activity.extraTitle;
                                }
                                this.activity.pendingData = pageUrl;
                            }
                        } else if (this.activity.url != null) {
                            if (this.activity.url.contains("http://bbs.example")) {
                                String pageUrl = String.valueOf(this.activity.url) + (!this.activity.url.contains("?") ? "?" : "&") + "from=gameworld";
                                if (this.activity.extraTitle != null) {
                                    pageUrl = String.valueOf(pageUrl) + "&lpsust=" + this.activity.extraTitle;
                                }
                                this.activity.pendingData = pageUrl;
                            } else {
                                this.activity.pendingData = this.activity.url;
                            }
                        } else {
                            String pageUrl = "http://bbs.example/forum.php?mod=third_partner_login&from=gameworld";
                            if (this.activity.extraTitle != null) {
                                pageUrl = String.valueOf(pageUrl) + "&lpsust=" + this.activity.extraTitle;
                            }
                            this.activity.pendingData = pageUrl;
                        }
                    } else {
                        Log.i(this.activity.logTag, "type-: " + this.activity.urlType + "=url=" + this.activity.url);
                        // For pushed links the url is rewritten only when extraTitle exists and
                        // the url is on the forum host and holds the marker that matches urlType.
                        // Otherwise it is opened as received.
                        if (this.activity.url != null && this.activity.url.length() > 0) {
                            if (this.activity.extraTitle != null) {
                                // Forum links need fid= and type key_url_type_forum;
                                // buildFidLoginUrl combines extraTitle with the url.
                                if (this.activity.url.indexOf("http://bbs.example") != -1 && this.activity.url.indexOf("fid=") != -1 && "key_url_type_forum".equals(this.activity.urlType)) {
                                    this.activity.pendingData = this.activity.buildFidLoginUrl(this.activity.extraTitle, this.activity.url);
                                } else if (this.activity.url.indexOf("http://bbs.example") != -1 && this.activity.url.indexOf("tid=") != -1 && "key_url_type_tiezi".equals(this.activity.urlType)) {
                                    this.activity.pendingData = this.activity.buildTidLoginUrl(this.activity.extraTitle, this.activity.url);
                                } else if (this.activity.url.indexOf("http://bbs.example") != -1 && this.activity.url.indexOf("id=haowangame_gamekey") != -1 && "key_url_type_giftpage".equals(this.activity.urlType)) {
                                    this.activity.pendingData = "http://bbs.example/forum.php?mod=third_partner_login&lpsust=" + this.activity.extraTitle + "&id=haowangame_gamekey&from=gameworld";
                                } else if (this.activity.url.indexOf("http://bbs.example") != -1 && this.activity.url.indexOf("filter=") != -1 && this.activity.url.indexOf("fid=") != -1 && this.activity.url.indexOf("typeid=") != -1 && "key_url_type_activity".equals(this.activity.urlType)) {
                                    this.activity.pendingData = String.valueOf(this.activity.buildFidLoginUrl(this.activity.extraTitle, this.activity.url)) + "&filter=typeid"
                                            + (this.activity.extractTypeId(this.activity.url) == null ? "" : "&typeid=" + this.activity.extractTypeId(this.activity.url));
                                    Log.i(this.activity.logTag, "tid is not null and url is ----: " + maskToken(this.activity.pendingData));
                                } else {
                                    this.activity.pendingData = this.activity.url;
                                }
                            } else {
                                this.activity.pendingData = this.activity.url;
                            }
                        } else {
                            String pageUrl = "http://bbs.example/forum.php?mod=third_partner_login&from=gameworld";
                            if (this.activity.extraTitle != null) {
                                pageUrl = String.valueOf(pageUrl) + "&lpsust=" + this.activity.extraTitle;
                            }
                            this.activity.pendingData = pageUrl;
                        }
                    }
                } else if (this.activity.bbsUrl == null || this.activity.bbsUrl.length() <= 0) {
                    String pageUrl = "http://bbs.example/forum.php?mod=third_partner_login&from=gameworld";
                    if (this.activity.extraTitle != null) {
                        pageUrl = String.valueOf(pageUrl) + "&lpsust=" + this.activity.extraTitle;
                    }
                    this.activity.pendingData = pageUrl;
                } else {
                    this.activity.pendingData = this.activity.bbsUrl;
                }
            } else if (this.activity.url != null) {
                if (this.activity.isAlive) {
                    if (this.activity.url.indexOf("bbs.example") >= 0) {
                        // Picks "&" or "?" so from=gameworld joins an existing query or starts
                        // one.
                        if (this.activity.url.indexOf("?") >= 0) {
                            this.activity.pendingData = String.valueOf(this.activity.url) + "&from=gameworld";
                            if (this.activity.extraTitle != null) {
                                this.activity.pendingData = String.valueOf(this.activity.pendingData) + "&lpsust=" + this.activity.extraTitle;
                            }
                        } else {
                            this.activity.pendingData = String.valueOf(this.activity.url) + "?from=gameworld";
                            if (this.activity.extraTitle != null) {
                                this.activity.pendingData = String.valueOf(this.activity.pendingData) + "&lpsust=" + this.activity.extraTitle;
                            }
                        }
                    } else {
                        // Links off the forum host are opened unchanged.
                        this.activity.pendingData = this.activity.url;
                    }
                }
                Log.d(this.activity.logTag, "打开来自精品推荐的URL：" + maskToken(this.activity.pendingData));
            } else {
                // A null url here finishes the activity; run() still goes on to post message 100
                // afterwards.
                Log.d(this.activity.logTag, "由自定义活动HTML页面转来的URL为空null");
                this.activity.finish();
            }
        } else if (this.activity.url != null && this.activity.url.length() > 0) {
            this.activity.pendingData = this.activity.buildFidLoginUrl(this.activity.extraTitle, this.activity.url);
        } else {
            String pageUrl = "http://bbs.example/forum.php?mod=third_partner_login&from=gameworld";
            if (this.activity.extraTitle != null) {
                pageUrl = String.valueOf(pageUrl) + "&lpsust=" + this.activity.extraTitle;
            }
            this.activity.pendingData = pageUrl;
        }
        Log.i("00", "==bbs_url=" + maskToken(this.activity.pendingData));
        // Any earlier message 100 still queued is removed first, so repeated runs leave one
        // pending signal, sent only after pendingData has been set.
        this.activity.uiHandler.removeMessages(100);
        Message obtainMessage = this.activity.uiHandler.obtainMessage();
        obtainMessage.what = 100;
        this.activity.uiHandler.sendMessage(obtainMessage);
    }

    /**
     * Replaces the value after lpsust=, up to the next "&" or "#", with ***. For example,
     * "a?lpsust=abc&x=1" becomes "a?lpsust=***&x=1"; null stays null.
     */
    private static String maskToken(String url) {
        return url == null ? null : url.replaceAll("lpsust=[^&#]*", "lpsust=***");
    }
}
