/*
 * Switches a drawable between grayscale and full colour by applying a saturation colour matrix as
 * its colour filter: saturation 0 gives grayscale and saturation 1 gives the original colours.
 */
package com.norbelia.holoeverywhere;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;

public final class DrawableUtils {
    public static void setGrayScale(Drawable drawable, boolean grayScale) {
        // mutate() stops the filter from also tinting other drawables that share this one's
        // constant state, such as other copies of the same resource icon.
        drawable.mutate();
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(grayScale ? 0 : 1);
        drawable.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
    }
}
