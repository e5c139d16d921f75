/*
 * Stand-in for AppLovin MAX's MaxReward (not served here). No ad ever fills, so nothing makes one.
 */
package com.applovin.mediation;

public interface MaxReward {
}
