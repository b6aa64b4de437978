/*
 * Enumerates the kinds of cleanable item that Child and History store to choose behaviour.
 */
package com.norbelia.cleanmaster;

public enum CleanItemType {
	CALL_INCOMING, CALL_OUTGOING, CALL_MISSED, CALL_REFUSE, CALL_FREQ, CALL_FAV,
	SMS,
	GOOGLE_MAP, GOOGLE_PLAY, GOOGLE_MAIL, GOOGLE_EARTH, GOOGLE_TALK, GOOGLE_BROWSER, CHROME_BROWSER, CLIPBOARD, APPMASTER, CACHE;
}
