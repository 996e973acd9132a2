// Stands in for the eeui framework's value parsing (the framework is not served): values from page
// script, which may come as any type, read as text, numbers or booleans with a fallback.
package app.jaltero.framework.extend.module;

public class eeuiParse {

    public static String parseStr(Object obj) {
        return parseStr(obj, "");
    }

    public static String parseStr(Object obj, String defaultVal) {
        return obj == null ? defaultVal : String.valueOf(obj);
    }

    public static int parseInt(Object obj) {
        return (int) parseLong(obj);
    }

    public static long parseLong(Object obj) {
        if (obj instanceof Number) {
            return ((Number) obj).longValue();
        }
        try {
            return (long) Double.parseDouble(String.valueOf(obj).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean parseBool(Object obj) {
        return parseBool(obj, false);
    }

    public static boolean parseBool(Object obj, boolean defaultVal) {
        if (obj instanceof Boolean) {
            return (Boolean) obj;
        }
        if (obj == null) {
            return defaultVal;
        }
        String s = String.valueOf(obj).trim();
        if (s.equalsIgnoreCase("true") || s.equals("1")) {
            return true;
        }
        if (s.equalsIgnoreCase("false") || s.equals("0")) {
            return false;
        }
        return defaultVal;
    }
}
