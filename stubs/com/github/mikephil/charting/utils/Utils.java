// Stand-in for MPAndroidChart's Utils (MPAndroidChart is not served here): the number formatting the
// chart markers show values with.
package com.github.mikephil.charting.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Chart helpers. */
public final class Utils {

    private Utils() {
    }

    /**
     * The number rounded half up to digitCount decimals, with a dot before them and, when
     * separateThousands is set, a comma between each group of three whole digits.
     */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        BigDecimal rounded = new BigDecimal(Float.toString(number)).setScale(digitCount, RoundingMode.HALF_UP);
        String text = rounded.abs().toPlainString();
        int dot = text.indexOf('.');
        String whole = dot < 0 ? text : text.substring(0, dot);
        String fraction = dot < 0 ? "" : text.substring(dot);
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < whole.length(); i++) {
            if (separateThousands && i > 0 && (whole.length() - i) % 3 == 0) {
                result.append(',');
            }
            result.append(whole.charAt(i));
        }
        String sign = rounded.signum() < 0 ? "-" : "";
        return sign + result + fraction;
    }
}
