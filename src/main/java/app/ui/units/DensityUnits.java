/*
 * Converts between dp and px with the system display density: at density 2.0, 8dp becomes 16px.
 */
package app.ui.units;

import android.content.res.Resources;

public abstract class DensityUnits {
    public static final float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static final float pxToDp(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }
}
