/*
 * Callback ChildListAdapter uses to tell its activity the position of each group it creates.
 */
package com.norbelia.cleanmaster.ui;

public abstract interface GroupAddedListener {
	public abstract void groupAdd(int groupPosition);
}
