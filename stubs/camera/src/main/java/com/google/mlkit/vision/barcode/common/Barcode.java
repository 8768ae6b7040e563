// Stand-in for ML Kit's Barcode (stubs/camera): a code the stand-in scanner read, with its raw value and, for a
// URL, its URL bookmark.
package com.google.mlkit.vision.barcode.common;

public class Barcode {
    public static final int FORMAT_UNKNOWN = -1;
    public static final int FORMAT_ALL_FORMATS = 0;
    public static final int FORMAT_QR_CODE = 256;
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_TEXT = 7;
    public static final int TYPE_URL = 8;

    private final int format;
    private final String rawValue;

    public Barcode(int format, String rawValue) {
        this.format = format;
        this.rawValue = rawValue;
    }

    public int getFormat() {
        return format;
    }

    public String getRawValue() {
        return rawValue;
    }

    public String getDisplayValue() {
        return rawValue;
    }

    /** TYPE_URL for an http(s) address, as ML Kit's parser types it; TYPE_TEXT otherwise. */
    public int getValueType() {
        String lower = rawValue.toLowerCase(java.util.Locale.ROOT);
        return lower.startsWith("http://") || lower.startsWith("https://") ? TYPE_URL : TYPE_TEXT;
    }

    public UrlBookmark getUrl() {
        return getValueType() == TYPE_URL ? new UrlBookmark(null, rawValue) : null;
    }

    public static class UrlBookmark {
        private final String title;
        private final String url;

        public UrlBookmark(String title, String url) {
            this.title = title;
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
