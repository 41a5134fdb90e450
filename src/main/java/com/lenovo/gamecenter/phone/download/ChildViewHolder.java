/*
 * Caches the three action layouts of one child row for view reuse.
 */
package com.lenovo.gamecenter.phone.download;

import android.widget.LinearLayout;

final class ChildViewHolder {
	LinearLayout detailLayout;
	LinearLayout deleteLayout;
	LinearLayout shareLayout;
}
