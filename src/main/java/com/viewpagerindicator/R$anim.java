/*
 * Holds int identifiers for animation resources, one constant per animation name, so code can load
 * flip and slide animations by ID.
 */
package com.viewpagerindicator;

public final class R$anim {
    public static final int flip_in = 2130968576;
    public static final int flip_out = 2130968577;
    public static final int left_horflip_in = 2130968578;
    public static final int left_horflip_out = 2130968579;
    public static final int left_in = 2130968580;
    public static final int left_out = 2130968581;
    public static final int right_in = 2130968582;
    public static final int right_out = 2130968583;
}
