/*
 * Holds int identifiers for dimension resources: action bar height, text sizes and margins, the
 * circle indicator's default radius and stroke width, the title indicator's default paddings,
 * heights and text size, and two further sizes.
 */
package com.viewpagerindicator;

public final class R$dimen {
    public static final int abs__action_bar_default_height = 2131427328;
    public static final int abs__action_bar_subtitle_bottom_margin = 2131427332;
    public static final int abs__action_bar_subtitle_text_size = 2131427330;
    public static final int abs__action_bar_subtitle_top_margin = 2131427331;
    public static final int abs__action_bar_title_text_size = 2131427329;
    /**
     * The circle defaults take 2131427333 and 2131427334, directly after the five abs__ action bar
     * sizes at 2131427328 to 2131427332.
     */
    public static final int default_circle_indicator_radius = 2131427333;
    public static final int default_circle_indicator_stroke_width = 2131427334;
    public static final int default_title_indicator_clip_padding = 2131427335;
    public static final int default_title_indicator_footer_indicator_height = 2131427337;
    public static final int default_title_indicator_footer_indicator_underline_padding = 2131427338;
    /**
     * footer_line_height is numbered below footer_indicator_height although it is listed after it,
     * because the fields are listed by name.
     */
    public static final int default_title_indicator_footer_line_height = 2131427336;
    public static final int default_title_indicator_footer_padding = 2131427339;
    public static final int default_title_indicator_text_size = 2131427340;
    public static final int default_title_indicator_title_padding = 2131427341;
    public static final int default_title_indicator_top_padding = 2131427342;
    public static final int frag_rounding_radius = 2131427343;
    public static final int progress_action_padding = 2131427344;
}
