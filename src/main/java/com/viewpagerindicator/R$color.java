/*
 * Holds int identifiers for color resources: the default fill, page and stroke colors of the
 * circle indicator, the default footer, selected and text colors of the title indicator, and named
 * palette colors. They are static final constants, so code reading them keeps copies until
 * recompiled.
 */
package com.viewpagerindicator;

public final class R$color {
    /**
     * abs__item_bg, the two tab text colors and the two vpi__ theme colors take the top values
     * 2131230740 to 2131230744, while abs__item_focused sits at the bottom at 2131230720.
     */
    public static final int abs__item_bg = 2131230740;
    public static final int abs__item_focused = 2131230720;
    public static final int abs__tab_text_color_dark = 2131230741;
    public static final int abs__tab_text_color_light = 2131230742;
    public static final int android_green = 2131230736;
    public static final int background = 2131230739;
    /**
     * The circle and title indicator defaults run from 2131230729 to 2131230734, with the three
     * circle colors first and the three title colors after.
     */
    public static final int default_circle_indicator_fill_color = 2131230729;
    public static final int default_circle_indicator_page_color = 2131230730;
    public static final int default_circle_indicator_stroke_color = 2131230731;
    public static final int default_title_indicator_footer_color = 2131230732;
    public static final int default_title_indicator_selected_color = 2131230733;
    public static final int default_title_indicator_text_color = 2131230734;
    public static final int honeycombish_blue = 2131230737;
    public static final int soft_grey = 2131230738;
    public static final int transparent = 2131230735;
    public static final int vpi__background_holo_dark = 2131230721;
    public static final int vpi__background_holo_light = 2131230722;
    public static final int vpi__bright_foreground_disabled_holo_dark = 2131230725;
    public static final int vpi__bright_foreground_disabled_holo_light = 2131230726;
    public static final int vpi__bright_foreground_holo_dark = 2131230723;
    public static final int vpi__bright_foreground_holo_light = 2131230724;
    public static final int vpi__bright_foreground_inverse_holo_dark = 2131230727;
    public static final int vpi__bright_foreground_inverse_holo_light = 2131230728;
    public static final int vpi__dark_theme = 2131230743;
    public static final int vpi__light_theme = 2131230744;
}
