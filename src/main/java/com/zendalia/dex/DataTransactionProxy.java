package com.zendalia.dex;

import android.content.Context;

import com.zendalia.data.content.raw.HjRequestFrom;
import com.zendalia.data.content.raw.info.HjInfoListItem;
import com.zendalia.data.content.raw.listener.IHjRequestNoResultItemListListener;

/**
 * What the app calls on the content data layer (RawDataProxy implements it).
 */
public interface DataTransactionProxy {
	void init(Context context);

	void onCreate();

	void requestInfoList(IHjRequestNoResultItemListListener<HjInfoListItem> listener, int countPerPage, String kw,
			String filterString, String filterKey, int type, int page, int sortFlag, HjRequestFrom from);

	void sendStartTime(long bootTime);
}
