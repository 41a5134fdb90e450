/*
 * Builds the intro pager's pages from a list of page records. For each position it inflates a
 * guide page view and wires its agreement link, two checkboxes and arrow to listeners that hold
 * this adapter. Only a page whose record position is 2 shows the arrow and the agreement bar. Both
 * checkboxes start selected, matching the toggle rule that the arrow works only while both are
 * selected.
 */
package com.lenovo.game.phone.introduce;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;

import java.util.List;

class IntroPagerAdapter extends PagerAdapter {

	final IntroduceActivtiy activity;
	/**
	 * Each record supplies a page's type, image and background. A null list still reports one
	 * page.
	 */
	List<ActivityCounters> pages;
	private boolean autoPlayEnabled = false;
	private String adapterTag = "ImageAdapter";
	ViewPager viewPager;
	private Context context;

	public IntroPagerAdapter(IntroduceActivtiy a, Context context, List pages,
			ViewPager viewPager) {
		super();
		this.activity = a;
		this.pages = pages;
		this.viewPager = viewPager;
		this.context = context;
	}

	public void setAutoPlay(boolean enabled) {
		this.autoPlayEnabled = enabled;
	}

	/**
	 * Leaves the page view in the container; nothing is removed when the pager discards a
	 * position.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {

	}

	@Override
	public int getCount() {
		return pages != null ? pages.size() : 1;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		ActivityCounters data = pages.get(position);
		// The page's position, pageIndex and pageImage fill the createPage parameters
		// position, ImageResource and color1, in that order.
		View v = createPage(data.position, data.pageIndex,
				data.pageImage);

		((ViewPager) container).addView(v, 0);
		// The view itself is the key object, which isViewFromObject compares by identity.
		return v;
	}

	private View createPage(final int position, int ImageResource,
			int color1) {

		View view = View.inflate(context, R.layout.guide_page_view, null);
		final ImageView imageView = (ImageView) view
				.findViewById(R.id.iamge_resource);
		// The second parameter is used as the arrow image resource.
		imageView.setImageResource(ImageResource);
		final int color = color1;
		// The third parameter is used as a background resource id, not as a colour value.
		view.setBackgroundResource(color);
		final LinearLayout layout1 = (LinearLayout) view
				.findViewById(R.id.lin_bot);
		// only the page of type 2 shows the arrow and the agreement bar
		if (position == 2) {
			imageView.setVisibility(View.VISIBLE);
			layout1.setVisibility(View.VISIBLE);
		} else {
			imageView.setVisibility(View.GONE);
			layout1.setVisibility(View.GONE);
		}
		final TextView optextView = (TextView) layout1
				.findViewById(R.id.tv_agreement);
		// The agreement text is underlined by wrapping it in HTML u tags.
		optextView.setText(Html.fromHtml("<u>"
				+ context.getResources().getString(R.string.op_agreement)
				+ "</u>"));
		optextView.setOnClickListener(new ActionClickListener(this));
		ImageView circleimageView = (ImageView) layout1
				.findViewById(R.id.iv_circle_checkbox);
		ImageView agreeimageView = (ImageView) layout1
				.findViewById(R.id.iv_agree_checkbox);
		// Both boxes start selected, so the arrow starts clickable through its listener.
		circleimageView.setSelected(true);
		agreeimageView.setSelected(true);
		// The agree and circle toggles each get the other box, so they can check both before
		// enabling the arrow.
		agreeimageView.setOnClickListener(new ToggleClickListener(this,
				agreeimageView, imageView, circleimageView));
		circleimageView.setOnClickListener(new SelectToggleListener(this,
				circleimageView, imageView, agreeimageView));
		// The arrow's listener receives the record's position, not the pager index.
		imageView.setOnClickListener(new PageNextListener(this, position));
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == ((View) object);
	}
}
