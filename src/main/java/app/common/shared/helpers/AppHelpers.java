package app.common.shared.helpers;

public final class AppHelpers {

    private AppHelpers() {
    }

    /** The text followed by the number, e.g. concatValue("0", 5) gives "05". */
    public static String concatValue(String text, long number) {
        return text + number;
    }

    /** The parts one after another, after the prefix, e.g. joinStrings(" ", "02", ":", "05") gives " 02:05". */
    public static String joinStrings(String prefix, String... parts) {
        StringBuilder builder = new StringBuilder(prefix);
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
