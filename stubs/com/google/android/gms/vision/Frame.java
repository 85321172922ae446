// Stands in for Google Play services Mobile Vision's Frame (com.google.android.gms.vision.Frame, not served on
// Maven Central): an image handed to a detector. Only the bitmap form the app builds is kept.
package com.google.android.gms.vision;

import android.graphics.Bitmap;

public class Frame {
    private Bitmap bitmap;

    private Frame() {
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public static class Builder {
        private final Frame frame = new Frame();

        public Builder setBitmap(Bitmap bitmap) {
            frame.bitmap = bitmap;
            return this;
        }

        public Frame build() {
            if (frame.bitmap == null) {
                throw new IllegalStateException("Missing image data.  Call setBitmap to specify the image");
            }
            return frame;
        }
    }
}
