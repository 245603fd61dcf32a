/*
 * Holds the single integer resource ID for an XML resource file.
 */
package com.viewpagerindicator;

public final class R$xml
{
  public static final int mms_config = 2131034112;
}
