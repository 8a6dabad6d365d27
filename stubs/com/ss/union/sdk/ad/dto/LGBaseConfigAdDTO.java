// Stand-in for the ads SDK's ad request.
package com.ss.union.sdk.ad.dto;

import android.content.Context;

/**
 * Holds the request's settings in public fields.
 */
public class LGBaseConfigAdDTO {

    public Context context;

    public String codeID;

    public String userID;

    public ExpectedImageSize expectedImageSize;

    public static class ExpectedImageSize {

        public final int width;

        public final int height;

        public ExpectedImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
