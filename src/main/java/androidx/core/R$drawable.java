/*
 * Lists integer identifiers for drawable resources as constants; the call icons come first, and
 * the notification entries repeat the values of the androidx.browser drawable table under the same
 * names.
 */
package androidx.core;

public final class R$drawable {
    /**
     * The six call icon identifiers run consecutively; values from 2131165329 to 2131165343 do not
     * appear in this class.
     */
    public static final int ic_call_answer = 2131165323;
    public static final int ic_call_answer_low = 2131165324;
    public static final int ic_call_answer_video = 2131165325;
    public static final int ic_call_answer_video_low = 2131165326;
    public static final int ic_call_decline = 2131165327;
    public static final int ic_call_decline_low = 2131165328;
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

    /**
     * A private constructor means the class serves only as a holder of static constants.
     */
    private R$drawable() {
    }
}
