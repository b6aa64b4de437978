/*
 * Builds each dialog type in the package and packs its inputs into an argument Bundle, under the
 * keys that the dialog's prepareBuilder or onCreateDialog reads later. Each method returns a fresh
 * instance that is not yet shown; the caller still sets buttons or listeners and shows it. An int
 * passed as title, content or icon is a resource id, and 0 means none because the readers skip ids
 * that are not above zero. A String is taken as literal text. Shorter overloads pass 0 for the
 * icon, and progress dialogs also get 0 for the title.
 */
package com.norbelia.holoeverywhere.dialog;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DialogFactory {

    public static MessageDialog newAlertDialog(int title, String content) {
        return newAlertDialog(0, title, content);
    }

    public static MessageDialog newAlertDialog(int title, int content) {
        return newAlertDialog(0, title, content);
    }

    public static MessageDialog newAlertDialog(int icon, int title, int content) {
        MessageDialog dialog = new MessageDialog();
        Bundle args = new Bundle();
        args.putInt(BaseDialog.ICON, icon);
        args.putInt(BaseDialog.TITLE, title);
        args.putInt(BaseDialog.MESSAGE, content);

        dialog.setArguments(args);
        return dialog;
    }

    public static MessageDialog newAlertDialog(int icon, int title, String content) {
        MessageDialog dialog = new MessageDialog();
        Bundle args = new Bundle();
        args.putInt(BaseDialog.ICON, icon);
        args.putInt(BaseDialog.TITLE, title);
        args.putString(BaseDialog.MESSAGE, content);

        dialog.setArguments(args);
        return dialog;
    }

    public static CheckBoxDialog newCheckBoxDialog(int title, Object content, CheckBoxData... data) {
        // Arrays.asList only wraps the varargs array; the List overload then copies it into the
        // ArrayList that the Bundle needs.
        List<CheckBoxData> list = Arrays.asList(data);

        return newCheckBoxDialog(title, content, list);
    }

    public static CheckBoxDialog newCheckBoxDialog(int title, Object content, List<CheckBoxData> data) {
        CheckBoxDialog dialog = new CheckBoxDialog();
        Bundle args = new Bundle();
        args.putInt(BaseDialog.ICON, 0);
        args.putInt(BaseDialog.TITLE, title);

        // The dialog is not attached yet, so a string resource id (0 for none) is resolved later in prepareBuilder
        if (content instanceof Integer && Integer.parseInt(content.toString()) >= 0) {
            args.putInt(BaseDialog.MESSAGE, Integer.parseInt(content.toString()));
        } else {
            args.putString(BaseDialog.MESSAGE, content.toString());
        }

        // putParcelableArrayList takes an ArrayList, so the incoming List is copied; CheckBoxData
        // must be Parcelable for the Bundle to hold it.
        ArrayList<CheckBoxData> array = new ArrayList<CheckBoxData>(data);
        args.putParcelableArrayList(CheckBoxDialog.CHECKBOX_DATA, array);

        dialog.setArguments(args);
        return dialog;
    }

    /**
     * value becomes the starting text of the editable field.
     */
    public static EditTextDialog newEditDialog(int icon, int title, String value) {
        EditTextDialog dialog = new EditTextDialog();
        Bundle args = new Bundle();
        args.putInt(BaseDialog.ICON, icon);
        args.putInt(BaseDialog.TITLE, title);
        args.putString(BaseDialog.MESSAGE, value);

        dialog.setArguments(args);
        return dialog;
    }

    /**
     * The title here is literal text, and no MESSAGE is stored, so the field starts empty.
     */
    public static EditTextDialog newEditDialog(int icon, String title) {
        EditTextDialog dialog = new EditTextDialog();
        Bundle args = new Bundle();
        args.putInt(BaseDialog.ICON, icon);
        args.putString(BaseDialog.TITLE, title);

        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Icon and title are both 0, so only the spinner and the content show.
     */
    public static ProgressDialogFragment newIndeterminateProgressDialog(String content) {
        return newIndeterminateProgressDialog(0, 0, content);
    }

    public static ProgressDialogFragment newIndeterminateProgressDialog(int content) {
        return newIndeterminateProgressDialog(0, 0, content);
    }

    public static ProgressDialogFragment newIndeterminateProgressDialog(int icon, int title, String content) {
        ProgressDialogFragment dialog = new ProgressDialogFragment();
        Bundle args = new Bundle();
        args.putInt(BaseDialog.ICON, icon);
        args.putInt(BaseDialog.TITLE, title);
        args.putString(BaseDialog.MESSAGE, content);

        dialog.setArguments(args);
        return dialog;
    }

    public static ProgressDialogFragment newIndeterminateProgressDialog(int icon, int title, int content) {
        ProgressDialogFragment dialog = new ProgressDialogFragment();
        Bundle args = new Bundle();
        args.putInt(BaseDialog.ICON, icon);
        args.putInt(BaseDialog.TITLE, title);
        args.putInt(BaseDialog.MESSAGE, content);

        dialog.setArguments(args);
        return dialog;
    }

    public static LinkTextDialog newLinkTextDialog(int icon, int title, int content) {
        LinkTextDialog dialog = new LinkTextDialog();
        Bundle args = new Bundle();
        args.putInt(BaseDialog.ICON, icon);
        args.putInt(BaseDialog.TITLE, title);
        args.putInt(BaseDialog.MESSAGE, content);

        dialog.setArguments(args);
        return dialog;
    }

    public static LinkTextDialog newLinkTextDialog(int icon, int title, String content) {
        LinkTextDialog dialog = new LinkTextDialog();
        Bundle args = new Bundle();
        args.putInt(BaseDialog.ICON, icon);
        args.putInt(BaseDialog.TITLE, title);
        args.putString(BaseDialog.MESSAGE, content);

        dialog.setArguments(args);
        return dialog;
    }

    /**
     * array is a string-array resource id and viewResId is the layout for each row. ListDialog
     * tells this form apart from the String form because the stored value is an Integer.
     */
    public static ListDialog newListDialog(int icon, int title, int viewResId, int array) {
        ListDialog dialog = new ListDialog();
        Bundle args = new Bundle();
        args.putInt(BaseDialog.ICON, icon);
        args.putInt(BaseDialog.TITLE, title);
        args.putInt(ListDialog.ARRAY, array);
        args.putInt(ListDialog.VIEW_RESID, viewResId);

        dialog.setArguments(args);
        return dialog;
    }

    /**
     * viewResId must contain a view with id android.R.id.text1, which ListDialog's adapter fills
     * with each string.
     */
    public static ListDialog newListDialog(int icon, int title, int viewResId, String... array) {
        ListDialog dialog = new ListDialog();
        Bundle args = new Bundle();
        args.putInt(BaseDialog.ICON, icon);
        args.putInt(BaseDialog.TITLE, title);
        args.putStringArray(ListDialog.ARRAY, array);
        args.putInt(ListDialog.VIEW_RESID, viewResId);

        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Uses the platform single-choice row layout and marks the list as single-choice. checkedItem
     * is the index shown as selected, so 2 with items "a", "b", "c" preselects "c".
     */
    public static ListDialog newSingleChoiceListDialog(int icon, int title, int checkedItem, String... array) {
        ListDialog dialog = new ListDialog();
        Bundle args = new Bundle();
        args.putInt(BaseDialog.ICON, icon);
        args.putInt(BaseDialog.TITLE, title);
        args.putStringArray(ListDialog.ARRAY, array);
        args.putInt(ListDialog.VIEW_RESID, android.R.layout.simple_list_item_single_choice);
        args.putBoolean(ListDialog.SINGLE_CHOICE, true);
        args.putInt(ListDialog.CHECKED_ITEM, checkedItem);

        dialog.setArguments(args);
        return dialog;
    }
}
