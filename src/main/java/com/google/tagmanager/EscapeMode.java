/*
 * Enumerates three escape modes, NONE, URL and BACKSLASH; nothing here attaches behaviour to them.
 */
package com.google.tagmanager;

enum EscapeMode {
   NONE,
   URL,
   BACKSLASH;
}
