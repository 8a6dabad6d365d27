// Stand-in for the ads SDK's reward video request.
package com.ss.union.sdk.ad.dto;

public class LGRewardVideoAdDTO extends LGBaseConfigAdDTO {

    public String rewardName;

    public int rewardAmount;

    public int videoPlayOrientation;

    public boolean isExpressAd;
}
