// Stand-in for the youth Banner library's BannerConfig (not served in this API): the style and gravity constants the app passes.
package com.youth.banner;

public final class BannerConfig {
    /** Banner style: round page dots. */
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator gravity: centred. */
    public static final int CENTER = 6;

    private BannerConfig() {
    }
}
