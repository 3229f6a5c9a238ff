/*
 * Table of fixed int ids stored under descriptive names as static fields of one final class.
 */
package unnamed;

public final class ViewIds {
    /**
     * Fields with an initializer are compile-time constants, so code that uses them copies in the
     * value when it is built. After any change to a value, every such user must be recompiled.
     */
    public static final int action_container = 2131296289;
    public static final int action_divider = 2131296291;
    public static final int action_image = 2131296296;
    public static final int action_text = 2131296307;
    public static final int actions = 2131296309;
    public static final int async = 2131296352;
    public static final int blocking = 2131296385;
    public static final int chronometer = 2131296523;
    public static final int forever = 2131296654;
    public static final int ghost_view = 2131296662;
    public static final int icon = 2131296682;
    public static final int icon_group = 2131296684;
    public static final int info = 2131296722;
    public static final int italic = 2131296728;
    public static final int line1 = 2131296765;
    public static final int line3 = 2131296766;
    public static final int normal = 2131296924;
    public static final int notification_background = 2131296925;
    public static final int notification_main_column = 2131296926;
    public static final int notification_main_column_container = 2131296927;
    public static final int parent_matrix = 2131296938;
    public static final int right_icon = 2131296968;
    public static final int right_side = 2131296971;
    public static final int save_image_matrix = 2131296979;
    /**
     * This field and two others get their values in the static block below, so they are not
     * constant expressions. They are read at run time and cannot serve as switch case labels.
     */
    public static final int save_non_transition_alpha;
    public static final int save_scale_type = 2131296981;
    public static final int tag_transition_group = 2131297089;
    public static final int text = 2131297091;
    public static final int text2 = 2131297092;
    public static final int time = 2131297102;
    public static final int title = 2131297104;
    public static final int transition_current_scene;
    public static final int transition_layout_save;
    public static final int transition_position = 2131297126;
    public static final int transition_scene_layoutid_cache = 2131297127;
    public static final int transition_transform = 2131297128;

    static {
        // Each of these blank finals must be assigned exactly once in this block, or the class
        // does not compile.
        save_non_transition_alpha = 2131296980;
        transition_current_scene = 2131297124;
        transition_layout_save = 2131297125;
    }
}
