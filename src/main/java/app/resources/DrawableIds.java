package app.resources;

import com.example.inovativetranslator.R;

// The app's R.drawable values under the names the code uses, one field per resource.
public abstract class DrawableIds {
    public static int ic_ai_model = R.drawable.ic_ai_model;
    public static int DEFAULT_ICON = R.drawable.phrase_category;
    public static int coins_dialog = R.drawable.ic_coin;
    public static int radioChecked = R.drawable.radio_checked;
    public static int radioUnchecked = R.drawable.radio_unchecked;
    public static int coinDialogIcon = R.drawable.coin_dialog_icon;
}
