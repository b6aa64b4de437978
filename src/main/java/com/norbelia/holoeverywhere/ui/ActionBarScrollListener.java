/*
 * Shows or hides the action bar as the user drags vertically, using the start point, hidden flag
 * and collapse switch held as static fields in UiHelper. Every listener shares those fields, and
 * onTouch returns false so the touched view still gets the event.
 */
package com.norbelia.holoeverywhere.ui;

import com.actionbarsherlock.app.ActionBar;
import android.view.MotionEvent;
import android.view.View;

final class ActionBarScrollListener implements View.OnTouchListener {
	private final ActionBar actionBar;

	ActionBarScrollListener(ActionBar actionBar) {
		this.actionBar = actionBar;
	}

	// Shows the bar when dragging down, hides it when dragging up
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			UiHelper.touchStartY = event.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Raw screen Y is compared with the press point: pressing at 300 and moving to 315
			// gives 15, which is over 10, so a hidden bar is shown.
			if (UiHelper.barHidden && event.getRawY() - UiHelper.touchStartY > 10) {
				actionBar.show();
				UiHelper.barHidden = false;
			}
			// The hide path also needs UiHelper.actionCollapse, so setActionCollapse(false) stops
			// drags from hiding the bar while drags still show it.
			if (!UiHelper.barHidden && UiHelper.touchStartY - event.getRawY() > 10 && UiHelper.actionCollapse) {
				actionBar.hide();
				UiHelper.barHidden = true;
			}
			break;
		}
		return false;
	}
}
