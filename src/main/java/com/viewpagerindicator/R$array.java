/*
 * Holds int identifiers for two array resources, the smiley names and the smiley texts.
 */
package com.viewpagerindicator;

public final class R$array {
    public static final int default_smiley_names = 2131558401;
    public static final int default_smiley_texts = 2131558400;
}
