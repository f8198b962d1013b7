package common.util.text.helpers;

public final class AppHelpers {

    private AppHelpers() {
    }

    /** The text followed by the number, e.g. concat("0", 5) gives "05". */
    public static String concat(String text, long number) {
        return text + number;
    }

    /** The three parts one after another, e.g. join("05", ":", "09") gives "05:09". */
    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }
}
