/*
 * Shows the download manager as a tabbed ViewPager with a back button. onCreate builds the pager
 * before initParams runs, because initParams moves the pager to the page named by the intent's
 * EXTRA value. onNewIntent swaps in the new intent and runs initParams again, so a reused activity
 * changes page and tracks entry again. The source extra decides both how entry is tracked and
 * whether leaving also opens the home screen.
 */
package com.lenovo.gamecenter.phone.download;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.ImageButton;

import com.lenovo.gamecenter.phone.utils.HomeLauncher;
import com.lenovo.gamecenter.platform.download.MagicDownloadLogWrite;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.NotificationBarUtil;
import com.lenovo.gamecenter.platform.widgets.TabPageIndicator;
import com.lenovo.gameworldphone.R;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

public class DownloadMainActivity extends FragmentActivity
{
  private final MagicDownloadLogWrite logWriter = new MagicDownloadLogWrite("DownloadMainActivity");
  /**
   * Index of the selected pager page, set only from the EXTRA value in initParams.
   */
  private int currentPage = 0;
  private String lastSource = "";
  /**
   * This is read in onCreate and again by each initParams, and is null when the extra is absent.
   */
  private String source;
  private TabPageIndicator tabIndicator;
  private ViewPager viewPager;

  private void initBackButton()
  {
    ((ImageButton)findViewById(R.id.action_back)).setOnClickListener(new ActivityClickListener(this));
  }

  private void initParams()
  {
    this.logWriter.write("DownloadMainActivity", "initParams");
    if (getIntent() != null)
    {
      String str = getIntent().getStringExtra("EXTRA");
      this.logWriter.write("DownloadMainActivity", "initParams page=" + str);
      // Missing or unknown values fall back to page 0; for example, "PAGE_DOWNLOAD_COMPLETED"
      // selects index 1.
      if ((str != null) && (str.equals("PAGE_DOWNLOAD")))
        this.currentPage = 0;
      else if ((str != null) && (str.equals("PAGE_DOWNLOAD_COMPLETED")))
        this.currentPage = 1;
      else if ((str != null) && (str.equals("PAGE_MAGICDOWNLOAD")))
        this.currentPage = 2;
      else
        this.currentPage = 0;
      this.viewPager.setCurrentItem(this.currentPage);
      this.logWriter.write("DownloadMainActivity", "mCurrentPage=" + this.currentPage);
      this.source = getIntent().getStringExtra("key_view_source1");
      ReaperTracker tracker = ReaperTracker.getInstance();
      // entries from a push are tracked with their source, others only on the first page
      if ((this.source != null) && (this.source.length() > 0) && (this.source.contains("Push")))
      {
        tracker.setParam(5, "source", this.source);
        tracker.trackEvent("DownMngr", "DownMngrEnter", null, (int)AppUtil.getCurrentMills());
      }
      else if (this.currentPage == 0)
        tracker.trackEvent("DownMngr", "DownMngrEnter", null, (int)AppUtil.getCurrentMills());
    }
  }

  private void initViewPager()
  {
    // The adapter receives two page titles.
    DownloadPagerAdapter adapter = new DownloadPagerAdapter(getSupportFragmentManager(), new String[] { getResources().getString(R.string.downloading), getResources().getString(R.string.gw_index_fun_magic_download) });
    this.viewPager = ((ViewPager)findViewById(R.id.pager));
    this.viewPager.setAdapter(adapter);
    // A limit of 2 keeps up to two pages on each side of the current one alive instead of
    // rebuilding them on tab switches.
    this.viewPager.setOffscreenPageLimit(2);
    this.tabIndicator = ((TabPageIndicator)findViewById(R.id.gw_download_indicator));
    this.tabIndicator.setViewPager(this.viewPager);
  }

  /**
   * finish only schedules the close, so the home screen still opens from this activity. That
   * happens for "DownloadNotify" or any source containing "Push".
   */
  final void finishAndReport()
  {
    finish();
    if ((this.source != null) && ((this.source.contains("Push")) || (this.source.equals("DownloadNotify"))))
      HomeLauncher.openHome(this, this.source);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.download_main_layout);
    NotificationBarUtil.getInstance().applyIntegration(this, R.drawable.home_title_style);
    // This is read before initParams because finishAndReport depends on it, and initParams only
    // rereads it when an intent exists.
    this.source = getIntent().getStringExtra("key_view_source1");
    initBackButton();
    initViewPager();
    initParams();
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    this.logWriter.write("DownloadMainActivity", "onDestroy");
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    boolean handled;
    // Back goes through finishAndReport instead of the default finish, and returning true consumes
    // the key.
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      finishAndReport();
      handled = true;
    }
    else
      handled = super.onKeyDown(keyCode, event);
    return handled;
  }

  @Override
  protected void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
    // setIntent makes getIntent return the new intent; otherwise initParams would reread the old
    // page and source.
    setIntent(intent);
    this.logWriter.write("DownloadMainActivity", "onNewIntent");
    initParams();
  }
}
