/*
 * Records in Main the index of the page the pager settles on. The scroll callbacks are required by
 * the interface and are left empty.
 */
package com.project.memoryerrorthree;

import android.support.v4.view.ViewPager;

/**
 * Given to Main's title strip; keeps Main.currentPage on the page shown, which onBackPressed reads.
 */
class PagerPageChangeListener implements ViewPager.OnPageChangeListener {

	final Main main;

	PagerPageChangeListener(Main main) {
		this.main = main;
	}

	@Override
	public void onPageSelected(int position) {
		// position is the zero-based page index.
		main.currentPage = position;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
