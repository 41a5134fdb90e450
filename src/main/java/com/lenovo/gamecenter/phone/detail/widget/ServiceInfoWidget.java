/*
 * Builds the service contact block of a detail page from a GameServiceInfo. Telephone numbers,
 * service time and group numbers are laid out two per row, followed by mail addresses and the
 * wechat field one per row. Each comma-separated field becomes one line per entry, numbered from 1
 * only when there is more than one entry. getInstance hands out a single shared widget, and
 * createView inflates a fresh layout on every call using the context inherited from
 * HomeBaseWidget.
 */
package com.lenovo.gamecenter.phone.detail.widget;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.home.widget.HomeBaseWidget;
import com.lenovo.gamecenter.platform.parsejson.model.details.GameServiceInfo;

import java.util.ArrayList;

public class ServiceInfoWidget extends HomeBaseWidget<GameServiceInfo> {

    /**
     * Created lazily under lock by getInstance; the constructor is private, so that is the only
     * way to obtain one.
     */
    private static ServiceInfoWidget instance;
    private static Object lock = new Object();
    private String tag = "DetailServiceInfoWidget";
    private String sourceTag;
    /**
     * Mail entries come first, then the wechat line. A null info or empty fields give an empty
     * list.
     */
    private ArrayList<String> buildMailItems(GameServiceInfo info) {
        ArrayList<String> list = new ArrayList<String>();
        if (info != null && !TextUtils.isEmpty(info.serviceMail)) {
            String[] mails = info.serviceMail.split(",");
            for (int i = 0; i < mails.length; i++) {
                // For "a@x,b@y" the format gets 1 and 2 as the index; a single address gets "", so
                // its line carries no number.
                list.add(String.format(context.getResources().getString(R.string.detail_service_mail), (mails.length > 1 ? i + 1 : ""), mails[i]));
            }
        }
        if (info != null && !TextUtils.isEmpty(info.wechat)) {
            list.add(String.format(context.getResources().getString(R.string.detail_service_wechat), info.wechat));
        }
        return list;
    }

    /**
     * Order matters for layout: telephone lines, then service time, then group numbers, because
     * createView pairs consecutive entries into rows.
     */
    private ArrayList<String> buildTelItems(GameServiceInfo info) {
        ArrayList<String> list = new ArrayList<String>();
        if (info != null && !TextUtils.isEmpty(info.serviceTel)) {
            String[] tels = info.serviceTel.split(",");
            for (int i = 0; i < tels.length; i++) {
                list.add(String.format(context.getResources().getString(R.string.detail_service_tel), (tels.length > 1 ? i + 1 : ""), tels[i]));
            }
        }
        if (info != null && !TextUtils.isEmpty(info.serviceTime)) {
            // The service time line uses a fixed format string rather than a string resource, so
            // it is not localised.
            list.add(String.format("工作时间：%s", info.serviceTime));
        }
        if (info != null && !TextUtils.isEmpty(info.qqGropNumber)) {
            String[] qqGropNumber = info.qqGropNumber.split(",");
            for (int i = 0; i < qqGropNumber.length; i++) {
                list.add(String.format(context.getResources().getString(R.string.detail_service_qq), (qqGropNumber.length > 1 ? i + 1 : ""), qqGropNumber[i]));
            }
        }
        return list;
    }

    private ServiceInfoWidget() {
    }

    public View createView(GameServiceInfo info) {
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.detail_service_info, null);

        ArrayList<String> telItems = buildTelItems(info);

        // Telephone items are laid out two per row
        for (int i = 0; i < telItems.size() / 2 + 1; i++) {
            View item = LayoutInflater.from(context).inflate(R.layout.home_account_manager_text, null);
            TextView leftTV = (TextView) item.findViewById(R.id.home_account_tv_left);
            TextView rightTV = (TextView) item.findViewById(R.id.home_account_tv_right);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            if (i * 2 < telItems.size()) {
                leftTV.setText(telItems.get(i * 2));

                if (i * 2 + 1 < telItems.size()) {
                    rightTV.setText(telItems.get(i * 2 + 1));
                } else {
                    rightTV.setVisibility(View.GONE);
                }

                view.addView(item, params);
            } else {
                break;
            }
        }

        ArrayList<String> mailItems = buildMailItems(info);

        // Each mail or wechat line gets its own row with the right view hidden. These rows are
        // added without the explicit layout params used for the telephone rows.
        for (int i = 0; i < mailItems.size(); i++) {
            View item = LayoutInflater.from(context).inflate(R.layout.home_account_manager_text, null);
            TextView leftTV = (TextView) item.findViewById(R.id.home_account_tv_left);

            leftTV.setText(mailItems.get(i));

            TextView rightTV = (TextView) item.findViewById(R.id.home_account_tv_right);
            rightTV.setVisibility(View.GONE);

            view.addView(item);
        }

        return view;
    }

    public void setSourceTag(String tag) {
        this.sourceTag = tag;
    }

    /**
     * Synchronizing on the static lock makes concurrent first calls share one instance. Because
     * the instance is shared, a sourceTag set by one caller is seen by all callers.
     */
    public static ServiceInfoWidget getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new ServiceInfoWidget();
            }
            return instance;
        }
    }

}
