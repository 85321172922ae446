// Stand-in for Google's User Messaging Platform (com.google.android.ump, not served): answers at once with
// consent obtained so ads may be requested. An error of a consent update or form.
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
