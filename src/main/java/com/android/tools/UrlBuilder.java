/*
 * Appends a query to a url, and builds the signing query: the current time in seconds plus an MD5
 * of the user token followed by that time.
 */
package com.android.tools;

import com.mellevia.study.AppApplication;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Urls carrying a signed query: the time and the MD5 of the user's token with that time. */
public class UrlBuilder {

    public static String build(String url, String query) {
        return url + (url.contains("?") ? "&" : "?") + query;
    }

    public static String getSign() {
        // The same seconds value goes into both the hash input and the query.
        long timestamp = System.currentTimeMillis() / 1000;
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((AppApplication.userToken + timestamp).getBytes(StandardCharsets.UTF_8));
            // Signum 1 reads the digest as positive, and %032x pads it to all 32 hex digits.
            return "timestamp=" + timestamp + "&sign=" + String.format("%032x", new BigInteger(1, digest));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
