/*
 * Outcome of setComponentState: the state verdict, the root flag and any error text.
 */
package com.norbelia.shell;

public final class ShellResult {

    public String exception;

    public boolean forceChangeSuccess;

    public boolean ret;

    public boolean accessGiven;

}
