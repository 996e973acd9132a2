package com.iflytek.utils;

import java.util.regex.Pattern;

/**
 * 地址校验 of the init parameters.
 */
public class EduAIMatchesUtils {
    private static final Pattern HOST = Pattern.compile("[A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?(\\.[A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?)*");
    private static final Pattern BASE_URL = Pattern.compile("https?://" + HOST.pattern() + "(:\\d{1,5})?(/.*)?");

    /**
     * An http or https address with a host, such as "https://host/auth/".
     */
    public static boolean isBaseurl(String url) {
        return url != null && BASE_URL.matcher(url).matches();
    }

    /**
     * A gRPC host without scheme, and a port from 1 to 65535.
     */
    public static boolean isGRPCUrl(String host, int port) {
        return host != null && HOST.matcher(host).matches() && port > 0 && port <= 65535;
    }

    /**
     * A gRPC address with its port, "host:port".
     */
    public static boolean isGrpcPort(String address) {
        if (address == null || address.lastIndexOf(':') < 0) {
            return false;
        }
        int colon = address.lastIndexOf(':');
        try {
            return isGRPCUrl(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
