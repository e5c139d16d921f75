/*
 * Stand-in for AppLovin MAX's MaxError implementation (not served here): the no-fill error every
 * ad load ends with.
 */
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxError;

public class MaxErrorImpl implements MaxError {
    public final int code;
    public final String message;

    public MaxErrorImpl(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String getAdLoadFailureInfo() {
        return code + " " + message;
    }
}
