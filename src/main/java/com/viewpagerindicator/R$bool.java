/*
 * Holds int identifiers for boolean resources, including the circle indicator's default centered
 * and snap flags and the title indicator's default selected-bold flag.
 */
package com.viewpagerindicator;

public final class R$bool {
    public static final int abs__config_allowActionMenuItemTextWithIcon = 2131165184;
    public static final int default_circle_indicator_centered = 2131165185;
    public static final int default_circle_indicator_snap = 2131165186;
    public static final int default_title_indicator_selected_bold = 2131165187;
}
