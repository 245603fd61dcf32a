/*
 * Groups attribute resource IDs into int arrays, one per styleable set, with int constants giving
 * each attribute's position in its array. A view passes an array to Context.obtainStyledAttributes
 * and then reads values from the returned TypedArray by those positions, so each index constant is
 * only meaningful with the array whose name it starts with.
 */
package com.viewpagerindicator;

public final class R$styleable
{
  /**
   * Attribute IDs run 2130772013 to 2130772020 in ascending order; index n selects the nth entry,
   * e.g. CirclePageIndicator_radius = 4 picks 2130772017, so a TypedArray obtained with this array
   * returns the radius value at position 4.
   */
  public static final int[] CirclePageIndicator = { 2130772013, 2130772014, 2130772015, 2130772016, 2130772017, 2130772018, 2130772019, 2130772020 };
  public static final int CirclePageIndicator_centered = 0;
  public static final int CirclePageIndicator_fillColor = 1;
  /**
   * Indices follow the array positions, not the alphabetical order of the names, which is why
   * orientation is 3 while pageColor is 2; reorder the array and every index here must move with
   * it.
   */
  public static final int CirclePageIndicator_orientation = 3;
  public static final int CirclePageIndicator_pageColor = 2;
  public static final int CirclePageIndicator_radius = 4;
  public static final int CirclePageIndicator_snap = 5;
  public static final int CirclePageIndicator_strokeColor = 6;
  public static final int CirclePageIndicator_strokeWidth = 7;
  /**
   * Largest set, 41 IDs from 2130771968 to 2130772008, addressed by indices 0 to 40; for example
   * SherlockTheme_actionBarSize = 7 selects 2130771975, and SherlockTheme_abItemPadding = 40 is
   * the last valid position, so any index above 40 is out of range for this array.
   */
  public static final int[] SherlockTheme = { 2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006, 2130772007, 2130772008 };
  public static final int SherlockTheme_abBackground = 32;
  public static final int SherlockTheme_abBackgroundStacked = 33;
  public static final int SherlockTheme_abCustomNavigationLayout = 34;
  public static final int SherlockTheme_abDisplayOptions = 24;
  public static final int SherlockTheme_abDivider = 31;
  public static final int SherlockTheme_abHeight = 35;
  public static final int SherlockTheme_abHomeLayout = 36;
  public static final int SherlockTheme_abIcon = 29;
  public static final int SherlockTheme_abIndeterminateProgressStyle = 38;
  public static final int SherlockTheme_abItemPadding = 40;
  public static final int SherlockTheme_abLogo = 30;
  public static final int SherlockTheme_abNavigationMode = 23;
  public static final int SherlockTheme_abProgressBarPadding = 39;
  public static final int SherlockTheme_abProgressBarStyle = 37;
  public static final int SherlockTheme_abSubtitle = 26;
  public static final int SherlockTheme_abSubtitleTextStyle = 28;
  public static final int SherlockTheme_abTitle = 25;
  public static final int SherlockTheme_abTitleTextStyle = 27;
  public static final int SherlockTheme_actionBarSize = 7;
  public static final int SherlockTheme_actionBarTabBarStyle = 3;
  public static final int SherlockTheme_actionBarTabStyle = 2;
  public static final int SherlockTheme_actionBarTabTextStyle = 4;
  public static final int SherlockTheme_actionButtonStyle = 1;
  /**
   * Index 0 is the first array entry, 2130771968; the named indices together cover every position
   * from 0 to 40 once each.
   */
  public static final int SherlockTheme_actionDropDownStyle = 0;
  public static final int SherlockTheme_actionHomeButtonStyle = 6;
  public static final int SherlockTheme_actionMenuTextAppearance = 8;
  public static final int SherlockTheme_actionMenuTextColor = 9;
  public static final int SherlockTheme_actionModeBackground = 11;
  public static final int SherlockTheme_actionModeCloseButtonStyle = 10;
  public static final int SherlockTheme_actionModeCloseDrawable = 12;
  public static final int SherlockTheme_actionOverflowButtonStyle = 5;
  public static final int SherlockTheme_actionSpinnerItemStyle = 18;
  public static final int SherlockTheme_dropDownListViewStyle = 15;
  public static final int SherlockTheme_dropdownListPreferredItemHeight = 17;
  public static final int SherlockTheme_homeAsUpIndicator = 13;
  public static final int SherlockTheme_popupMenuStyle = 16;
  public static final int SherlockTheme_selectableItemBackground = 14;
  public static final int SherlockTheme_windowActionBar = 20;
  public static final int SherlockTheme_windowActionBarOverlay = 21;
  public static final int SherlockTheme_windowActionModeOverlay = 22;
  public static final int SherlockTheme_windowNoTitle = 19;
  /**
   * Thirteen IDs, 2130772021 to 2130772033, indexed 0 to 12; TitlePageIndicator_topPadding = 12
   * reads the last one, 2130772033.
   */
  public static final int[] TitlePageIndicator = { 2130772021, 2130772022, 2130772023, 2130772024, 2130772025, 2130772026, 2130772027, 2130772028, 2130772029, 2130772030, 2130772031, 2130772032, 2130772033 };
  public static final int TitlePageIndicator_clipPadding = 0;
  public static final int TitlePageIndicator_footerColor = 1;
  public static final int TitlePageIndicator_footerIndicatorHeight = 4;
  public static final int TitlePageIndicator_footerIndicatorStyle = 3;
  public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 5;
  public static final int TitlePageIndicator_footerLineHeight = 2;
  public static final int TitlePageIndicator_footerPadding = 6;
  public static final int TitlePageIndicator_selectedBold = 8;
  public static final int TitlePageIndicator_selectedColor = 7;
  public static final int TitlePageIndicator_textColor = 9;
  public static final int TitlePageIndicator_textSize = 10;
  public static final int TitlePageIndicator_titlePadding = 11;
  public static final int TitlePageIndicator_topPadding = 12;
  /**
   * Four IDs, 2130772009 to 2130772012, sitting between the SherlockTheme and CirclePageIndicator
   * ranges, so the four arrays together cover 2130771968 to 2130772033 with no gaps or overlap;
   * vpiTabTextStyle = 3 selects 2130772012.
   */
  public static final int[] ViewPagerIndicator = { 2130772009, 2130772010, 2130772011, 2130772012 };
  public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
  public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 2;
  public static final int ViewPagerIndicator_vpiTabTextStyle = 3;
  public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 1;
}
