package app.tools.text.builders;

public final class StringBuilders {

    /**
     * A new builder that starts with the given text.
     */
    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
