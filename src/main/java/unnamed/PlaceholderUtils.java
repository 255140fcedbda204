package unnamed;

import java.util.regex.Pattern;

public class PlaceholderUtils {
    static {
        // The compiled pattern is not kept.
        Pattern.compile("\\$\\{(.*?)\\}");
    }

    public static boolean isNullOrBlank(String str) {
        // Null, empty and whitespace-only strings all count as blank.
        return str == null || str.trim().isEmpty();
    }
}
