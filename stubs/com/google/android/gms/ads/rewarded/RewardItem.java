// Stand-in for a Mobile Ads reward, not the real service.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
    /** The reward of every stand-in rewarded unit: 10 "coins". */
    public static final RewardItem UNIT_REWARD = new RewardItem(10, "coins");

    private final int amount;
    private final String type;

    private RewardItem(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }
}
