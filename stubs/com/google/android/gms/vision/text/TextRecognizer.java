// Stands in for Google Play services Mobile Vision's TextRecognizer (com.google.android.gms.vision.text, not served
// on Maven Central). The on-device model is replaced by Debian's tesseract-ocr with English data (packages
// tesseract-ocr + tesseract-ocr-eng, installed by .ci/run): the frame's bitmap is written to a temporary PNG, read
// with `tesseract in.png stdout`, and the output is split into blocks at blank lines.
package com.google.android.gms.vision.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class TextRecognizer {
    private static final String ENGINE = "tesseract";

    private final File workDir;

    private TextRecognizer(File workDir) {
        this.workDir = workDir;
    }

    /** True when the OCR engine can be run on this machine (its executable is on the PATH). */
    public boolean isOperational() {
        String path = System.getenv("PATH");
        if (path == null) return false;
        for (String dir : path.split(File.pathSeparator)) {
            if (new File(dir, ENGINE).canExecute()) return true;
        }
        return false;
    }

    /** Recognises the text in the frame's bitmap; an empty array when nothing is read or the engine fails. */
    public SparseArray<TextBlock> detect(Frame frame) {
        SparseArray<TextBlock> blocks = new SparseArray<>();
        File image = null;
        try {
            image = File.createTempFile("ocr", ".png", workDir);
            try (OutputStream out = new FileOutputStream(image)) {
                frame.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Process process = new ProcessBuilder(ENGINE, image.getAbsolutePath(), "stdout")
                    .redirectError(ProcessBuilder.Redirect.DISCARD)
                    .start();
            String text;
            try (InputStream in = process.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                for (int n; (n = in.read(chunk)) > 0; ) buffer.write(chunk, 0, n);
                text = buffer.toString(StandardCharsets.UTF_8.name());
            }
            if (process.waitFor() != 0) return blocks;
            for (String paragraph : text.replace("\f", "").split("\\n\\s*\\n")) {
                String value = paragraph.trim();
                if (!value.isEmpty()) blocks.append(blocks.size(), new TextBlock(value));
            }
        } catch (IOException e) {
            return blocks;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            if (image != null) image.delete();
        }
        return blocks;
    }

    public void release() {
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public TextRecognizer build() {
            return new TextRecognizer(context.getCacheDir());
        }
    }
}
