/*
 * Holds int resource identifiers as named compile-time constants, so code can look up each entry
 * by name. Each field is static final and set from a literal, so javac copies the value into every
 * class that reads it. A changed number therefore takes effect only in classes recompiled against
 * this one.
 */
package com.norbelia.holoeverywhere;

public final class ColorResources {
    // aapt-generated resources map
    public static final int abc_search_url_text_holo = 2131230796;
    public static final int abc_search_url_text_normal = 2131230743;
    public static final int abc_search_url_text_pressed = 2131230745;
    public static final int abc_search_url_text_selected = 2131230744;
    /**
     * Dark and light pairs, here and below, are separate constants. Code that picks by theme, for
     * example from the ThemeManager.LIGHT or DARK value of AppPreferences.getTheme, must choose
     * the matching name itself.
     */
    public static final int background_dark = 2131230758;
    public static final int background_holo_dark = 2131230768;
    public static final int background_holo_light = 2131230769;
    public static final int background_light = 2131230759;
    public static final int bright_foreground_dark = 2131230760;
    public static final int bright_foreground_dark_disabled = 2131230762;
    public static final int bright_foreground_dark_inverse = 2131230764;
    public static final int bright_foreground_disabled_holo_dark = 2131230772;
    public static final int bright_foreground_disabled_holo_light = 2131230773;
    public static final int bright_foreground_holo_dark = 2131230770;
    public static final int bright_foreground_holo_light = 2131230771;
    public static final int bright_foreground_inverse_holo_dark = 2131230774;
    public static final int bright_foreground_inverse_holo_light = 2131230775;
    public static final int bright_foreground_light = 2131230761;
    public static final int bright_foreground_light_disabled = 2131230763;
    public static final int bright_foreground_light_inverse = 2131230765;
    public static final int common_action_bar_splitter = 2131230729;
    /**
     * The sign-in button text comes in a dark set and a light set, each with default, pressed,
     * disabled and focused states. A default background entry follows, and the group ends with one
     * combined dark entry and one combined light entry.
     */
    public static final int common_signin_btn_dark_text_default = 2131230720;
    public static final int common_signin_btn_dark_text_disabled = 2131230722;
    public static final int common_signin_btn_dark_text_focused = 2131230723;
    public static final int common_signin_btn_dark_text_pressed = 2131230721;
    public static final int common_signin_btn_default_background = 2131230728;
    public static final int common_signin_btn_light_text_default = 2131230724;
    public static final int common_signin_btn_light_text_disabled = 2131230726;
    public static final int common_signin_btn_light_text_focused = 2131230727;
    public static final int common_signin_btn_light_text_pressed = 2131230725;
    public static final int common_signin_btn_text_dark = 2131230797;
    public static final int common_signin_btn_text_light = 2131230798;
    public static final int darkgray = 2131230791;
    public static final int dim_foreground_dark = 2131230766;
    public static final int dim_foreground_dark_inverse = 2131230767;
    public static final int dim_foreground_disabled_holo_dark = 2131230777;
    public static final int dim_foreground_disabled_holo_light = 2131230781;
    public static final int dim_foreground_holo_dark = 2131230776;
    public static final int dim_foreground_holo_light = 2131230780;
    public static final int dim_foreground_inverse_disabled_holo_dark = 2131230779;
    public static final int dim_foreground_inverse_disabled_holo_light = 2131230783;
    public static final int dim_foreground_inverse_holo_dark = 2131230778;
    public static final int dim_foreground_inverse_holo_light = 2131230782;
    public static final int dimgray = 2131230792;
    public static final int expandListBackground = 2131230794;
    public static final int expandListBackgroundLight = 2131230795;
    public static final int green = 2131230790;
    public static final int highlighted_text_holo_dark = 2131230786;
    public static final int highlighted_text_holo_light = 2131230787;
    public static final int hint_foreground_holo_dark = 2131230784;
    public static final int hint_foreground_holo_light = 2131230785;
    /**
     * In the holo palette each hue has exactly a light entry and a dark entry, except blue, which
     * also has a bright one.
     */
    public static final int holo_blue_bright = 2131230756;
    public static final int holo_blue_dark = 2131230749;
    public static final int holo_blue_light = 2131230746;
    public static final int holo_green_dark = 2131230750;
    public static final int holo_green_light = 2131230747;
    public static final int holo_orange_dark = 2131230755;
    public static final int holo_orange_light = 2131230754;
    public static final int holo_purple_dark = 2131230753;
    public static final int holo_purple_light = 2131230752;
    public static final int holo_red_dark = 2131230751;
    public static final int holo_red_light = 2131230748;
    public static final int link_text_holo_dark = 2131230788;
    public static final int link_text_holo_light = 2131230789;
    /**
     * Text entries are split by level (primary, secondary, tertiary) and by holo dark or light.
     * Primary also has nodisable and disable_only variants, and secondary has a nodisable one.
     */
    public static final int primary_text_disable_only_holo_dark = 2131230799;
    public static final int primary_text_disable_only_holo_light = 2131230800;
    public static final int primary_text_holo_dark = 2131230801;
    public static final int primary_text_holo_light = 2131230802;
    public static final int primary_text_nodisable_holo_dark = 2131230803;
    public static final int primary_text_nodisable_holo_light = 2131230804;
    public static final int secondary_text_holo_dark = 2131230805;
    public static final int secondary_text_holo_light = 2131230806;
    public static final int secondary_text_nodisable_holo_dark = 2131230807;
    public static final int secondary_text_nodisable_holo_light = 2131230808;
    public static final int tertiary_text_holo_dark = 2131230809;
    public static final int tertiary_text_holo_light = 2131230810;
    public static final int transparent = 2131230757;
    /**
     * Entries with the wallet_ prefix are constants distinct from the unprefixed holo names of the
     * same shape, so swapping one for the other changes which resource is looked up.
     */
    public static final int wallet_bright_foreground_disabled_holo_light = 2131230735;
    public static final int wallet_bright_foreground_holo_dark = 2131230730;
    public static final int wallet_bright_foreground_holo_light = 2131230736;
    public static final int wallet_dim_foreground_disabled_holo_dark = 2131230732;
    public static final int wallet_dim_foreground_holo_dark = 2131230731;
    public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 2131230734;
    public static final int wallet_dim_foreground_inverse_holo_dark = 2131230733;
    public static final int wallet_highlighted_text_holo_dark = 2131230740;
    public static final int wallet_highlighted_text_holo_light = 2131230739;
    public static final int wallet_hint_foreground_holo_dark = 2131230738;
    public static final int wallet_hint_foreground_holo_light = 2131230737;
    public static final int wallet_holo_blue_light = 2131230741;
    public static final int wallet_link_text_light = 2131230742;
    public static final int wallet_primary_text_holo_light = 2131230811;
    public static final int wallet_secondary_text_holo_dark = 2131230812;
    public static final int whitesmoke = 2131230793;
}
