// Stand-in for Material's RippleUtils under the name the button copy calls: sanitizeColor = sanitizeRippleDrawableColor.
package ripple;

import android.content.res.ColorStateList;

public final class RippleUtils {
    private RippleUtils() {
    }

    public static ColorStateList sanitizeColor(ColorStateList rippleColor) {
        return com.google.android.material.ripple.RippleUtils.sanitizeRippleDrawableColor(rippleColor);
    }
}
