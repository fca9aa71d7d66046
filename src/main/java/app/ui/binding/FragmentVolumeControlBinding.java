/*
 * inflate is the only way to build this binding. It inflates the layout, optionally attaches it,
 * and hands the root to the private constructor, which looks up every view once. Callers then read
 * the public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import in.calvirio.sharechat.R;

/** The binding of fragment_volume_control: the three volume rows. */
public final class FragmentVolumeControlBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View groupMusic;
    public final View groupVoice;
    public final SeekBar seekBarOriginalSoundVolume;
    public final SeekBar seekBarBackgroundMusicVolume;
    public final SeekBar seekBarBackgroundVoiceOverVolume;
    public final TextView tvBackgroundMusicLabel;

    private FragmentVolumeControlBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id absent from the layout, so a missing view leaves its
        // field null instead of failing here.
        this.groupMusic = rootView.findViewById(R.id.groupMusic);
        this.groupVoice = rootView.findViewById(R.id.groupVoice);
        this.seekBarOriginalSoundVolume = rootView.findViewById(R.id.seekBarOriginalSoundVolume);
        this.seekBarBackgroundMusicVolume = rootView.findViewById(R.id.seekBarBackgroundMusicVolume);
        this.seekBarBackgroundVoiceOverVolume = rootView.findViewById(R.id.seekBarBackgroundVoiceOverVolume);
        this.tvBackgroundMusicLabel = rootView.findViewById(R.id.tvBackgroundMusicLabel);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentVolumeControlBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still lets parent supply layout params. Attaching is left to
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_volume_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new FragmentVolumeControlBinding((LinearLayout) root);
    }
}
