/*
 * Tells whether a text is a dotted IPv4 address.
 */
package eeui.android.iflytekHyapp.module.network;

import java.util.regex.Pattern;

/**
 * Tells an IPv4 address's text from others.
 */
class InetAddressUtils {
    /**
     * Each of the four parts must be 0 to 255. Leading zeros such as "01" also match.
     */
    private static final Pattern IPV4 = Pattern.compile(
            "^(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3}$");

    static boolean isIPv4Address(String input) {
        return IPV4.matcher(input).matches();
    }
}
