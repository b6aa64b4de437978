/*
 * Declares an empty final class with no fields or methods.
 */
package com.norbelia.holoeverywhere;

public final class Placeholder {
}
