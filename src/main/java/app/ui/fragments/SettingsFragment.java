/*
 * Builds the settings screen, fills its value labels from AppPreferences, and sends each row tap
 * either to a dedicated listener object or to this class's onClick. Finding text-to-speech engines
 * is asynchronous. loadEngines starts one CHECK_TTS_DATA activity per installed engine, using the
 * engine's list index as the request code. onActivityResult then stores each engine's returned
 * voices and counts replies in pendingResults. Only after every engine has answered does it show
 * the engine chooser or auto-select the first engine. voiceEngines and pendingResults are shared
 * across these calls, so loadEngines must run before any result arrives.
 */
package app.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentResultListener;

import com.lannera.workoutupperbody.R;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import app.data.model.LocaleIntent;
import app.data.prefs.AppPreferences;
import app.feedback.dialog.ErrorReporter;
import app.feedback.dialog.TextToSpeechManager;
import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;
import app.ui.binding.SettingsBinding;
import common.util.AppUtils;

public class SettingsFragment extends BaseFragment implements View.OnClickListener, FragmentResultListener  {

    /**
     * Holds every looked-up view; assigned in onCreateView before populateSettings and
     * bindClickListeners run, since both dereference it.
     */
    public SettingsBinding binding;
    /**
     * Rebuilt by each loadEngines call; an entry's index equals the request code its check
     * activity was started with, which is how onActivityResult finds the matching engine.
     */
    public ArrayList<LocaleIntent> voiceEngines;
    // Keep track of how many intents have returned results
    public int pendingResults;
    /**
     * Fallback index into the language arrays when the saved language is not among language_value.
     */
    public static final int DEFAULT_POSITION = 0;

    /**
     * Each lookup goes through requireView, so a layout missing any of these IDs fails here with
     * the resource name instead of failing later on a null binding field.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        View divider = requireView(view, R.id.divider);
        LinearLayout rowCountdown = requireView(view, R.id.row_countdown);
        LinearLayout rowDebug = requireView(view, R.id.row_debug);
        LinearLayout rowDeviceSetting = requireView(view, R.id.row_device_setting);
        LinearLayout rowDownloadEngine = requireView(view, R.id.row_download_engine);
        LinearLayout rowDownloadMore = requireView(view, R.id.row_download_more);
        LinearLayout rowEngine = requireView(view, R.id.row_engine);
        LinearLayout rowFeedBack = requireView(view, R.id.row_feed_back);
        LinearLayout rowLanguage = requireView(view, R.id.row_language);
        LinearLayout rowPolicy = requireView(view, R.id.row_policy);
        LinearLayout rowProfile = requireView(view, R.id.row_profile);
        LinearLayout rowRating = requireView(view, R.id.row_rating);
        LinearLayout rowReminder = requireView(view, R.id.row_reminder);
        LinearLayout rowRestSet = requireView(view, R.id.row_rest_set);
        LinearLayout rowRestartProgress = requireView(view, R.id.row_restart_progress);
        LinearLayout rowShare = requireView(view, R.id.row_share);
        LinearLayout rowSound = requireView(view, R.id.row_sound);
        LinearLayout rowSubscriptionsManager = requireView(view, R.id.row_subscriptions_manager);
        LinearLayout rowTestVoice = requireView(view, R.id.row_test_voice);
        LinearLayout rowTos = requireView(view, R.id.row_tos);
        LinearLayout rowVoiceLanguage = requireView(view, R.id.row_voice_language);
        AppCompatTextView settingUpgrade = requireView(view, R.id.setting_upgrade);
        AppCompatTextView txtCountdownValue = requireView(view, R.id.txt_countdown_value);
        AppCompatTextView txtEngineValue = requireView(view, R.id.txt_engine_value);
        AppCompatTextView txtLanguageValue = requireView(view, R.id.txt_language_value);
        AppCompatTextView txtRestSetValue = requireView(view, R.id.txt_rest_set_value);
        AppCompatTextView txtVoiceLanguageValue = requireView(view, R.id.txt_voice_language_value);
        LinearLayout root = (LinearLayout) view;
        // The binding must exist before the two calls below, because both read its views.
        binding = new SettingsBinding(root, divider, rowCountdown,
                rowDebug, rowDeviceSetting, rowDownloadEngine, rowDownloadMore,
                rowEngine, rowFeedBack, rowLanguage, rowPolicy,
                rowProfile, rowRating, rowReminder, rowRestSet,
                rowRestartProgress, rowShare, rowSound, rowSubscriptionsManager,
                rowTestVoice, rowTos, rowVoiceLanguage, settingUpgrade,
                txtCountdownValue, txtEngineValue, txtLanguageValue, txtRestSetValue, txtVoiceLanguageValue);
        contentView = root;

        populateSettings();
        bindClickListeners();

        return contentView;
    }

    // Finds a required child view or throws if the layout lacks it
    private static <T extends View> T requireView(View root, int id) {
        T child = root.findViewById(id);
        if (child == null) {
            // Throwing at lookup time names the missing ID, for example the row_tos resource,
            // rather than letting a later setOnClickListener fail without that detail.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    /**
     * The listener is registered on the child fragment manager, so only results set by child
     * fragments under this key reach onFragmentResult.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getChildFragmentManager().setFragmentResultListener("rest_set_result", this, this);
    }

    /**
     * Some rows get their own listener classes that hold this fragment; the remaining rows share
     * onClick, which tells them apart by view ID.
     */
    public void bindClickListeners() {

        binding.rowProfile.setOnClickListener(new ProfileClickListener(this));

        binding.rowReminder.setOnClickListener(new ReminderClickListener(this));

        binding.rowSubscriptionsManager.setOnClickListener(new RestSetClickListener2(this));

        // Only non-premium users get the upgrade text; premium users keep whatever the layout
        // defines.
        if(!AppUtils.isPremiumUser((BaseActivity)requireActivity())){
            binding.settingUpgrade.setText(R.string.upgrade_plan);
        }

        binding.rowRestSet.setOnClickListener(new RestSetDialogClickListener(this));

        binding.rowCountdown.setOnClickListener(new OpenDialogClickListener(this));

        binding.rowSound.setOnClickListener(new ShowDialogClickListener3(this));

        binding.rowDeviceSetting.setOnClickListener(new HeightFeetChangeListener(this));

        binding.rowDownloadEngine.setOnClickListener(new OpenTtsStoreClickListener(this));

        binding.rowDownloadMore.setOnClickListener(new SubscriptionClickListener(this));

        binding.rowTestVoice.setOnClickListener(this);
        binding.rowEngine.setOnClickListener(this);
        binding.rowVoiceLanguage.setOnClickListener(this);
        binding.rowLanguage.setOnClickListener(this);
        binding.rowRestartProgress.setOnClickListener(this);
        binding.rowShare.setOnClickListener(this);
        binding.rowRating.setOnClickListener(this);
        binding.rowFeedBack.setOnClickListener(this);
        binding.rowPolicy.setOnClickListener(this);
        binding.rowTos.setOnClickListener(this);

        // The debug row is hidden and gets no click listener here.
        binding.rowDebug.setVisibility(View.GONE);
    }

    /**
     * Any result under this key re-reads both second counts from preferences, so the bundle's
     * contents are not used.
     */
    @Override
    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
        if ("rest_set_result".equals(requestKey)) {
            updateCountdownLabels();
        }
    }

    /**
     * With no saved engine, engine discovery starts, and its replies later fill the labels and may
     * auto-select an engine; otherwise the text-to-speech manager is reinitialized for the saved
     * engine.
     */
    public void populateSettings() {
        LocaleIntent selectedEngine = AppPreferences.getPreferences(getContext()).getSelectedEngine();
        if (selectedEngine == null) {
            loadEngines();
        } else {
            TextToSpeechManager.getInstance().reinitialize(getContext(), false, new BooleanResultCallback(this));
        }

        updateCountdownLabels();
        updateVoiceLanguageLabel();
        updateLanguageLabel();

        // language_value and language_display are parallel arrays: the index of the saved value
        // picks the display text. If the saved value is missing, indexOf returns -1, which becomes
        // 0, so the first display entry is shown.
        String[] values = getResources().getStringArray(R.array.language_value);
        String[] displays = getResources().getStringArray(R.array.language_display);
        String language = AppPreferences.getPreferences(getContext()).getLanguage();
        int position = Arrays.asList(values).indexOf(language);
        if (position < 0) position = DEFAULT_POSITION;
        binding.txtLanguageValue.setText(displays[position]);
    }

    /**
     * The counter rises on every result, including ones with null data, so an engine whose check
     * returns nothing still counts toward completion.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        pendingResults++;
        try {
            if (data != null) {
                // requestCode is the engine's index from loadEngines; an engine that reports no
                // voices extra gets an empty list rather than null.
                LocaleIntent info = this.voiceEngines.get(requestCode);
                if (data.hasExtra(TextToSpeech.Engine.EXTRA_AVAILABLE_VOICES)) {
                    info.paths = data.getStringArrayListExtra(TextToSpeech.Engine.EXTRA_AVAILABLE_VOICES);
                } else {
                    info.paths = new ArrayList<>();
                }
            }

            // The branch runs only on the reply that completes the set. For example, with three
            // engines started under codes 0, 1 and 2, the third reply makes pendingResults 3,
            // equal to the size.
            if(pendingResults == this.voiceEngines.size()){
                LocaleIntent selectedEngine = AppPreferences.getPreferences(getContext()).getSelectedEngine();
                // If an engine is already saved, the user is shown the chooser. Otherwise the
                // first discovered engine is saved with the fixed "eng-USA" voice language, the
                // labels are refreshed, and the manager is reinitialized.
                if(selectedEngine != null || this.voiceEngines.size() <= 0){
                    showEngineDialog();
                    return;
                }

                AppPreferences.getPreferences(getContext()).setSelectedEngine(this.voiceEngines.get(0));
                AppPreferences.getPreferences(getContext()).setVoiceLanguage("eng-USA");

                updateVoiceLanguageLabel();
                updateLanguageLabel();

                TextToSpeechManager.getInstance().reinitialize(getContext(), false, new ResultCallback(this));

            }

        } catch (IndexOutOfBoundsException ex) {
            // A requestCode outside voiceEngines, a null list, or any other failure is logged here
            // instead of crashing the screen.
            ErrorReporter.logException(ex);
        } catch (NullPointerException ex) {
            ErrorReporter.logException(ex);
        } catch (Exception ex){
            ErrorReporter.logException(ex);
        }

    }


    /**
     * Rows not matched below fall through with no action.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.row_test_voice) {
            TextToSpeechManager manager = TextToSpeechManager.getInstance();
            getContext();
            String text = getResources().getString(R.string.did_you_hear_the_test_voice);
            TextToSpeech tts = manager.tts;
            // Speech is attempted only once the manager reports it is initialized. QUEUE_FLUSH
            // drops anything still queued, and a fresh random utterance ID is used per tap.
            if (tts != null && manager.isSpeaking) {
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, UUID.randomUUID().toString());
            }
        } else if (v.getId() == R.id.row_engine) {
            // Restarts discovery. Once every engine replies and an engine is already saved,
            // onActivityResult opens the engine chooser.
            loadEngines();
        } else if (v.getId() == R.id.row_voice_language) {
            LocaleIntent selectedEngine = AppPreferences.getPreferences(getContext()).getSelectedEngine();
            if(selectedEngine == null){
                return;
            }
            // Sorting is done in place on the engine's path list, so the dialog's item indexes
            // follow sorted order. Each entry shows as "language - country" of the parsed locale.
            ArrayList<String> voiceList = selectedEngine.paths != null ? selectedEngine.paths : new ArrayList();
            Collections.sort(voiceList);

            ArrayList<String> displayLocales = new ArrayList();
            for (String lang : voiceList) {
                Locale loc = LocaleIntent.parseLocale(lang);
                displayLocales.add(loc.getDisplayLanguage() + " - " + loc.getDisplayCountry());
            }

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(requireContext());
            alertDialog.setTitle(getResources().getString(R.string.please_choose_language_voice_engine));
            // -1 means no item starts checked; the listener receives the engine whose voices were
            // listed.
            alertDialog.setSingleChoiceItems(displayLocales.toArray(new String[]{}), -1, new ConfirmSelectionDialogListener(this, selectedEngine));
            alertDialog.create().show();
        } else if (v.getId() == R.id.row_language) {
            String[] names = getResources().getStringArray(R.array.language_display);
            String[] values = getResources().getStringArray(R.array.language_value);

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(requireContext());
            alertDialog.setTitle(getResources().getString(R.string.title_languages_dialog));
            // The listener gets the values array so a tapped display index maps to the value at
            // the same position.
            alertDialog.setItems(names, new LanguageClickListener(this, values));
            alertDialog.create().show();
        } else if (v.getId() == R.id.row_restart_progress) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(requireContext());
            alertDialog.setTitle(getResources().getString(R.string.title_restart_progress_dialog));
            // Restarting progress happens only through the positive button; the negative button
            // uses a shared dismiss listener.
            alertDialog.setPositiveButton(R.string.yes, new CastDialogListener(this));
            alertDialog.setNegativeButton(R.string.no, DismissClickListener.instance);

            alertDialog.create().show();
        }
        else if (v.getId() == R.id.row_share) {
            AppUtils.shareApp(requireActivity());
            return;
        }
        else if (v.getId() == R.id.row_rating || v.getId() == R.id.row_feed_back) {
            BaseActivity activity = (BaseActivity) requireActivity();
            AppUtils.sendFeedback(activity, getString(R.string.feedback_question));
            return;
        }
        else if (v.getId() == R.id.row_policy) {
            FragmentActivity activity = requireActivity();
            String link = getString(R.string.link_policy);
            try {
                // The link is opened through the activity with a generic view intent.
                startActivityWithLog(activity, new Intent(Intent.ACTION_VIEW).setData(Uri.parse(link)));
            } catch (Exception ex){
                // no app can open the link; ignored
            }
        }
        else if (v.getId() == R.id.row_tos) {
            FragmentActivity activity = requireActivity();
            String link = getString(R.string.link_tos);
            try {
                startActivityWithLog(activity, new Intent(Intent.ACTION_VIEW).setData(Uri.parse(link)));
            } catch (Exception ex){
                // no app can open the link; ignored
            }

        }
        else if (v.getId() == R.id.row_debug) {
            BaseActivity activity = (BaseActivity) getActivity();
            AppUtils.showDebugOptions(activity, null);
        }
    }

    /**
     * Opens a store search for text-to-speech apps; a launch failure, such as no app handling the
     * link, is logged.
     */
    public final void openTtsInPlayStore() {
        try{
            Intent launchIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/search?q=text%20to%20speech&c=apps"));
            startActivityWithLog(this, launchIntent);
        }

        catch (Exception ex){
            ErrorReporter.logException(ex);
        }
    }

    /**
     * Resets the reply counter so onActivityResult counts only this round's replies.
     */
    public final void loadEngines() {
        pendingResults = 0;

        Intent intent = new Intent();
        intent.setAction("android.speech.tts.engine.CHECK_TTS_DATA");
        PackageManager pm = requireContext().getPackageManager();
        // Every installed activity that answers CHECK_TTS_DATA is treated as one engine. With none
        // installed, nothing is started, so no chooser or auto-selection follows.
        List<ResolveInfo> list = pm.queryIntentActivities(intent, PackageManager.GET_META_DATA);
        voiceEngines = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            LocaleIntent info = new LocaleIntent();
            // tag stores the engine's user-visible label and label stores its package name; later
            // code reads tag for display text.
            info.tag = list.get(i).loadLabel(pm).toString();
            info.label = list.get(i).activityInfo.applicationInfo.packageName;

            Intent checkIntent = new Intent();
            checkIntent.setAction("android.speech.tts.engine.CHECK_TTS_DATA");
            // Pinning the package sends each check to exactly the engine it was built for.
            checkIntent.setPackage(info.label);
            checkIntent.getStringArrayListExtra("availableVoices");


            checkIntent.getStringArrayListExtra("unavailableVoices");

            info.intent = checkIntent;
            voiceEngines.add(info);
        }

        try {
            for (int i = 0; i < voiceEngines.size(); i++) {
                // The loop index becomes the request code. If one launch throws, the later engines
                // are not started and the exception is logged.
                startActivityForResultWithLog(this, voiceEngines.get(i).intent, i);
            }
        } catch (Exception ex) {
            ErrorReporter.logException(ex);
        }
    }

    /**
     * Each label is the number, a space, then the secs string; for example, 30 rest seconds gives
     * "30" followed by that string.
     */
    public final void updateCountdownLabels() {
        int restSeconds = AppPreferences.getPreferences(getContext()).getRestSeconds();
        int countdownSeconds = AppPreferences.getPreferences(getContext()).getCountdownSeconds();

        binding.txtRestSetValue.setText(restSeconds + " " + getString(R.string.secs));
        binding.txtCountdownValue.setText(countdownSeconds + " " + getString(R.string.secs));
    }

    /**
     * Writes into the engine label only the first word of the engine's tag; for example, "Speech
     * Services" shows as "Speech". A null tag or no saved engine leaves the label empty.
     */
    public final void updateVoiceLanguageLabel() {
        LocaleIntent selectedEngine = AppPreferences.getPreferences(getContext()).getSelectedEngine();
        String engineName = "";
        if (selectedEngine != null) {
            engineName = selectedEngine.tag == null ? "" : selectedEngine.tag;
            engineName = engineName.split(" ")[0];
        }
        binding.txtEngineValue.setText(engineName);
    }

    /**
     * An empty stored voice language shows the default_string resource; otherwise the display
     * language of the parsed locale is shown. A null stored value would throw on isEmpty and be
     * logged.
     */
    public final void updateLanguageLabel() {
        try {
            String selectedLanguage = AppPreferences.getPreferences(getContext()).getVoiceLanguage();
            Locale engineLocale = Locale.getDefault();
            if (!selectedLanguage.isEmpty()) {
                engineLocale = LocaleIntent.parseLocale(selectedLanguage);
            }
            String locale = selectedLanguage.isEmpty() ? getResources().getString(R.string.default_string) : engineLocale.getDisplayLanguage();
            binding.txtVoiceLanguageValue.setText(locale);
        }
        catch (Exception ex) {
            ErrorReporter.logException(ex);
        }
    }

    /**
     * Names keep voiceEngines order, with null tags shown as empty, so the listener's chosen index
     * maps straight back into voiceEngines.
     */
    public final void showEngineDialog() {
        List<String> engineNames = new ArrayList<>();
        for (LocaleIntent engine : voiceEngines) {
            String name = engine.tag == null ? "" : engine.tag;
            engineNames.add(name);
        }

        AlertDialog.Builder alert = new AlertDialog.Builder(requireContext());
        alert.setTitle(getResources().getString(R.string.please_choose_voide_engine));
        alert.setSingleChoiceItems(engineNames.toArray(new String[]{}), -1, new SelectItemClickListener(this));
        alert.create().show();
    }

    /**
     * These three helpers log a fixed line, silently skip a null intent, then delegate to the
     * matching start call.
     */
    public static void startActivityWithLog(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;

        fragment.startActivity(intent);
    }

    public static void startActivityForResultWithLog(Fragment fragment, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) return;

        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startActivityWithLog(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;

        context.startActivity(intent);
    }
}
