package unnamed;

public final class StringExtensions {

    private StringExtensions() {
    }

    /** The text cut to at most maxLength characters. */
    public static String truncate(String text, int maxLength) {
        return text.length() <= maxLength ? text : text.substring(0, maxLength);
    }
}
