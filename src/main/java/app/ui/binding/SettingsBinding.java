/*
 * Holds the views of the settings screen (fragment_settings): a LinearLayout root, one clickable
 * LinearLayout row per setting, the upgrade label and the value texts shown beside some rows. The
 * constructor takes the views in the layout's id order; the divider is accepted but not kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and set once by the constructor, and the class does no lookups of its own,
 * so whoever builds it must find the views and pass them in the right slots.
 */
public final class SettingsBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    /**
     * Twenty rows, one LinearLayout per setting, sorted by name; this is also the order in which
     * the constructor takes them.
     */
    @NonNull public final LinearLayout rowCountdown;
    @NonNull public final LinearLayout rowDebug;
    @NonNull public final LinearLayout rowDeviceSetting;
    @NonNull public final LinearLayout rowDownloadEngine;
    @NonNull public final LinearLayout rowDownloadMore;
    @NonNull public final LinearLayout rowEngine;
    @NonNull public final LinearLayout rowFeedBack;
    @NonNull public final LinearLayout rowLanguage;
    @NonNull public final LinearLayout rowPolicy;
    @NonNull public final LinearLayout rowProfile;
    @NonNull public final LinearLayout rowRating;
    @NonNull public final LinearLayout rowReminder;
    @NonNull public final LinearLayout rowRestSet;
    @NonNull public final LinearLayout rowRestartProgress;
    @NonNull public final LinearLayout rowShare;
    @NonNull public final LinearLayout rowSound;
    @NonNull public final LinearLayout rowSubscriptionsManager;
    @NonNull public final LinearLayout rowTestVoice;
    @NonNull public final LinearLayout rowTos;
    @NonNull public final LinearLayout rowVoiceLanguage;
    /**
     * settingUpgrade is the upgrade label. The five txt…Value fields are the texts whose names
     * match the rows Countdown, Engine, Language, RestSet and VoiceLanguage, and they are the only
     * value texts this binding keeps.
     */
    @NonNull public final AppCompatTextView settingUpgrade;
    @NonNull public final AppCompatTextView txtCountdownValue;
    @NonNull public final AppCompatTextView txtEngineValue;
    @NonNull public final AppCompatTextView txtLanguageValue;
    @NonNull public final AppCompatTextView txtRestSetValue;
    @NonNull public final AppCompatTextView txtVoiceLanguageValue;

    /**
     * Takes 28 views by position: root, divider, the 20 rows, then the six texts. Many share a
     * type, so swapping two LinearLayout or two AppCompatTextView arguments still compiles but
     * binds the wrong view; keep the argument order in step with the layout's id order.
     */
    public SettingsBinding(@NonNull LinearLayout rootView, @NonNull View divider,
            @NonNull LinearLayout rowCountdown, @NonNull LinearLayout rowDebug,
            @NonNull LinearLayout rowDeviceSetting, @NonNull LinearLayout rowDownloadEngine,
            @NonNull LinearLayout rowDownloadMore, @NonNull LinearLayout rowEngine,
            @NonNull LinearLayout rowFeedBack, @NonNull LinearLayout rowLanguage,
            @NonNull LinearLayout rowPolicy, @NonNull LinearLayout rowProfile,
            @NonNull LinearLayout rowRating, @NonNull LinearLayout rowReminder,
            @NonNull LinearLayout rowRestSet, @NonNull LinearLayout rowRestartProgress,
            @NonNull LinearLayout rowShare, @NonNull LinearLayout rowSound,
            @NonNull LinearLayout rowSubscriptionsManager, @NonNull LinearLayout rowTestVoice,
            @NonNull LinearLayout rowTos, @NonNull LinearLayout rowVoiceLanguage,
            @NonNull AppCompatTextView settingUpgrade,
            @NonNull AppCompatTextView txtCountdownValue,
            @NonNull AppCompatTextView txtEngineValue, @NonNull AppCompatTextView txtLanguageValue,
            @NonNull AppCompatTextView txtRestSetValue,
            @NonNull AppCompatTextView txtVoiceLanguageValue) {
        // The divider is dropped here, and every other argument is stored in the field of the same
        // name. There are no null checks beyond the @NonNull hints, which the compiler does not
        // enforce.
        this.rootView = rootView;
        this.rowCountdown = rowCountdown;
        this.rowDebug = rowDebug;
        this.rowDeviceSetting = rowDeviceSetting;
        this.rowDownloadEngine = rowDownloadEngine;
        this.rowDownloadMore = rowDownloadMore;
        this.rowEngine = rowEngine;
        this.rowFeedBack = rowFeedBack;
        this.rowLanguage = rowLanguage;
        this.rowPolicy = rowPolicy;
        this.rowProfile = rowProfile;
        this.rowRating = rowRating;
        this.rowReminder = rowReminder;
        this.rowRestSet = rowRestSet;
        this.rowRestartProgress = rowRestartProgress;
        this.rowShare = rowShare;
        this.rowSound = rowSound;
        this.rowSubscriptionsManager = rowSubscriptionsManager;
        this.rowTestVoice = rowTestVoice;
        this.rowTos = rowTos;
        this.rowVoiceLanguage = rowVoiceLanguage;
        this.settingUpgrade = settingUpgrade;
        this.txtCountdownValue = txtCountdownValue;
        this.txtEngineValue = txtEngineValue;
        this.txtLanguageValue = txtLanguageValue;
        this.txtRestSetValue = txtRestSetValue;
        this.txtVoiceLanguageValue = txtVoiceLanguageValue;
    }

    /**
     * Returns the rootView passed to the constructor; ViewBinding callers use it as the page's top
     * view.
     */
    @NonNull @Override public View getRoot() { return rootView; }
}
