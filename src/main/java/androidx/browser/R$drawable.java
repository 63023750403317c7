/*
 * Maps drawable resource names to integer identifiers as constants; every entry here has the same
 * name and value as an entry in the androidx.core drawable table, so both classes yield equal
 * identifiers.
 */
package androidx.browser;

public final class R$drawable {
    /**
     * The twelve identifiers run consecutively upward from this one, in alphabetical order of
     * name.
     */
    public static final int notification_action_background = 2131165344;
    public static final int notification_bg = 2131165345;
    public static final int notification_bg_low = 2131165346;
    public static final int notification_bg_low_normal = 2131165347;
    public static final int notification_bg_low_pressed = 2131165348;
    public static final int notification_bg_normal = 2131165349;
    public static final int notification_bg_normal_pressed = 2131165350;
    public static final int notification_icon_background = 2131165351;
    public static final int notification_template_icon_bg = 2131165352;
    public static final int notification_template_icon_low_bg = 2131165353;
    public static final int notification_tile_bg = 2131165354;
    public static final int notify_panel_notification_icon_bg = 2131165355;

    private R$drawable() {
    }
}
