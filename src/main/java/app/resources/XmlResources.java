package app.resources;

import com.example.inovativetranslator.R;

// The app's R.xml values under the names the code uses, one field per resource.
public abstract class XmlResources {
    public static int remoteConfigDefaults = R.xml.remote_config_defaults;
}
