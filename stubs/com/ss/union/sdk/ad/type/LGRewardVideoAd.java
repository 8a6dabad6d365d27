// Stand-in for the ads SDK's reward video: showing it plays the video to its end at once and
// verifies the reward that its request names.
package com.ss.union.sdk.ad.type;

import android.app.Activity;

import com.ss.union.sdk.ad.dto.LGRewardVideoAdDTO;

public class LGRewardVideoAd {

    private final LGRewardVideoAdDTO dto;

    private InteractionCallback callback;

    public LGRewardVideoAd(LGRewardVideoAdDTO dto) {
        this.dto = dto;
    }

    public void setInteractionCallback(InteractionCallback callback) {
        this.callback = callback;
    }

    public void showRewardVideoAd(Activity activity) {
        callback.onAdShow();
        callback.onVideoComplete();
        callback.onRewardVerify(true, dto.rewardAmount, dto.rewardName);
        callback.onAdClose();
    }

    public interface InteractionCallback {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onRewardVerify(boolean isValid, int rewardAmount, String broadcastRewardMessage);
        void onSkippedVideo();
    }
}
