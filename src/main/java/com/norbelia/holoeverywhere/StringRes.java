/*
 * Gathers the library's string resource ids under one class, each constant copying the R.string
 * field of the same name, so callers such as MarketUtils.showShareDialog can pass StringRes.share
 * wherever a string id is expected. Nothing here holds text: the words are looked up later, from
 * the resources, by whatever Context reads the id. Each line compiles only while R.string has a
 * field of that exact name, so a resource that is renamed or removed has to change here as well.
 */
package com.norbelia.holoeverywhere;

/**
 * String resource ids used by the library; each value is the id that aapt generates.
 */
public final class StringRes {
    /**
     * The constants run in alphabetical order of their resource names; a new id goes into its
     * place in that order so the list stays easy to scan.
     */
    public static final int activity_not_found = R.string.activity_not_found;
    public static final int choose_share_client = R.string.choose_share_client;
    public static final int click_again_exit = R.string.click_again_exit;
    /**
     * Unit words such as day, hour, min and sec sit beside their _ago forms; both kinds are plain
     * ids here, and which one is used is decided where the id is read.
     */
    public static final int day = R.string.day;
    public static final int days_ago = R.string.days_ago;
    public static final int exit = R.string.exit;
    public static final int hour = R.string.hour;
    public static final int hours_ago = R.string.hours_ago;
    public static final int min = R.string.min;
    public static final int minutes_ago = R.string.minutes_ago;
    public static final int months_ago = R.string.months_ago;
    public static final int more_unlocked_apps = R.string.more_unlocked_apps;
    public static final int notshow_next = R.string.notshow_next;
    public static final int pls_select = R.string.pls_select;
    public static final int promote_appmaster = R.string.promote_appmaster;
    public static final int promote_cleanexpert = R.string.promote_cleanexpert;
    public static final int promote_main = R.string.promote_main;
    public static final int purchase = R.string.purchase;
    public static final int rate = R.string.rate;
    public static final int rate_tips = R.string.rate_tips;
    public static final int sec = R.string.sec;
    public static final int seconds_ago = R.string.seconds_ago;
    /**
     * share is the id MarketUtils.showShareDialog hands to DialogFactory.newListDialog with the
     * share_ways rows.
     */
    public static final int share = R.string.share;
    public static final int share_by_attachment = R.string.share_by_attachment;
    public static final int share_by_link = R.string.share_by_link;
    public static final int unlock = R.string.unlock;
    public static final int unlocker_app_error = R.string.unlocker_app_error;
    public static final int unlocker_buy_tips = R.string.unlocker_buy_tips;
    public static final int unlocker_buy_tips_exit = R.string.unlocker_buy_tips_exit;
    public static final int unlocker_buy_tips_more = R.string.unlocker_buy_tips_more;
    public static final int unlocker_buy_tips_stub = R.string.unlocker_buy_tips_stub;
    public static final int unlocker_google_play_install_first = R.string.unlocker_google_play_install_first;
    public static final int unlocker_invalid_cert = R.string.unlocker_invalid_cert;
    public static final int unlocker_invalid_token = R.string.unlocker_invalid_token;
    public static final int unlocker_invalidate_tips1 = R.string.unlocker_invalidate_tips1;
    public static final int unlocker_notallow = R.string.unlocker_notallow;
    public static final int unlocker_success = R.string.unlocker_success;
    public static final int unlocker_uninstall_and_buy = R.string.unlocker_uninstall_and_buy;
    public static final int unlocker_validating = R.string.unlocker_validating;
    /**
     * years_ago closes the alphabetical run.
     */
    public static final int years_ago = R.string.years_ago;
}
