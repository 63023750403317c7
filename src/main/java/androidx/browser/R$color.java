/*
 * Holds integer identifiers for color resources as compile-time constants, which other code reads
 * through static field access.
 */
package androidx.browser;

public final class R$color {
    public static final int browser_actions_bg_grey = 2131034151;
    public static final int browser_actions_divider_color = 2131034152;
    public static final int browser_actions_text_color = 2131034153;
    public static final int browser_actions_title_color = 2131034154;
    public static final int notification_action_color_filter = 2131034213;
    public static final int notification_icon_bg_color = 2131034214;
    public static final int ripple_material_light = 2131034225;
    public static final int secondary_text_default_material_light = 2131034227;

    /**
     * The private constructor keeps the class from being instantiated, since it only carries
     * constants.
     */
    private R$color() {
    }
}
