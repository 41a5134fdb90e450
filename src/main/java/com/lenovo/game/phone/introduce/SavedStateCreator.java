/*
 * Rebuilds VerticalViewPager saved state from a parcel using the supplied class loader, and
 * creates typed arrays of it for the support library's parcelable creator.
 */
package com.lenovo.game.phone.introduce;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

final class SavedStateCreator implements ParcelableCompatCreatorCallbacks<VerticalViewPager.SavedState> {

	@Override
	public VerticalViewPager.SavedState createFromParcel(Parcel in, ClassLoader loader) {
		return new VerticalViewPager.SavedState(in, loader);
	}

	@Override
	public VerticalViewPager.SavedState[] newArray(int size) {
		return new VerticalViewPager.SavedState[size];
	}
}
