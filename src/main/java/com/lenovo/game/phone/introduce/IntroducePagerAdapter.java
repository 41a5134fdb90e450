package com.lenovo.game.phone.introduce;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base class providing the adapter to populate pages of the introduce pager.
 *
 * <p>
 * When you implement this adapter, you must override the following methods
 * at minimum:
 * </p>
 * <ul>
 * <li>{@link #instantiateItem(android.view.ViewGroup, int)}</li>
 * <li>{@link #destroyItem(android.view.ViewGroup, int, Object)}</li>
 * <li>{@link #getCount()}</li>
 * <li>{@link #isViewFromObject(android.view.View, Object)}</li>
 * </ul>
 */
public abstract class IntroducePagerAdapter {

	/**
	 * Return the number of views available.
	 */
	public abstract int getCount();

	/**
	 * Called when a change in the shown pages is going to start being made.
	 *
	 * @param container
	 *            The containing View which is displaying this adapter's page
	 *            views.
	 */
	public void startUpdate(View container) {
	}

	/**
	 * Create the page for the given position. The adapter is responsible for
	 * adding the view to the container given here, although it only must ensure
	 * this is done by the time it returns from {@link #finishUpdate(ViewGroup)}.
	 *
	 * @param container
	 *            The containing View in which the page will be shown.
	 * @param position
	 *            The page position to be instantiated.
	 * @return Returns an Object representing the new page. This does not need
	 *         to be a View, but can be some other container of the page.
	 */
	public Object instantiateItem(View container, int position) {
		// The ViewGroup overload forwards here. A subclass must override one of the two overloads,
		// or adding a page throws this exception.
		throw new UnsupportedOperationException(
				"Required method instantiateItem was not overridden");
	}

	/**
	 * Remove a page for the given position. The adapter is responsible for
	 * removing the view from its container, although it only must ensure this
	 * is done by the time it returns from {@link #finishUpdate(ViewGroup)}.
	 *
	 * @param container
	 *            The containing View from which the page will be removed.
	 * @param position
	 *            The page position to be removed.
	 * @param object
	 *            The same object that was returned by
	 *            {@link #instantiateItem(android.view.View, int)}.
	 */
	public void destroyItem(View container, int position, Object object) {
		// The same rule applies as for instantiateItem. If neither destroyItem overload is
		// overridden, removing a page throws.
		throw new UnsupportedOperationException(
				"Required method destroyItem was not overridden");
	}

	/**
	 * Marks the given page as the primary one; does nothing by default.
	 */
	public void setPrimaryItem(View container, int position, Object object) {
	}

	/**
	 * Called to inform the adapter that a change in the shown pages has been
	 * completed. At this point you must ensure that all of the pages have
	 * actually been added or removed from the container as appropriate.
	 *
	 * @param container
	 *            The containing View which is displaying this adapter's page
	 *            views.
	 */
	public void finishUpdate(View container) {
	}

	/**
	 * Determines whether a page View is associated with a specific key object
	 * as returned by
	 * {@link #instantiateItem(android.view.View, int)}. This
	 * method is required for the adapter to function properly.
	 *
	 * @param view
	 *            Page View to check for association with <code>object</code>
	 * @param object
	 *            Object to check for association with <code>view</code>
	 * @return true if <code>view</code> is associated with the key object
	 *         <code>object</code>
	 */
	public abstract boolean isViewFromObject(View view, Object object);

	/**
	 * Save any instance state associated with this adapter and its pages that
	 * should be restored if the current UI state needs to be reconstructed.
	 *
	 * @return Saved state for this adapter
	 */
	public Parcelable saveState() {
		// Null means there is no state to save. By default restoreState ignores whatever it
		// receives.
		return null;
	}

	/**
	 * Restore any instance state associated with this adapter and its pages
	 * that was previously saved by
	 * {@link #saveState()}.
	 *
	 * @param state
	 *            State previously saved
	 * @param loader
	 *            A ClassLoader that should be used to instantiate any restored
	 *            objects
	 */
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	/**
	 * Forwards to {@link #startUpdate(View)}.
	 */
	public void startUpdate(ViewGroup container) {
		// Each ViewGroup overload only casts and forwards to its View counterpart, so a subclass
		// may override just the View forms. Overriding a ViewGroup form instead means its View
		// counterpart is no longer reached through it.
		startUpdate((View) container);
	}

	/**
	 * Create the page for the given position. The adapter is responsible for
	 * adding the view to the container given here, although it only must ensure
	 * this is done by the time it returns from {@link #finishUpdate(ViewGroup)}.
	 *
	 * @param container
	 *            The containing View in which the page will be shown.
	 * @param position
	 *            The page position to be instantiated.
	 * @return Returns an Object representing the new page. This does not need
	 *         to be a View, but can be some other container of the page.
	 */
	public Object instantiateItem(ViewGroup container, int position) {
		// Casts and forwards to the View overload. That overload throws unless a subclass
		// overrides it, or overrides this one instead.
		return instantiateItem((View) container, position);
	}

	/**
	 * Remove a page for the given position. The adapter is responsible for
	 * removing the view from its container, although it only must ensure this
	 * is done by the time it returns from {@link #finishUpdate(ViewGroup)}.
	 *
	 * @param container
	 *            The containing View from which the page will be removed.
	 * @param position
	 *            The page position to be removed.
	 * @param object
	 *            The same object that was returned by
	 *            {@link #instantiateItem(android.view.View, int)}.
	 */
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Casts and forwards to the View overload of destroyItem. That overload throws unless one
		// of the two is overridden.
		destroyItem((View) container, position, object);
	}

	/**
	 * Forwards to {@link #setPrimaryItem(View, int, Object)}.
	 */
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		// Forwards to the View overload, which does nothing by default. Marking a primary page
		// therefore has no effect unless a subclass overrides one of them.
		setPrimaryItem((View) container, position, object);
	}

	/**
	 * Called to inform the adapter that a change in the shown pages has been
	 * completed. At this point you must ensure that all of the pages have
	 * actually been added or removed from the container as appropriate.
	 *
	 * @param container
	 *            The containing View which is displaying this adapter's page
	 *            views.
	 */
	public void finishUpdate(ViewGroup container) {
		// Forwards to the View overload, which is empty by default. Subclasses that add or remove
		// pages lazily must finish that work there.
		finishUpdate((View) container);
	}
}
