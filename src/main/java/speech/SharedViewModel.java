package speech;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Arguments of a phrase category screen (MyPhraseSection): the category index, put under "index"
 * by the phrasebook's action.
 */
public final class SharedViewModel implements NavArgs {
    private final int index;

    public SharedViewModel(int index) {
        this.index = index;
    }

    public static SharedViewModel fromBundle(Bundle bundle) {
        bundle.setClassLoader(SharedViewModel.class.getClassLoader());
        if (!bundle.containsKey("index")) {
            throw new IllegalArgumentException("Required argument \"index\" is missing and does not have an android:defaultValue");
        }
        return new SharedViewModel(bundle.getInt("index"));
    }

    public final int getIndex() {
        return this.index;
    }
}
