package ads.bridge;

public final class StringUtils {
    private StringUtils() {
    }

    public static String unescape(String text) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // A lone backslash at the very end is copied unchanged.
            if (c == '\\' && i + 1 < text.length()) {
                c = text.charAt(++i);
                if (c == 'u' && i + 4 < text.length()) {
                    c = (char) Integer.parseInt(text.substring(i + 1, i + 5), 16);
                    i += 4;
                } else {
                    int at = "ntrbf".indexOf(c);
                    c = at < 0 ? c : "\n\t\r\b\f".charAt(at);
                }
            }
            out.append(c);
        }
        return out.toString();
    }
}
