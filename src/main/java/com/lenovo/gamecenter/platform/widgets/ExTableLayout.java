package com.lenovo.gamecenter.platform.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lenovo.gameworldphone.R;

import java.util.LinkedList;
import java.util.List;

/**
 * This is a very simple implements of table layout. if there is nothing in
 * layout xml, its look like a line.
 * 
 * @see R.styleable#tableLayoutAttrs
 */
public class ExTableLayout extends LinearLayout {
	/**
	 * One ViewHolder per adapter position ever shown: the row view and the divider ImageView below
	 * it. Children are laid out as row, divider, row, divider. Entries are hidden, never removed.
	 */
	private List<ViewHolder> mRows = new LinkedList<ViewHolder>();
	private BaseAdapter mAdapter;
	private DataSetObserver mObserver;

	/**
	 * For embedding into the linear layout.
	 */
	private int mDividerHeight;
	private Drawable mDividerDrawable;
	private boolean mHasDivider = false;

	public ExTableLayout(Context context) {
		super(context);
		setOrientation(LinearLayout.VERTICAL);
		mObserver = new TableLayoutObserver(this);
	}

	public ExTableLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray array = context.obtainStyledAttributes(attrs,
				R.styleable.tableLayoutAttrs);
		// Index 0 is the divider drawable and index 1 is its height. The height is applied after
		// the drawable, so an explicit height overrides the drawable's intrinsic height.
		Drawable d = array.getDrawable(0);
		if (d != null) {
			setDivider(d);
		}
		int h = array.getDimensionPixelSize(1, 0);
		if (h != 0) {
			setDividerHeight(h);
		}
		array.recycle();

		setOrientation(LinearLayout.VERTICAL);
		mObserver = new TableLayoutObserver(this);
	}

	/**
	 * Creates a new content in {@link ExTableLayout}.
	 */
	final void inflateTableLayoutContent() {
		// Requires an adapter to be set first.
		int count = mAdapter.getCount();
		int weightSum = mRows.size();

		// If the the count of weightSum is smaller than content, we creates
		// additional weights.
		// Otherwise, we merges the old weights.
		for (int i = 0; i < count; i++) {
			// Reuses an existing slot by passing its view as convertView. Only the passed view is
			// shown; whatever getView returns is not added.
			if (i < weightSum) {
				ViewHolder holder = mRows.get(i);
				mAdapter.getView(i, holder.view, null);
				holder.view.setVisibility(View.VISIBLE);
				// The last row's divider is hidden, so dividers only appear between rows.
				if (i + 1 == count) {
					holder.icon.setVisibility(View.GONE);
				} else {
					holder.icon.setVisibility(View.VISIBLE);
				}
			} else {
				ViewHolder holder = new ViewHolder();
				holder.view = mAdapter.getView(i, null, null);
				holder.icon = new ImageView(mContext);
				// Divider drawable and height are applied only when a slot is first created. Later
				// setDivider or setDividerHeight calls do not restyle existing slots.
				holder.icon.setBackgroundDrawable(mDividerDrawable);
				mRows.add(holder);
				addView(holder.view);

				if (i + 1 == count) {
					holder.icon.setVisibility(View.GONE);
				} else {
					holder.icon.setVisibility(View.VISIBLE);
				}
				// A height of 0 means no explicit height, so the divider wraps its drawable.
				int rh = mDividerHeight == 0 ? LinearLayout.LayoutParams.WRAP_CONTENT
						: mDividerHeight;
				LayoutParams ll = new LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, rh);
				addView(holder.icon, ll);
			}
		}

		// Hide the old item
		for (; count < weightSum; count++) {
			ViewHolder holder = mRows.get(count);
			holder.icon.setVisibility(View.GONE);
			holder.view.setVisibility(View.GONE);
		}
	}

	void drawDivider(Canvas canvas, Rect bounds, int childIndex) {
		// Requires a divider drawable to have been set.
		final Drawable divider = mDividerDrawable;
		divider.setBounds(bounds);
		divider.draw(canvas);
	}

	public void setDivider(Drawable divider) {
		if (divider != null) {
			mDividerHeight = Math.max(0, divider.getIntrinsicHeight());
		} else {
			mDividerHeight = 0;
		}

		if (mDividerHeight == 0) {
			mHasDivider = false;
		} else {
			mHasDivider = true;
		}

		mDividerDrawable = divider;
		requestLayout();
		invalidate();
	}

	public void setDividerHeight(int height) {
		mDividerHeight = height;

		if (mDividerHeight == 0) {
			mHasDivider = false;
		} else {
			mHasDivider = true;
		}

		requestLayout();
		invalidate();
	}

	/**
	 * Fill the content. 
	 * @param adapter The data of content. 
	 */
	public void setTableLayoutContent(BaseAdapter adapter) {
		// The observer is registered on at most one adapter. Switching adapters unregisters the
		// old one first, so its changes no longer rebuild this table. Passing the same adapter
		// again only re-inflates.
		if (mAdapter == null) {
			mAdapter = adapter;
			mAdapter.registerDataSetObserver(mObserver);
		} else if (mAdapter != adapter) {
			mAdapter.unregisterDataSetObserver(mObserver);
			mAdapter = adapter;
			mAdapter.registerDataSetObserver(mObserver);
		}

		inflateTableLayoutContent();
	}

	/**
	 * One slot of the table: the row view and the divider image below it.
	 */
	static final class ViewHolder {
		View view;
		ImageView icon;
	}
}
