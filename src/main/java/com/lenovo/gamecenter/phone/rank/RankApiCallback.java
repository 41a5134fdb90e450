/*
 * Receives the rank API result over AIDL. Failure sends message 105 to the fragment's
 * messageHandler. Success parses the JSON into RankMain, hands its pager to handleRankPager and
 * copies each tab's type into the static typeIds. It then compares the serialized tab list with
 * the cached "datatab" preference. Only when they differ does it store the list and page count and
 * send message 1 to uiHandler.
 */
package com.lenovo.gamecenter.phone.rank;

import android.content.SharedPreferences;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.lenovo.gamecenter.platform.parsejson.BaseUtils;
import com.lenovo.gamecenter.platform.parsejson.model.RankMain;
import com.lenovo.gamecenter.platform.parsejson.model.RankPager;
import com.lenovo.gamecenter.platform.parsejson.model.RankTitlelist_Data;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;
import com.lenovo.gamecenter.platform.utils.AppUtil;

import java.util.List;

class RankApiCallback extends IApiCallback.Stub
{
  final RankListFragment fragment;

  RankApiCallback(RankListFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onFailure(Result result)
  {
    this.fragment.messageHandler.sendEmptyMessage(105);
  }

  @Override
  public void onSuccess(Result result)
  {
    Log.v("SubRankFragment", "onSuccess");
    Log.i("SubRankFragment", "mCode" + this.fragment.categoryName);
    // The rank request hands back the raw JSON (request 96); it is parsed here.
    RankMain rankMain = (RankMain) BaseUtils.parajsondata(this.fragment.context, 96, (String) result.getResult());
    RankPager rankPager = rankMain.getPager();
    this.fragment.handleRankPager(rankPager);
    List titleList = rankMain.getTitlelist();
    // pageIndex holds the tab count, so 4 tabs give a typeIds array of length 4.
    RankListFragment.pageIndex = rankMain.getTitlelist().size();
    RankListFragment.typeIds = new int[RankListFragment.pageIndex];
    // The loop fills typeIds first; when i reaches pageIndex it does the preference work and
    // returns.
    for (int i = 0; ; i++)
    {
      if (i >= RankListFragment.pageIndex)
      {
        this.fragment.prefs = AppUtil.getDefaultSharedPreferences(this.fragment.getActivity());
        RankListFragment.typeLabel = this.fragment.prefs.getString("datatab", "");
        // The list is serialized with fastjson so it can be compared with the cached string and
        // stored as one.
        String str = JSON.toJSONString(titleList);
        // Tags the adapter's channel with the currently selected rank tab.
        this.fragment.adapter.setChannelName("rank_" + RankFragment.selectedTab);
        Log.i("SubRankFragment", "RankFragment.mCurTitleName=" + RankFragment.selectedTab);
        // Only store and announce the tab list when it differs from the cached one
        if ((this.fragment.uiHandler != null) && (!RankListFragment.typeLabel.equals(str)))
        {
          this.fragment.prefs = PreferenceManager.getDefaultSharedPreferences(this.fragment.getActivity());
          SharedPreferences.Editor editor = this.fragment.prefs.edit();
          editor.putString("datatab", str);
          editor.putInt("iPagerNumber", RankListFragment.pageIndex);
          editor.commit();
          Message msg = new Message();
          msg.what = 1;
          // Updating typeLabel means a repeat response with the same list sends no second message.
          RankListFragment.typeLabel = str;
          this.fragment.uiHandler.sendMessage(msg);
        }
        return;
      }
      RankListFragment.typeIds[i] = ((RankTitlelist_Data)titleList.get(i)).getType();
    }
  }
}
