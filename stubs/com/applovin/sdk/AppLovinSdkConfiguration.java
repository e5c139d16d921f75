/*
 * Stand-in for AppLovin MAX's AppLovinSdkConfiguration (not served here); callers read nothing
 * from it.
 */
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
