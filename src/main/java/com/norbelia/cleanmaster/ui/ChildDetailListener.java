/*
 * Opens a child's detail intent for a result when its detail icon is tapped, using the activity
 * that the adapter holds weakly.
 */
package com.norbelia.cleanmaster.ui;

import android.content.Intent;
import android.view.View;

import com.norbelia.cleanmaster.Child;

import org.holoeverywhere.app.Activity;

final class ChildDetailListener implements View.OnClickListener {
    final ChildListAdapter adapter;
    private final Child child;

    ChildDetailListener(ChildListAdapter adapter, Child child) {
        this.adapter = adapter;
        this.child = child;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = (Activity) this.adapter.activityRef.get();
        Intent intent = this.child.detailIntent;
        // The type's ordinal is the request code, so the activity's result callback can tell which
        // child type the result belongs to.
        int requestCode = this.child.type.ordinal();
        activity.startActivityForResult(intent, requestCode);
    }
}
