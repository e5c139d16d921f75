/*
 * The user's settings, kept in the "PROFILE" SharedPreferences (the same store UpgradeManager and
 * the push actions use). One shared instance; prefs, preferences and sharedPreferences are the
 * same store under the three names callers use. Each value has one key, whatever getter reads it:
 * body (height_default, weight_default, weight_target, weight_target_type, birthday as epoch days,
 * gender, one unit_type for height and weight), goals (first_day_of_week as a Calendar day,
 * number_days_of_weekly), workout timing (countdown_time, rest_set), sound (audio_background,
 * voice_guide, sound_enable, music_volume) and language and voice settings.
 */
package app.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.data.model.LocaleIntent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class AppPreferences {
    public static AppPreferences instance;
    public final SharedPreferences prefs;
    public final SharedPreferences preferences;
    public final SharedPreferences sharedPreferences;

    public AppPreferences(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("PROFILE", Context.MODE_PRIVATE);
        preferences = prefs;
        sharedPreferences = prefs;
    }

    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    public static AppPreferences get(Context context) {
        return getInstance(context);
    }

    public static AppPreferences getPreferences(Context context) {
        return getInstance(context);
    }

    /**
     * Days since the epoch, as BirthdayOkListener and BirthdayPickerRunnable write it.
     */
    public long getBirthday() {
        return prefs.getLong("birthday", 0L);
    }

    public long getBirthdayDays() {
        return getBirthday();
    }

    public int getBirthYear() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(TimeUnit.DAYS.toMillis(getBirthday()));
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 0 is female, 1 is male.
     */
    public int getGender() {
        return prefs.getInt("gender", 0);
    }

    public void setGender(int gender) {
        prefs.edit().putInt("gender", gender).apply();
    }

    /**
     * Centimetres.
     */
    public float getHeight() {
        return prefs.getFloat("height_default", 165f);
    }

    /**
     * Kilograms.
     */
    public float getWeight() {
        return prefs.getFloat("weight_default", 70f);
    }

    public void setWeight(float weight) {
        prefs.edit().putFloat("weight_default", weight).apply();
    }

    /**
     * Kilograms; 0 while no target is set.
     */
    public float getTargetWeight() {
        return prefs.getFloat("weight_target", 0f);
    }

    public float getWeightTarget() {
        return getTargetWeight();
    }

    /**
     * 1 when the target is above the current weight, -1 otherwise; read raw as weight_target_type.
     */
    public void setWeightTargetType(int type) {
        prefs.edit().putInt("weight_target_type", type).apply();
    }

    public void setWeightDirection(int direction) {
        setWeightTargetType(direction);
    }

    /**
     * One unit system for height and weight: 0 is cm and kg, 1 is ft and lb.
     */
    public int getUnitType() {
        return prefs.getInt("unit_type", 0);
    }

    public int getUnit() {
        return getUnitType();
    }

    public int getUnitSystem() {
        return getUnitType();
    }

    public int getWeightUnit() {
        return getUnitType();
    }

    public int getHeightUnit() {
        return getUnitType();
    }

    public void setUnitType(int unit) {
        prefs.edit().putInt("unit_type", unit).apply();
    }

    public void setUnit(int unit) {
        setUnitType(unit);
    }

    public void setHeightUnit(int unit) {
        setUnitType(unit);
    }

    public void setWeightUnit(int unit) {
        setUnitType(unit);
    }

    /**
     * A Calendar day constant: 1 is Sunday, 2 Monday, 7 Saturday.
     */
    public int getWeekStart() {
        return prefs.getInt("first_day_of_week", 1);
    }

    public int getFirstDayOfWeek() {
        return getWeekStart();
    }

    public int getWeeklyGoal() {
        return prefs.getInt("number_days_of_weekly", 3);
    }

    public int getNumberDaysWeekly() {
        return getWeeklyGoal();
    }

    /**
     * Seconds of countdown before the first exercise.
     */
    public int getCountdownSeconds() {
        return prefs.getInt("countdown_time", 10);
    }

    public int getPrepareDuration() {
        return getCountdownSeconds();
    }

    public int getSetSeconds() {
        return getCountdownSeconds();
    }

    /**
     * Seconds of rest between exercises.
     */
    public int getRestSeconds() {
        return prefs.getInt("rest_set", 30);
    }

    public int getRestDuration() {
        return getRestSeconds();
    }

    public int getRestSetSeconds() {
        return getRestSeconds();
    }

    public boolean isBackgroundMusicEnabled() {
        return prefs.getBoolean("audio_background", true);
    }

    public boolean isAudioBackground() {
        return isBackgroundMusicEnabled();
    }

    public boolean isMusicEnabled() {
        return isBackgroundMusicEnabled();
    }

    public int getMusicVolume() {
        return prefs.getInt("music_volume", 80);
    }

    public boolean isCoachEnabled() {
        return prefs.getBoolean("voice_guide", true);
    }

    public boolean isSpeechEnabled() {
        return isCoachEnabled();
    }

    public boolean isSoundEnabled() {
        return prefs.getBoolean("sound_enable", true);
    }

    public boolean isSoundEffectsEnabled() {
        return isSoundEnabled();
    }

    /**
     * The app's language code, as LanguageClickListener writes it; the device language until one
     * is chosen.
     */
    public String getLanguage() {
        return prefs.getString("language", Locale.getDefault().getLanguage());
    }

    public String getStoredValue() {
        return getLanguage();
    }

    public void setLanguage(String language) {
        prefs.edit().putString("language", language).apply();
    }

    /**
     * The text-to-speech voice, such as "eng-USA"; empty means the engine's default.
     */
    public String getVoiceLanguage() {
        return prefs.getString("voice_language", "");
    }

    public void setVoiceLanguage(String voice) {
        prefs.edit().putString("voice_language", voice).apply();
    }

    public void setLocale(String voice) {
        setVoiceLanguage(voice);
    }

    public void setVoice(String voice) {
        setVoiceLanguage(voice);
    }

    /**
     * The chosen text-to-speech engine: its label (tag), package (label) and voices (paths), or
     * null while none is chosen.
     */
    public LocaleIntent getSelectedEngine() {
        if (!prefs.contains("tts_engine")) {
            return null;
        }
        LocaleIntent engine = new LocaleIntent();
        engine.tag = prefs.getString("tts_engine_name", "");
        engine.label = prefs.getString("tts_engine", "");
        String voices = prefs.getString("tts_engine_voices", "");
        engine.paths = voices.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(voices.split(",")));
        return engine;
    }

    public void setSelectedEngine(LocaleIntent engine) {
        prefs.edit()
                .putString("tts_engine_name", engine.tag)
                .putString("tts_engine", engine.label)
                .putString("tts_engine_voices", engine.paths == null ? "" : TextUtils.join(",", engine.paths))
                .apply();
    }

    /**
     * The chosen engine's package for TextToSpeech, or null for the system default engine.
     */
    public String getTtsEngine() {
        return prefs.getString("tts_engine", null);
    }

    public String getCharacter() {
        return prefs.getString("character", "");
    }

    public boolean isSetupComplete() {
        return prefs.getBoolean("setup_complete", false);
    }

    public void setSetupComplete(boolean complete) {
        prefs.edit().putBoolean("setup_complete", complete).apply();
    }
}
