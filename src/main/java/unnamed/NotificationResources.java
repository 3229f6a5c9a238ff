/*
 * Holds a single compile-time int constant named status_bar_notification_info_maxnum.
 */
package unnamed;

public final class NotificationResources {
    public static final int status_bar_notification_info_maxnum = 0x7f0a000a;
}
