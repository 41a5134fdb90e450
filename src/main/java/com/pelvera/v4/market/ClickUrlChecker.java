package com.pelvera.v4.market;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

public final class ClickUrlChecker
{
	/**
	 * Returns the store package's versionCode, or 0 when the lookup throws, for example when it is
	 * not installed.
	 */
	public static int getAppStoreVersionCode(Context context)
	{
		int versionCode = 0;
		try
		{
			versionCode = context.getPackageManager().getPackageInfo("com.lenovo.leos.appstore", 0).versionCode;
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return versionCode;
	}

	public static boolean openLeappUrl(String clickUrl, Context context)
	{
		boolean retVal = false;
		if (clickUrl.startsWith("leapp://"))
		{
			if (!isAppStoreInstalled(context))
			{
				Log.i("lenovo", "手机中没有安装乐商店");
			} else
			{
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW); // android.intent.action.VIEW
				// Starting an activity from a non-Activity context requires
				// FLAG_ACTIVITY_NEW_TASK.
				if (!(context instanceof Activity))
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Uri uri = Uri.parse(clickUrl);
				intent.setData(uri);
				context.startActivity(intent);
				Log.i("lenovo", "跳转乐商店已执行");
			}
		} else
		{
			retVal = true;
			Log.i("lenovo", "详情URL不是以 leapp:// 开头");
		}
		return retVal;
	}

	private static boolean isAppStoreInstalled(Context context)
	{
		boolean result = false;
		try
		{
			// GET_UNINSTALLED_PACKAGES also matches packages removed with their data kept.
			context.getPackageManager().getApplicationInfo("com.lenovo.leos.appstore", PackageManager.GET_UNINSTALLED_PACKAGES);
			result = true;
		} catch (PackageManager.NameNotFoundException e)
		{}
		return result;
	}
}
