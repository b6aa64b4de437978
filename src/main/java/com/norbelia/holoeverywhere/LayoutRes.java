/*
 * Holds the integer ids of layout resources, one named field per layout, so code such as
 * LinkTextDialog can pass LayoutRes.link_textview to a layout inflater. The class is final, has
 * only static fields and contains no logic beyond the six assignments in its static block. Most
 * ids are compile-time constants, so each caller gets its own copy of the number when it is
 * compiled. The six ids set in the static block are instead read from this class at run time. Ids
 * rise by one in the alphabetical order of the names, with a few numbers skipped.
 */
package com.norbelia.holoeverywhere;

public final class LayoutRes {
    /**
     * Inflate finds a layout only by this number. Each value must therefore equal the id the
     * resource build gives the layout of the same name; a mismatch inflates a different layout or
     * fails at run time.
     */
    public static final int abc_action_bar_decor = 2130903040;
    public static final int abc_action_bar_decor_include = 2130903041;
    public static final int abc_action_bar_decor_overlay = 2130903042;
    public static final int abc_action_bar_home = 2130903043;
    public static final int abc_action_bar_tab = 2130903044;
    public static final int abc_action_bar_tabbar = 2130903045;
    public static final int abc_action_bar_title_item = 2130903046;
    public static final int abc_action_bar_view_list_nav_layout = 2130903047;
    public static final int abc_action_menu_item_layout = 2130903048;
    public static final int abc_action_menu_layout = 2130903049;
    public static final int abc_action_mode_bar = 2130903050;
    public static final int abc_action_mode_close_item = 2130903051;
    public static final int abc_activity_chooser_view = 2130903052;
    public static final int abc_activity_chooser_view_list_item = 2130903053;
    public static final int abc_expanded_menu_layout = 2130903054;
    public static final int abc_list_menu_item_checkbox = 2130903055;
    public static final int abc_list_menu_item_icon = 2130903056;
    public static final int abc_list_menu_item_layout = 2130903057;
    public static final int abc_list_menu_item_radio = 2130903058;
    public static final int abc_popup_menu_item_layout = 2130903059;
    public static final int abc_screen = 2130903060;
    public static final int abc_search_dropdown_item_icons_2line = 2130903061;
    public static final int abc_search_view = 2130903062;
    /**
     * These blank finals are declared without a value and assigned in the static block below, so
     * they are not constant expressions. Callers read the field at run time instead of a copied
     * number, and these fields cannot serve as case labels in a switch.
     */
    public static final int activity_splash;
    public static final int activity_webview;
    public static final int adview_main;
    public static final int alert_dialog_holo = 2130903066;
    public static final int alert_dialog_progress_holo = 2130903067;
    /**
     * No field here takes 2130903068, the number between this id and the one before it; the same
     * holds for 2130903070, 2130903074 and 2130903088. The fields are therefore not a complete
     * run, and a value cannot be inferred from its neighbour's.
     */
    public static final int breadcrumbs_in_fragment = 2130903069;
    public static final int calendar_view = 2130903071;
    public static final int date_picker_dialog = 2130903072;
    public static final int date_picker_holo = 2130903073;
    public static final int drawer_list_item;
    public static final int drawer_main;

    /**
     * This id continues directly after drawer_main's value from the static block, so the blank
     * finals still hold their place in the rising sequence.
     */
    public static final int expandable_list_content = 2130903077;
    public static final int expanded_menu_layout = 2130903078;
    public static final int fragment_bread_crumb_item = 2130903079;
    public static final int fragment_bread_crumbs = 2130903080;
    public static final int grid_content = 2130903081;
    public static final int link_textview;
    public static final int list_content = 2130903083;
    public static final int list_menu_item_checkbox = 2130903084;
    public static final int list_menu_item_icon = 2130903085;
    public static final int list_menu_item_layout = 2130903086;
    public static final int list_menu_item_radio = 2130903087;
    public static final int number_picker_with_selector_wheel = 2130903089;
    public static final int preference_category_holo = 2130903090;
    public static final int preference_child_holo = 2130903091;
    public static final int preference_dialog_edittext = 2130903092;
    public static final int preference_dialog_numberpicker = 2130903093;
    public static final int preference_dialog_seekbar = 2130903094;
    public static final int preference_dialog_seekbar_widget = 2130903095;
    public static final int preference_header_item = 2130903096;
    public static final int preference_holo = 2130903097;
    public static final int preference_information_holo = 2130903098;
    public static final int preference_list_content = 2130903099;
    public static final int preference_list_content_single = 2130903100;
    public static final int preference_list_fragment = 2130903101;
    public static final int preference_widget_checkbox = 2130903102;
    public static final int preference_widget_seekbar = 2130903103;
    public static final int preference_widget_switch = 2130903104;
    public static final int preference_widget_switch_screen = 2130903105;
    public static final int preference_widget_switch_screen_bar = 2130903106;
    public static final int progress_dialog_holo = 2130903107;
    public static final int resolve_list_item = 2130903108;
    public static final int resolver_grid = 2130903109;
    public static final int select_dialog_holo = 2130903110;
    public static final int select_dialog_item_holo = 2130903111;
    public static final int select_dialog_multichoice_holo = 2130903112;
    public static final int select_dialog_singlechoice_holo = 2130903113;
    public static final int simple_dropdown_hint = 2130903114;
    public static final int simple_dropdown_item_1line = 2130903115;
    public static final int simple_list_item_1 = 2130903116;
    public static final int simple_list_item_2 = 2130903117;
    public static final int simple_list_item_2_single_choice = 2130903118;
    public static final int simple_list_item_activated_1 = 2130903119;
    public static final int simple_list_item_activated_2 = 2130903120;
    public static final int simple_list_item_checked = 2130903121;
    public static final int simple_list_item_multiple_choice = 2130903122;
    public static final int simple_list_item_single_choice = 2130903123;
    public static final int simple_spinner_dropdown_item = 2130903124;
    public static final int simple_spinner_item = 2130903125;
    public static final int support_simple_spinner_dropdown_item = 2130903126;
    public static final int tab_swipe = 2130903127;
    public static final int time_picker_dialog = 2130903128;
    public static final int time_picker_holo = 2130903129;
    public static final int umeng_common_download_notification = 2130903130;

    static {
        // Runs once when the class is initialised, before any of these six fields is first read.
        // Each value fits into the same rising sequence between its alphabetical neighbours.
        activity_splash = 2130903063;
        activity_webview = 2130903064;
        adview_main = 2130903065;
        drawer_list_item = 2130903075;
        drawer_main = 2130903076;
        link_textview = 2130903082;
    }
}
