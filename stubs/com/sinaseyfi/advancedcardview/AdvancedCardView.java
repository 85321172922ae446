// Stands in for AdvancedCardView (com.sinaseyfi:advancedcardview, published on JitPack only, not on Maven
// Central). The app only places it in a layout as a container (PinScreenBinding.card), so this is a
// FrameLayout that draws itself as a rounded white card.
package com.sinaseyfi.advancedcardview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdvancedCardView extends FrameLayout {

    public AdvancedCardView(Context context) {
        this(context, null);
    }

    public AdvancedCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            GradientDrawable card = new GradientDrawable();
            card.setColor(Color.WHITE);
            card.setCornerRadius(12 * getResources().getDisplayMetrics().density);
            setBackground(card);
        }
    }
}
