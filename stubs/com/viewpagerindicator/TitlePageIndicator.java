// Stand-in for ViewPagerIndicator's TitlePageIndicator (no registry serves the version the app was built against):
// a strip of the pager's page titles over the ViewPager. The current title is marked, a tap on a title switches
// the pager to that page, and page changes are passed on to the listener given with setOnPageChangeListener.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitlePageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

	private static final int CURRENT_COLOR = 0xFFFFFFFF;
	private static final int OTHER_COLOR = 0xFF555555;
	private static final int MARK_COLOR = 0xFF0077AA;

	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener listener;

	public TitlePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	/** Shows one title per page of the pager's adapter, which must be a TitleProvider. */
	public void setViewPager(ViewPager pager) {
		viewPager = pager;
		// ViewPager r7 keeps a single listener: the strip takes it and passes the calls on.
		pager.setOnPageChangeListener(this);
		removeAllViews();
		// A pager without an adapter fails here with a NullPointerException, and an adapter that
		// is not a TitleProvider fails below with a ClassCastException; the library's indicator
		// throws IllegalStateException in both cases.
		PagerAdapter adapter = pager.getAdapter();
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
		for (int i = 0; i < adapter.getCount(); i++) {
			TextView title = new TextView(getContext());
			title.setText(((TitleProvider) adapter).getTitle(i));
			title.setGravity(Gravity.CENTER);
			title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			title.setPadding(padding, padding, padding, padding);
			title.setSingleLine(true);
			title.setOnClickListener(new TitleClick(i));
			addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		}
		mark(pager.getCurrentItem());
	}

	public void setCurrentItem(int item) {
		viewPager.setCurrentItem(item);
		mark(item);
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	private void mark(int current) {
		for (int i = 0; i < getChildCount(); i++) {
			TextView title = (TextView) getChildAt(i);
			boolean selected = i == current;
			title.setTextColor(selected ? CURRENT_COLOR : OTHER_COLOR);
			title.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
			title.setBackgroundColor(selected ? MARK_COLOR : 0);
			title.setSelected(selected);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (listener != null) {
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		mark(position);
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}

	private class TitleClick implements View.OnClickListener {
		private final int position;

		TitleClick(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			viewPager.setCurrentItem(position);
		}
	}
}
