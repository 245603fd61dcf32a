/*
 * Three int constants numbered one apart from 2131296256, a range above every value in R$id.
 */
package com.viewpagerindicator;

public final class R$integer {
    public static final int abs__max_action_buttons = 2131296256;
    public static final int default_circle_indicator_orientation = 2131296257;
    public static final int default_title_indicator_footer_indicator_style = 2131296258;
}
