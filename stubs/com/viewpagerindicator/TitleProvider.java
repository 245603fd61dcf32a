// Stand-in for ViewPagerIndicator's TitleProvider (no registry serves the version the app was built against):
// a pager adapter that names its pages for TitlePageIndicator.
package com.viewpagerindicator;

public interface TitleProvider {
	String getTitle(int position);
}
