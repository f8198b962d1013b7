// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (play-services-ads is not served by the registry): never called: no rewarded ad is ever shown.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
