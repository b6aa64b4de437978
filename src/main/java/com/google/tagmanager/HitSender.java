/*
 * Sends one hit URL and reports success as a boolean; it also has a testing URL wrap setting.
 */
package com.google.tagmanager;

abstract interface HitSender
{
	  abstract boolean sendHit(String hitUrl);
	  abstract void setUrlWrapModeForTesting(String urlPrefix, String wrapUrl);
}
