/*
 * Maps each styleable attribute name to an int identifier, covering the ab-prefixed action bar
 * attributes, window and action-mode style attributes, and the attributes of the circle, tab and
 * title page indicators. Fields are listed alphabetically, not by value, so declaration order says
 * nothing about numbering. All are static final int constants, so classes that read them hold
 * copied values until they are recompiled.
 */
package com.viewpagerindicator;

public final class R$attr {
    /**
     * The ab-prefixed group fills 2130771991 to 2130772008 with no gaps, though alphabetical order
     * scatters it; abNavigationMode is lowest and abItemPadding highest.
     */
    public static final int abBackground = 2130772000;
    public static final int abBackgroundStacked = 2130772001;
    public static final int abCustomNavigationLayout = 2130772002;
    public static final int abDisplayOptions = 2130771992;
    public static final int abDivider = 2130771999;
    public static final int abHeight = 2130772003;
    public static final int abHomeLayout = 2130772004;
    public static final int abIcon = 2130771997;
    public static final int abIndeterminateProgressStyle = 2130772006;
    public static final int abItemPadding = 2130772008;
    public static final int abLogo = 2130771998;
    public static final int abNavigationMode = 2130771991;
    public static final int abProgressBarPadding = 2130772007;
    public static final int abProgressBarStyle = 2130772005;
    public static final int abSubtitle = 2130771994;
    public static final int abSubtitleTextStyle = 2130771996;
    public static final int abTitle = 2130771993;
    public static final int abTitleTextStyle = 2130771995;
    /**
     * The theme attributes from actionDropDownStyle at 2130771968 through actionSpinnerItemStyle
     * at 2130771986 form the lowest block of this class, including homeAsUpIndicator,
     * popupMenuStyle and the drop-down ones.
     */
    public static final int actionBarSize = 2130771975;
    public static final int actionBarTabBarStyle = 2130771971;
    public static final int actionBarTabStyle = 2130771970;
    public static final int actionBarTabTextStyle = 2130771972;
    public static final int actionButtonStyle = 2130771969;
    public static final int actionDropDownStyle = 2130771968;
    public static final int actionHomeButtonStyle = 2130771974;
    public static final int actionMenuTextAppearance = 2130771976;
    public static final int actionMenuTextColor = 2130771977;
    public static final int actionModeBackground = 2130771979;
    public static final int actionModeCloseButtonStyle = 2130771978;
    public static final int actionModeCloseDrawable = 2130771980;
    public static final int actionOverflowButtonStyle = 2130771973;
    public static final int actionSpinnerItemStyle = 2130771986;
    /**
     * centered, fillColor, pageColor, orientation, radius, snap, strokeColor and strokeWidth take
     * the consecutive values 2130772013 to 2130772020, and all but orientation match a
     * default_circle_indicator entry in R$bool, R$color or R$dimen by name.
     */
    public static final int centered = 2130772013;
    /**
     * clipPadding through topPadding, together with the footer and selected attributes, take
     * 2130772021 to 2130772033, and all but footerIndicatorStyle match a default_title_indicator
     * entry in R$bool, R$color or R$dimen.
     */
    public static final int clipPadding = 2130772021;
    public static final int dropDownListViewStyle = 2130771983;
    public static final int dropdownListPreferredItemHeight = 2130771985;
    public static final int fillColor = 2130772014;
    public static final int footerColor = 2130772022;
    public static final int footerIndicatorHeight = 2130772025;
    public static final int footerIndicatorStyle = 2130772024;
    public static final int footerIndicatorUnderlinePadding = 2130772026;
    public static final int footerLineHeight = 2130772023;
    public static final int footerPadding = 2130772027;
    public static final int homeAsUpIndicator = 2130771981;
    public static final int orientation = 2130772016;
    public static final int pageColor = 2130772015;
    public static final int popupMenuStyle = 2130771984;
    public static final int radius = 2130772017;
    public static final int selectableItemBackground = 2130771982;
    public static final int selectedBold = 2130772029;
    public static final int selectedColor = 2130772028;
    public static final int snap = 2130772018;
    public static final int strokeColor = 2130772019;
    public static final int strokeWidth = 2130772020;
    public static final int textColor = 2130772030;
    public static final int textSize = 2130772031;
    public static final int titlePadding = 2130772032;
    public static final int topPadding = 2130772033;
    /**
     * The four vpi-prefixed style attributes take 2130772009 to 2130772012, between the ab group
     * and the circle indicator group.
     */
    public static final int vpiCirclePageIndicatorStyle = 2130772009;
    public static final int vpiTabPageIndicatorStyle = 2130772011;
    public static final int vpiTabTextStyle = 2130772012;
    public static final int vpiTitlePageIndicatorStyle = 2130772010;
    /**
     * The four window attributes take 2130771987 to 2130771990, directly below the ab group.
     */
    public static final int windowActionBar = 2130771988;
    public static final int windowActionBarOverlay = 2130771989;
    public static final int windowActionModeOverlay = 2130771990;
    public static final int windowNoTitle = 2130771987;
}
