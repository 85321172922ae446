// Stands in for Google Play services Mobile Vision's TextBlock (com.google.android.gms.vision.text.TextBlock, not
// served on Maven Central): one paragraph of recognised text.
package com.google.android.gms.vision.text;

public class TextBlock {
    private final String value;

    TextBlock(String value) {
        this.value = value;
    }

    /** The block's text, its lines joined by "\n". */
    public String getValue() {
        return value;
    }
}
