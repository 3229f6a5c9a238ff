/*
 * Groups int constants under notification-related names. The values are consecutive, each one
 * greater by one than the constant before it, in declaration order.
 */
package unnamed;

public final class NotificationIds2 {

    public static final int notification_action_background = 2131230908;
    public static final int notification_bg = 2131230909;
    public static final int notification_bg_low = 2131230910;
    public static final int notification_bg_low_normal = 2131230911;
    public static final int notification_bg_low_pressed = 2131230912;
    public static final int notification_bg_normal = 2131230913;
    public static final int notification_bg_normal_pressed = 2131230914;
    public static final int notification_icon_background = 2131230915;
    public static final int notification_template_icon_bg = 2131230916;
    public static final int notification_template_icon_low_bg = 2131230917;
    public static final int notification_tile_bg = 2131230918;
    public static final int notify_panel_notification_icon_bg = 2131230919;
}
