/*
 * Six int constants under notification-prefixed names; as static final primitives they are inlined
 * into callers at compile time, so changed values need callers recompiled.
 */
package unnamed;

public final class NotificationResources2 {
    public static final int notification_action = 2131427598;
    public static final int notification_action_tombstone = 2131427599;
    public static final int notification_template_custom_big = 2131427606;
    public static final int notification_template_icon_group = 2131427607;
    public static final int notification_template_part_chronometer = 2131427611;
    public static final int notification_template_part_time = 2131427612;
}
