/*
 * Shows up to five category labels as tappable slots and opens a category detail screen for the
 * slot that is tapped. createView fills slot i from list entry i and skips empty strings. onClick
 * finds the tapped view's slot by matching ids and sends that same entry. updateCategories can
 * swap the list later, and onClick always reads the current list. One shared instance comes from
 * getInstance.
 */
package com.lenovo.gamecenter.phone.detail.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.home.widget.HomeBaseWidget;
import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.utils.AppUtil;

import java.util.ArrayList;

public class DetailLanternWidget extends HomeBaseWidget<ArrayList<String>> implements View.OnClickListener {
    
    private String logTag = "DetailLanternWidget";
    private static DetailLanternWidget instance;
    private ArrayList<String> categories;
    private static Object lock = new Object();
    private String source;
    
    /**
     * Container and text ids for slot i. Entry i of the list goes to slot i, so a list with more
     * than five entries throws ArrayIndexOutOfBoundsException in createView and onClick.
     */
    private final int[] itemLayoutIds = {R.id.detail_category_lantern_item_1_layout, R.id.detail_category_lantern_item_2_layout, 
            R.id.detail_category_lantern_item_3_layout, R.id.detail_category_lantern_item_4_layout, R.id.detail_category_lantern_item_5_layout};
    
    private final int[] itemTextIds = {R.id.detail_category_lantern_item_1, R.id.detail_category_lantern_item_2, 
            R.id.detail_category_lantern_item_3, R.id.detail_category_lantern_item_4, R.id.detail_category_lantern_item_5};
    
    
    private DetailLanternWidget () {
    }
    
    public static DetailLanternWidget getInstance() {
        if (instance == null) {
            synchronized (DetailLanternWidget.class) {
                if (instance == null) {
                    instance = new DetailLanternWidget();
                }
            }
        }
        return instance;
    }

    public View createView(ArrayList<String> t) {
        View layout = LayoutInflater.from(context).inflate(R.layout.widget_detail_category_lantern, null);
        categories = t;
        // Only non-empty entries make their slot visible and clickable; empty ones leave the slot
        // as it was inflated. The container and the text both take the click, so a tap on either
        // one works.
        for (int i=0; i<categories.size(); i++) {
            if (!TextUtils.isEmpty(categories.get(i))) {
                LinearLayout itemLayout = (LinearLayout)layout.findViewById(itemLayoutIds[i]);
                itemLayout.setVisibility(View.VISIBLE);
                TextView itemText = (TextView)layout.findViewById(itemTextIds[i]);
                itemText.setText(categories.get(i));
                itemLayout.setOnClickListener(this);
                itemText.setOnClickListener(this);
            }
        }
        // No extra action text and no listener are passed, so the plate has no extra action.
        return super.createContainer(layout, R.layout.detail_widget_plate_bg, context.getResources().getString(R.string.strategy_list_title), null, null, false);
    }
    
    /**
     * Replaces the list and source only when both lists are non-null and differ. The views are not
     * rebuilt, so onClick then maps each slot to the new entry at the same index.
     */
    public void updateCategories(String source, ArrayList<String> t) {
        if (categories != null && t != null && !categories.equals(t)) {
            categories = t;
            this.source = source;
        }
    }

    public void setSource(String src) {
        this.source = src;
    }
    
    @Override
    public void onClick(View v) {
        // A null view or a null list does nothing.
        if (v != null) {
            int id = v.getId();
            if (categories != null) {
                // The tapped item's position in itemTextIds or itemLayoutIds picks the category.
                for (int i=0; i<categories.size(); i++) {
                    if (id == itemTextIds[i] || id == itemLayoutIds[i]) {
                        if (!TextUtils.isEmpty(categories.get(i))) {
                             try {
                                   Intent intent = new Intent();
                                   intent.setAction(Intent.ACTION_VIEW);
                                   intent.addCategory(Intent.CATEGORY_DEFAULT);
                                   intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                   // The same string goes in as both the title and the id.
                                   intent.putExtra("category_title", categories.get(i));
                                   intent.putExtra("key_view_source1", "Detail");
                                   intent.putExtra("category_cateid", categories.get(i));
                                   intent.putExtra("category_type", 4);
                                   // This second setAction replaces ACTION_VIEW, so the intent
                                   // resolves by the custom action within this app's package.
                                   intent.setAction("com.lenovo.gamecenter.phone.action.CATEGROYDETAIL");
                                   intent.setPackage(AppUtil.getOwnPkgname(GameWorld.getApplication()));
                                   
                                   // Falls back to the application context when the widget has
                                   // none; FLAG_ACTIVITY_NEW_TASK, set above, allows a start from
                                   // a non-activity context.
                                   Context c = context;
                                   if (c != null) {
                                       c.startActivity(intent);
                                   } else {
                                       GameWorld.getApplication().getApplicationContext().startActivity(intent);
                                   }
                                   // Stops at the first matching slot; a failed launch is
                                   // swallowed.
                                   return;
                               } catch (Exception e) {
                             }
                         }
                    }
                }
            }
        }
    }
}
