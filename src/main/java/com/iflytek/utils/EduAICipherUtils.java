/*
 * Hashes text to an MD5 hex string.
 */
package com.iflytek.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EduAICipherUtils {

    /**
     * The MD5 of the UTF-8 text in lower-case hex.
     */
    public static String md5L(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return BaseUtils.bytesToHexString(digest);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected; rethrowing it
            // unchecked spares callers a try block.
            throw new IllegalStateException(e);
        }
    }
}
