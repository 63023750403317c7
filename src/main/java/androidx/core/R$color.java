/*
 * Lists integer identifiers for color resources as constants; notification_action_color_filter and
 * notification_icon_bg_color carry the same values as in the androidx.browser color table.
 */
package androidx.core;

public final class R$color {
    public static final int androidx_core_ripple_material_light = 2131034139;
    public static final int androidx_core_secondary_text_default_material_light = 2131034140;
    public static final int call_notification_answer_color = 2131034157;
    public static final int call_notification_decline_color = 2131034158;
    public static final int notification_action_color_filter = 2131034213;
    public static final int notification_icon_bg_color = 2131034214;

    private R$color() {
    }
}
