package shared.text.util.helpers;

/** Text helpers of the older OTP screen. */
public final class AppHelpers {

    private AppHelpers() {
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /** The parts one after another. */
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** The prefix followed by the number. */
    public static String concatLong(String prefix, long number) {
        return prefix + number;
    }
}
