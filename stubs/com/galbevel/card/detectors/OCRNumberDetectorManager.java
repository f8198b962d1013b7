// Stand-in for the OCR card reader's number detector (the SDK is not served): keeps the scan settings; a scan
// reports through the callback's onError that no detector is available, and never reads a number.
package com.galbevel.card.detectors;

import android.content.Context;

import com.galbevel.card.interfeaces.OCRCallback;

public class OCRNumberDetectorManager {

    private final OCRBuilder builder;

    private OCRNumberDetectorManager(OCRBuilder builder) {
        this.builder = builder;
    }

    public void detect(OCRCallback callback) {
        callback.onError("OCR number detector not available");
    }

    public static class OCRBuilder {
        private final Context context;
        private int minimumLength;
        private int maximumLength;
        private boolean isFace;
        private boolean onlyNumber;
        private boolean useFlash;
        private boolean autofocus;

        public OCRBuilder(Context context) {
            this.context = context;
        }

        public OCRBuilder setminimumLength(int minimumLength) {
            this.minimumLength = minimumLength;
            return this;
        }

        public OCRBuilder setmaximumLength(int maximumLength) {
            this.maximumLength = maximumLength;
            return this;
        }

        public OCRBuilder setIsFace(boolean isFace) {
            this.isFace = isFace;
            return this;
        }

        public OCRBuilder setOnlyNumber(boolean onlyNumber) {
            this.onlyNumber = onlyNumber;
            return this;
        }

        public OCRBuilder setuseFlash(boolean useFlash) {
            this.useFlash = useFlash;
            return this;
        }

        public OCRBuilder setautofocus(boolean autofocus) {
            this.autofocus = autofocus;
            return this;
        }

        public OCRNumberDetectorManager build() {
            return new OCRNumberDetectorManager(this);
        }
    }
}
