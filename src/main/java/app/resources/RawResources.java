package app.resources;

import com.example.inovativetranslator.R;

// The app's R.raw values under the names the code uses, one field per resource.
public abstract class RawResources {
    public static int speaker = R.raw.speaker;
}
