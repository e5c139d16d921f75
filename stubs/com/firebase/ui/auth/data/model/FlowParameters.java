/*
 * Stand-in for FirebaseUI Auth's FlowParameters (not served here): the sign-in screen's settings.
 * The stand-in screen shows no UI and offers no provider choice, so none of them is kept.
 */
package com.firebase.ui.auth.data.model;

import com.firebase.ui.auth.AuthUI;

import java.util.List;

public class FlowParameters {
    public FlowParameters(String appName, List<AuthUI.IdpConfig> providers, int themeId, int logoId,
            String termsOfServiceUrl, String privacyPolicyUrl, boolean enableCredentials, boolean enableHints,
            boolean enableAnonymousUpgrade, boolean alwaysShowProviderChoice, String emailLink, Object authMethodPickerLayout) {
    }
}
