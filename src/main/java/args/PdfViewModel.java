package args;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Arguments of the PDF preview screen (PdfFragmentArgs): the document's Uri string, put under
 * "url" by the document translation screen's action.
 */
public final class PdfViewModel implements NavArgs {
    private final String pdfUri;

    public PdfViewModel(String pdfUri) {
        this.pdfUri = pdfUri;
    }

    public static PdfViewModel fromBundle(Bundle bundle) {
        bundle.setClassLoader(PdfViewModel.class.getClassLoader());
        if (!bundle.containsKey("url")) {
            throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
        }
        String pdfUri = bundle.getString("url");
        if (pdfUri == null) {
            throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
        }
        return new PdfViewModel(pdfUri);
    }

    public final String getPdfUri() {
        return this.pdfUri;
    }
}
