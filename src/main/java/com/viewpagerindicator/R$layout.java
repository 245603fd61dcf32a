/*
 * Holds integer resource IDs for layout files, one public static final int per layout, so code can
 * pass them to layout-inflating calls such as setContentView or LayoutInflater.inflate instead of
 * file names.
 */
package com.viewpagerindicator;

public final class R$layout
{
  /**
   * Values rise by one per entry from 2130903040 to 2130903070 in the order the names are listed,
   * so every layout has a distinct ID; each is a compile-time constant, so classes compiled
   * against it copy the number in, and a changed value here only reaches classes that are
   * recompiled.
   */
  public static final int abs__action_bar = 2130903040;
  public static final int abs__action_bar_home = 2130903041;
  public static final int abs__action_bar_inline = 2130903042;
  public static final int abs__action_bar_tab_layout = 2130903043;
  public static final int abs__action_bar_title_item = 2130903044;
  public static final int abs__action_menu_item_layout = 2130903045;
  public static final int abs__action_menu_layout = 2130903046;
  public static final int abs__screen_action_bar = 2130903047;
  public static final int abs__screen_action_bar_overlay = 2130903048;
  public static final int abs__screen_simple = 2130903049;
  public static final int abs__simple_spinner_item = 2130903050;
  public static final int address = 2130903051;
  public static final int callfilters = 2130903052;
  public static final int client = 2130903053;
  public static final int contactmenu = 2130903054;
  public static final int contactsettings = 2130903055;
  public static final int custom_notification = 2130903056;
  public static final int customorimport = 2130903057;
  public static final int dialog_color_picker = 2130903058;
  public static final int forward = 2130903059;
  public static final int main = 2130903060;
  public static final int mainlayout = 2130903061;
  public static final int mainsettings = 2130903062;
  public static final int messager = 2130903063;
  public static final int messagerlayout = 2130903064;
  public static final int messagerlayoutbars = 2130903065;
  public static final int messagerlayoutstock = 2130903066;
  public static final int player = 2130903067;
  public static final int smiley = 2130903068;
  public static final int viewer = 2130903069;
  public static final int vpi__tab = 2130903070;
}
