// Stand-in for com.facebook.ads.AdError (Audience Network SDK): plain stand-in.
package com.facebook.ads;

public final class AdError {
    public static final int NO_FILL_ERROR_CODE = 1001;

    /**
     * Unlike the SDK class, this stub offers no getErrorCode(); toString alone shows the code.
     */
    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "AdError{code=" + errorCode + ", message=" + errorMessage + "}";
    }
}
