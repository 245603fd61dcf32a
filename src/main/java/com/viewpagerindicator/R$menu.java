/*
 * Holds integer IDs for three menu resources, consecutive values from 2131623936 upward.
 */
package com.viewpagerindicator;

public final class R$menu
{
  public static final int contact_settings_activity = 2131623936;
  public static final int main_activity = 2131623937;
  public static final int messager_activity = 2131623938;
}
