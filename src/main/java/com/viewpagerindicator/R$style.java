/*
 * Maps style and theme names to integer resource IDs, most as compile-time constants; two are
 * blank finals filled in by the static block at the end, so reading them makes the JVM run class
 * initialization first.
 */
package com.viewpagerindicator;

public final class R$style
{
  /**
   * Fields are listed by name, not by value: the IDs cover every number from 2131492864
   * (Theme_Sherlock) to 2131492910 (NotificationTitle) once each, so look a style up by its name
   * and never infer one from a neighbour's number.
   */
  public static final int CustomTitlePageIndicator = 2131492903;
  public static final int Internal_Widget_Sherlock_ActionBar = 2131492892;
  public static final int Internal_Widget_Sherlock_Light_ActionBar = 2131492893;
  public static final int MyActionBarTabStyle = 2131492906;
  public static final int MyDropDownListView = 2131492905;
  public static final int MyDropDownNav = 2131492907;
  public static final int MyPopupMenu = 2131492908;
  public static final int NotificationText = 2131492909;
  public static final int NotificationTitle = 2131492910;
  public static final int TextAppearance_Widget_Subtitle = 2131492891;
  public static final int TextAppearance_Widget_Title = 2131492890;
  public static final int TextAppearance_TabPageIndicator = 2131492901;
  public static final int Theme_AndroidDevelopers = 2131492904;
  public static final int Theme_PageIndicatorDefaults = 2131492895;
  public static final int Theme_Sherlock = 2131492864;
  public static final int Theme_Sherlock_Light = 2131492877;
  public static final int Theme_Transparent = 2131492902;
  public static final int Widget = 2131492896;
  /**
   * Declared without an initializer and set in the static block below, so unlike its neighbours
   * this is not a constant expression: it cannot appear as a switch case label or annotation
   * value, and other classes read it at run time rather than embedding 2131492897.
   */
  public static final int Widget_CirclePageIndicator;
  public static final int Widget_Sherlock_ActionBar_TabBar = 2131492865;
  public static final int Widget_Sherlock_ActionBar_TabText = 2131492867;
  public static final int Widget_Sherlock_ActionBar_TabView = 2131492866;
  public static final int Widget_Sherlock_ActionButton = 2131492868;
  public static final int Widget_Sherlock_ActionButton_CloseMode = 2131492870;
  public static final int Widget_Sherlock_ActionButton_Home = 2131492871;
  public static final int Widget_Sherlock_ActionButton_Overflow = 2131492872;
  public static final int Widget_Sherlock_Light_ActionBar_TabBar = 2131492878;
  public static final int Widget_Sherlock_Light_ActionBar_TabText = 2131492880;
  public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 2131492894;
  public static final int Widget_Sherlock_Light_ActionBar_TabView = 2131492879;
  public static final int Widget_Sherlock_Light_ActionButton = 2131492881;
  public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 2131492886;
  public static final int Widget_Sherlock_Light_ActionButton_Home = 2131492882;
  public static final int Widget_Sherlock_Light_ActionButton_Overflow = 2131492883;
  public static final int Widget_Sherlock_Light_ListPopupWindow = 2131492888;
  public static final int Widget_Sherlock_Light_ListView_DropDown = 2131492887;
  public static final int Widget_Sherlock_Light_PopupMenu = 2131492889;
  public static final int Widget_Sherlock_Light_Spinner = 2131492885;
  public static final int Widget_Sherlock_Light_TextView_SpinnerItem_ActionBar = 2131492884;
  public static final int Widget_Sherlock_ListPopupWindow = 2131492874;
  public static final int Widget_Sherlock_ListView_DropDown = 2131492875;
  public static final int Widget_Sherlock_PopupMenu = 2131492876;
  public static final int Widget_Sherlock_Spinner = 2131492869;
  public static final int Widget_Sherlock_TextView_SpinnerItem_ActionBar = 2131492873;
  public static final int Widget_TabPageIndicator = 2131492899;
  public static final int Widget_TabPageIndicator_Text = 2131492900;
  public static final int Widget_TitlePageIndicator;

  /**
   * Runs once when the class is first initialized and assigns the two blank finals; Java requires
   * each blank static final to be assigned exactly once here, so removing either line stops the
   * class from compiling.
   */
  static
  {
    Widget_CirclePageIndicator = 2131492897;
    Widget_TitlePageIndicator = 2131492898;
  }
}
