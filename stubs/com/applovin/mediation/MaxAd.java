/*
 * Stand-in for AppLovin MAX's MaxAd (not served here). No ad ever fills, so nothing makes one.
 */
package com.applovin.mediation;

public interface MaxAd {
    String getNetworkName();

    MaxAdFormat getFormat();

    String getAdUnitId();

    double getRevenue();
}
