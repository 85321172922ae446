package resources;

import com.example.inovativetranslator.R;

// The app's R.color values under the names the code uses, one field per resource.
public abstract class ColorResources {
    public static int speakerIdle = R.color.talk_speaker_idle;
    public static int speakerActive = R.color.talk_speaker_active;
}
