/*
 * Turns a category push intent into an activity launch and then reports the push. The target
 * depends on the category_type extra, the category_cateid extra and whether the configured device
 * is "ph". Each branch either edits the incoming intent in place (action, flags, extras) or has
 * GameLogic build a separate intent, then starts it with logic.mContext. Exceptions from
 * startActivity are swallowed, so reportPushMsg runs after every launch attempt. The fields are
 * set once in the constructor and only read in run.
 */
package com.lenovo.gamecenter.platform.service.logic;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.lenovo.gamecenter.platform.ConfigFactory;

import java.util.ArrayList;

class CategoryPushTask implements Runnable {
    
    final GameLogic logic;
    final Intent intent;
    /**
     * pushId and pushType are passed unchanged to reportPushMsg after each launch attempt.
     */
    final String pushId;
    final String pushType;
    /**
     * Only read on the phone CATEGORY-11 path, where it selects the game for getLargeGameIntent.
     */
    final String categoryGameId;

    CategoryPushTask(GameLogic gameLogic, Intent in, String id, String pushCateGame, String cateGameId) {
        logic = gameLogic;
        intent = in;
        pushId = id;
        pushType = pushCateGame;
        categoryGameId = cateGameId;
    }

    @Override
    public void run() {
        // Either extra may be null. Every comparison below puts the literal first or uses
        // TextUtils.equals, so a null type or cateid matches no branch and nothing is launched or
        // reported.
        String cateid = intent.getStringExtra("category_cateid");
        String type = intent.getStringExtra("category_type");
        Log.i("Push", "==cateid=" + cateid + "=type=" + type);
        // True when the configured device is "ph". This flag splits most branches between phone
        // activities and the CATEGROYDETAIL detail screen.
        boolean ph = ConfigFactory.getConfig().getCurrentDev()
                .equals("ph");
        // The action and flags are set on every device, but the launch and the report happen only
        // when ph is true.
        if ("category_custom".equals(type)) {
            intent.setAction("com.lenovo.gamecenter.phone.action.CATEGORYCUSTOMIZE");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (ph) {
                String cateTitles = intent.getStringExtra("category_title");
                // Names and codes both come from the same category_title string and go to the
                // customize screen as two parallel string lists.
                ArrayList<String> cateNameList = logic.getNames(cateTitles);
                ArrayList<String> cateCodeList = logic.getCodes(cateTitles);
                intent.putExtra("categoriesNames", cateNameList);
                intent.putExtra("categoriesCodes", cateCodeList);
                // A launch failure is swallowed so the report below still runs.
                try {
                    logic.mContext.startActivity(intent);
                } catch (Exception e) {
                }
                logic.reportPushMsg(logic.mContext, pushId, pushType);
            }
        } else if ("category_fun".equals(type)) {
            if (!ph) {
                // 分类趣玩
                intent.setAction("com.lenovo.gamecenter.action.CATEGROYDETAIL");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // category_id_type 2 is written before the launch. The title and cateid extras are
                // put back with the values the intent already holds.
                intent.putExtra("category_id_type", 2);
                intent.putExtra("category_title",
                        intent.getStringExtra("category_title"));
                intent.putExtra("category_cateid", cateid);
                try {
                    logic.mContext.startActivity(intent);
                } catch (Exception e) {
                }
                logic.reportPushMsg(logic.mContext, pushId, pushType);
            } else {
                // On phones the target depends on cateid. On this path, ids other than
                // CATEGORY-13, CATEGORY-11, CATEGORY-2 and CATEGORY-12 launch nothing and send no
                // report.
                if ("CATEGORY-13".equals(cateid)) {
                    if (ph) {
                        // putExtra with the same key replaces the string category_type read above
                        // with the int 1. The intent keeps the action it arrived with.
                        intent.putExtra(
                                "category_type",
                                1);
                        intent.putExtra("category_cateid", cateid);
                    }
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("category_id_type", 2);
                    try {
                        logic.mContext.startActivity(intent);
                    } catch (Exception e) {
                    }
                    logic.reportPushMsg(logic.mContext, pushId, pushType);
                } else if ("CATEGORY-11".equals(cateid)) {
                    // The incoming intent is not launched here. GameLogic builds a separate intent
                    // from categoryGameId.
                    Intent hotIntent = logic.getLargeGameIntent(categoryGameId);
                    try {
                        logic.mContext.startActivity(hotIntent);
                    } catch (Exception e) {
                    }
                    logic.reportPushMsg(logic.mContext, pushId, pushType);
                } else if ("CATEGORY-2".equals(cateid)) {
                    if (ph) {
                        intent.putExtra(
                                "category_type",
                                0);
                        intent.putExtra("category_cateid",
                                "CATEGORY-2");
                        String title = intent.getStringExtra("category_title");
                        String source = intent.getStringExtra("key_view_source1");
                        try {
                            // The launched intent is built by getCategroyModelIntent from the
                            // title and the key_view_source1 value, not taken from the edited
                            // intent.
                            logic.mContext.startActivity(logic
                                    .getCategroyModelIntent(title, source));
                        } catch (Exception e) {
                        }
                        logic.reportPushMsg(logic.mContext, pushId, pushType);
                    }
                } else if ("CATEGORY-12".equals(cateid)) {
                    if (ph) {
                        intent.putExtra(
                                "category_type",
                                0);
                        intent.putExtra("category_cateid", cateid);
                    } else {
                        intent.setAction("com.lenovo.gamecenter.action.CATEGROYDETAIL");
                        intent.putExtra("category_id_type", 2);
                        intent.putExtra("category_title",
                                intent.getStringExtra("category_title"));
                        intent.putExtra("category_cateid", cateid);
                    }

                    String title = intent.getStringExtra("category_title");
                    String source = intent.getStringExtra("key_view_source1");
                    try {
                        // The launched intent is built by getCategroyCrackIntent from the title
                        // and the key_view_source1 value read after the extras above were written.
                        logic.mContext.startActivity(logic
                                .getCategroyCrackIntent(title, source));
                    } catch (Exception e) {
                    }
                    logic.reportPushMsg(logic.mContext, pushId, pushType);
                } else {
                    if (TextUtils.equals("OTHER-3", cateid)
                            || TextUtils.equals("CATEGORY-4",
                                    cateid)) {
                        if (!ph) {
                            intent.setAction("com.lenovo.gamecenter.action.CATEGROYDETAIL");
                            intent.putExtra("category_type",
                                    0);
                            intent.putExtra("category_title",
                                    intent.getStringExtra("category_title"));
                            intent.putExtra("category_cateid", cateid);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("category_id_type",
                                    2);
                            try {
                                logic.mContext.startActivity(intent);
                            } catch (Exception e) {
                            }
                            logic.reportPushMsg(logic.mContext, pushId, pushType);
                        }
                    }
                }
            }
        } else if ("category_common".equals(type)) {
            // For category_common, the int 1 replaces the string category_type on every device.
            // Non-phone devices also get the CATEGROYDETAIL action, while phones launch with the
            // action the intent arrived with.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("category_type",
                    1);
            if (!ph) {
                intent.setAction("com.lenovo.gamecenter.action.CATEGROYDETAIL");
                intent.putExtra("category_type",
                        1);
                intent.putExtra("category_cateid",
                        intent.getStringExtra("category_cateid"));
                intent.putExtra("category_title",
                        intent.getStringExtra("category_title"));
            }
            try {
                logic.mContext.startActivity(intent);
            } catch (Exception e) {
            }
            logic.reportPushMsg(logic.mContext, pushId, pushType);
        }
    }

}
