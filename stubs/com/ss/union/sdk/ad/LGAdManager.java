// Stand-in for the ads SDK's ad manager: every request is filled, on the main looper, with a new
// ad for that request.
package com.ss.union.sdk.ad;

import android.os.Handler;
import android.os.Looper;

import com.ss.union.sdk.ad.dto.LGRewardVideoAdDTO;
import com.ss.union.sdk.ad.type.LGRewardVideoAd;

public class LGAdManager {

    public void loadRewardVideoAd(final LGRewardVideoAdDTO dto, final RewardVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardVideoAdLoad(new LGRewardVideoAd(dto));
            }
        });
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoAdLoad(LGRewardVideoAd ad);
    }
}
