package shared.text.format.helpers;

public final class AppHelpers {

    private AppHelpers() {
    }

    /** The marker text "prefix + index + suffix", e.g. "$B1$". */
    public static String buildPlaceholder(String prefix, int index, String suffix) {
        return prefix + index + suffix;
    }
}
