/*
 * Shows three audio channels (music, coach voice and sound effects), each with an on/off icon and
 * a 0 to 100 volume bar. onCreateView fills the bars and icons from AppPreferences, then registers
 * this fragment as the click and seek-bar listener. Every tap or slider move is written to
 * preferences at once. It is also published to a ToggleViewModel scoped to the activity, so the
 * activity's other screens see the change while the dialog is still open. The OK button only
 * closes the dialog.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import com.lannera.workoutupperbody.R;

import app.data.prefs.AppPreferences;
import app.ui.base.BaseDialogFragment;
import app.ui.binding.SeekBarPanelBinding;
import app.ui.viewmodel.ToggleViewModel;
import common.helpers.LayoutUtils;

public class SoundDialogFragment extends BaseDialogFragment implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {

    /**
     * Taken from the activity's ViewModelProvider, so this instance is shared with the activity
     * and its other fragments and outlives the dialog.
     */
    public ToggleViewModel viewModel;
    public SeekBarPanelBinding binding;

    @Override  // androidx.fragment.app.Fragment
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showTitle = false;
        viewModel = new ViewModelProvider(requireActivity()).get(ToggleViewModel.class);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_sound_music, viewGroup, false);

        // i always holds the ID being looked up, so the exception at the end names the first view
        // that is missing.
        int i = R.id.btn_ok;

        AppCompatButton appCompatButton = view.findViewById(i);

        if (appCompatButton != null) {
            i = R.id.coach_on_off;
            AppCompatImageView coachToggle = view.findViewById(i);

            if (coachToggle != null) {
                i = R.id.coach_volume;
                SeekBar coachVolume = view.findViewById(i);

                if (coachVolume != null) {
                    i = R.id.music_on_off;
                    AppCompatImageView musicToggle = view.findViewById(i);

                    if (musicToggle != null) {
                        i = R.id.music_volume;
                        SeekBar musicVolume = view.findViewById(i);

                        if (musicVolume != null) {
                            i = R.id.sound_on_off;
                            AppCompatImageView soundToggle = view.findViewById(i);

                            if (soundToggle != null) {
                                i = R.id.sound_volume;
                                SeekBar soundVolume = view.findViewById(i);

                                if (soundVolume != null) {
                                    i = R.id.tv_title;
                                    AppCompatTextView textView = view.findViewById(i);

                                    if (textView != null) {
                                        binding = new SeekBarPanelBinding(
                                                (LinearLayout) view, appCompatButton,
                                                coachToggle, coachVolume,
                                                musicToggle, musicVolume,
                                                soundToggle, soundVolume,
                                                textView);

                                        rootView = view;

                                        // Progress is set before the listener is registered, so
                                        // the initial values never reach onProgressChanged, which
                                        // would rewrite them and switch the channel on.
                                        binding.seekBarMusic.setMax(100);
                                        binding.seekBarMusic.setProgress(AppPreferences.get(getContext()).getMusicVolume());
                                        binding.seekBarMusic.setOnSeekBarChangeListener(this);

                                        if (AppPreferences.get(getContext()).isMusicEnabled())
                                            binding.imgMusic.setImageResource(R.drawable.sound_on);
                                        else
                                            binding.imgMusic.setImageResource(R.drawable.sound_off);

                                        binding.seekBarCoach.setMax(100);
                                        // Coach and sound volumes start at 80 when nothing has
                                        // been stored yet.
                                        binding.seekBarCoach.setProgress(AppPreferences.get(getContext()).prefs.getInt("coach_volume", 80));
                                        binding.seekBarCoach.setOnSeekBarChangeListener(this);

                                        if (AppPreferences.get(getContext()).isCoachEnabled())
                                            binding.imgCoach.setImageResource(R.drawable.sound_on);
                                        else
                                            binding.imgCoach.setImageResource(R.drawable.sound_off);

                                        binding.seekBarSound.setMax(100);
                                        binding.seekBarSound.setProgress(AppPreferences.get(getContext()).prefs.getInt("sound_volume", 80));
                                        binding.seekBarSound.setOnSeekBarChangeListener(this);

                                        if (AppPreferences.get(getContext()).isSoundEnabled())
                                            binding.imgSound.setImageResource(R.drawable.sound_on);
                                        else
                                            binding.imgSound.setImageResource(R.drawable.sound_off);

                                        // This fragment handles all three icons, and onClick tells
                                        // them apart by view ID.
                                        binding.imgMusic.setOnClickListener(this);
                                        binding.imgCoach.setOnClickListener(this);
                                        binding.imgSound.setOnClickListener(this);
                                        binding.btnOk.setOnClickListener(new SoundCloseClickListener(this));

                                        return rootView;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String missingId = "Missing required view with ID: ";
        throw new NullPointerException(missingId.concat(view.getResources().getResourceName(i)));
    }

    /**
     * Used both by the music icon tap and by music volume changes: it sets the icon, writes
     * "audio_background" and publishes the state to firstFlag.
     */
    public final void updateMusicIcon(boolean on) {
        if (on)
            binding.imgMusic.setImageResource(R.drawable.sound_on);
        else
            binding.imgMusic.setImageResource(R.drawable.sound_off);

        LayoutUtils.putBoolean(AppPreferences.get(getContext()).prefs, "audio_background", on);

        // postValue delivers later on the main thread, unlike the setValue used for the other two
        // channels, so firstFlag observers see the change only after this call returns.
        viewModel.firstFlag.postValue(on);
    }

    /**
     * Same pattern for the coach voice: icon, the "voice_guide" preference and thirdFlag.
     */
    public final void updateCoachIcon(boolean on) {
        if (on)
            binding.imgCoach.setImageResource(R.drawable.sound_on);
        else
            binding.imgCoach.setImageResource(R.drawable.sound_off);

        LayoutUtils.putBoolean(AppPreferences.get(getContext()).prefs, "voice_guide", on);

        viewModel.thirdFlag.setValue(on);
    }

    /**
     * Same pattern for sound effects: icon, the "sound_enable" preference and secondFlag. The flag
     * numbers do not follow the order of the channels.
     */
    public final void updateSoundIcon(boolean on) {
        if (on)
            binding.imgSound.setImageResource(R.drawable.sound_on);
        else
            binding.imgSound.setImageResource(R.drawable.sound_off);

        LayoutUtils.putBoolean(AppPreferences.get(getContext()).prefs, "sound_enable", on);

        viewModel.secondFlag.setValue(on);
    }

    /**
     * Flips one channel: reads its current enabled state and passes the opposite to the matching
     * update method, so a channel that is on is turned off.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.music_on_off) {
            updateMusicIcon(!AppPreferences.get(getContext()).isMusicEnabled());
        } else if (view.getId() == R.id.coach_on_off) {
            updateCoachIcon(!AppPreferences.get(getContext()).isCoachEnabled());
        } else if (view.getId() == R.id.sound_on_off) {
            updateSoundIcon(!AppPreferences.get(getContext()).isSoundEnabled());
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int value, boolean bool) {
        if (seekBar.getId() == R.id.music_volume) {
            LayoutUtils.putInt(AppPreferences.get(getContext()).prefs, "music_volume", value);

            // Music volume goes to secondValue, sound to thirdValue and coach to fourthValue;
            // observers must read these same slots.
            viewModel.secondValue.postValue(value);
            updateMusicIcon(true);
        } else if (seekBar.getId() == R.id.sound_volume) {
            LayoutUtils.putInt(AppPreferences.get(getContext()).prefs, "sound_volume", value);

            viewModel.thirdValue.setValue(value);
            updateSoundIcon(true);
        } else if (seekBar.getId() == R.id.coach_volume) {
            LayoutUtils.putInt(AppPreferences.get(getContext()).prefs, "coach_volume", value);

            viewModel.fourthValue.setValue(value);
            updateCoachIcon(true);
        }
    }

    /**
     * Touch start and stop need no action because every progress step is already saved in
     * onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // ignore
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // ignore
    }
}
