// Stand-in for the ads and sign-in SDK's dimension helper: it converts with the context's display
// density.
package com.ss.union.gamecommon.util;

import android.content.Context;

public class DimensionUtils {

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
