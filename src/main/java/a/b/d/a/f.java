/*
 * Holds only public static final int constants, one per name, with no methods and no lookup;
 * callers read the fields directly. Each value is a compile-time constant, so the Java compiler
 * copies it into every class that reads it, and a number changed here has no effect on code that
 * is not recompiled. Values rise strictly down the list as the names run in character order, which
 * also keeps every value distinct.
 */
package a.b.d.a;

/**
 * Final and made of static fields only; code that needs a name back from a number has to scan the
 * fields itself, since nothing here maps values to names.
 */
public final class f {
    /**
     * The first eighteen fields, action_bar through actions, take consecutive values from
     * 2131165195 to 2131165212, so each sits exactly one above the field before it.
     */
    public static final int action_bar = 2131165195;
    public static final int action_bar_activity_content = 2131165196;
    public static final int action_bar_container = 2131165197;
    public static final int action_bar_root = 2131165198;
    public static final int action_bar_spinner = 2131165199;
    public static final int action_bar_subtitle = 2131165200;
    public static final int action_bar_title = 2131165201;
    public static final int action_container = 2131165202;
    public static final int action_context_bar = 2131165203;
    public static final int action_divider = 2131165204;
    public static final int action_image = 2131165205;
    public static final int action_menu_divider = 2131165206;
    public static final int action_menu_presenter = 2131165207;
    public static final int action_mode_bar = 2131165208;
    public static final int action_mode_bar_stub = 2131165209;
    public static final int action_mode_close_button = 2131165210;
    public static final int action_text = 2131165211;
    public static final int actions = 2131165212;
    public static final int activity_chooser_view_content = 2131165213;
    public static final int add = 2131165214;
    public static final int alertTitle = 2131165215;
    /**
     * The numbers are not dense: alertTitle is 2131165215 and async is 2131165222, a step of
     * seven, so a value cannot be worked out from a field's position in the list.
     */
    public static final int async = 2131165222;
    public static final int blocking = 2131165230;
    public static final int bottom = 2131165231;
    public static final int buttonPanel = 2131165233;
    public static final int checkbox = 2131165240;
    public static final int chronometer = 2131165241;
    public static final int content = 2131165245;
    public static final int contentPanel = 2131165246;
    public static final int custom = 2131165248;
    public static final int customPanel = 2131165249;
    public static final int decor_content_parent = 2131165252;
    public static final int default_activity_button = 2131165253;
    public static final int edit_query = 2131165270;
    public static final int end = 2131165271;
    public static final int expand_activities_button = 2131165272;
    public static final int expanded_menu = 2131165273;
    /**
     * Gaps vary in size; forever at 2131165278 and group_divider at 2131165282 differ by four.
     */
    public static final int forever = 2131165278;
    public static final int group_divider = 2131165282;
    public static final int home = 2131165285;
    public static final int icon = 2131165288;
    public static final int icon_group = 2131165289;
    public static final int image = 2131165293;
    public static final int info = 2131165295;
    public static final int italic = 2131165297;
    public static final int left = 2131165301;
    public static final int line1 = 2131165302;
    public static final int line3 = 2131165303;
    public static final int listMode = 2131165305;
    public static final int list_item = 2131165306;
    public static final int message = 2131165308;
    public static final int multiply = 2131165311;
    public static final int none = 2131165313;
    public static final int normal = 2131165314;
    public static final int notification_background = 2131165315;
    public static final int notification_main_column = 2131165316;
    public static final int notification_main_column_container = 2131165317;
    public static final int parentPanel = 2131165320;
    public static final int progress_circular = 2131165329;
    public static final int progress_horizontal = 2131165330;
    public static final int radio = 2131165331;
    public static final int right = 2131165335;
    public static final int right_icon = 2131165336;
    public static final int right_side = 2131165337;
    public static final int screen = 2131165339;
    public static final int scrollIndicatorDown = 2131165340;
    public static final int scrollIndicatorUp = 2131165341;
    public static final int scrollView = 2131165342;
    /**
     * The ten search_ fields run without a gap from 2131165343 to 2131165352, one per name in
     * character order.
     */
    public static final int search_badge = 2131165343;
    public static final int search_bar = 2131165344;
    public static final int search_button = 2131165345;
    public static final int search_close_btn = 2131165346;
    public static final int search_edit_frame = 2131165347;
    public static final int search_go_btn = 2131165348;
    public static final int search_mag_icon = 2131165349;
    public static final int search_plate = 2131165350;
    public static final int search_src_text = 2131165351;
    public static final int search_voice_btn = 2131165352;
    public static final int select_dialog_listview = 2131165353;
    public static final int shortcut = 2131165354;
    public static final int spacer = 2131165359;
    public static final int split_action_bar = 2131165361;
    public static final int src_atop = 2131165365;
    public static final int src_in = 2131165366;
    public static final int src_over = 2131165367;
    public static final int start = 2131165369;
    public static final int submenuarrow = 2131165375;
    public static final int submit_area = 2131165376;
    public static final int tabMode = 2131165377;
    /**
     * The three tag_ fields take 2131165378 to 2131165380 in a row, directly after tabMode at
     * 2131165377.
     */
    public static final int tag_transition_group = 2131165378;
    public static final int tag_unhandled_key_event_manager = 2131165379;
    public static final int tag_unhandled_key_listeners = 2131165380;
    public static final int text = 2131165381;
    public static final int text2 = 2131165382;
    public static final int textSpacerNoButtons = 2131165383;
    public static final int textSpacerNoTitle = 2131165384;
    public static final int time = 2131165385;
    public static final int title = 2131165386;
    /**
     * Mixed case sorts by character code, so titleDividerNoCustom, with its capital D, comes
     * before title_template at 2131165388.
     */
    public static final int titleDividerNoCustom = 2131165387;
    public static final int title_template = 2131165388;
    public static final int top = 2131165390;
    public static final int topPanel = 2131165391;
    public static final int uniform = 2131165395;
    public static final int up = 2131165396;
    /**
     * wrap_content holds the highest value, 2131165402, as the last name in character order; a
     * name inserted out of that order would break the rising sequence the list now keeps.
     */
    public static final int wrap_content = 2131165402;
}
