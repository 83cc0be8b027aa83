/*
 * Turns bytes or text into MD5 digests as 32-character lowercase hex strings. Any exception in
 * either method is caught and gives null.
 */
package com.youku.gamesdk.util;

import java.security.MessageDigest;

public final class Md5Util {

    private static String md5String(String msg) {
        try {
            // getBytes() uses the platform default charset, so the same non-ASCII text can hash
            // differently on other devices.
            return md5Hex(msg.getBytes());
        } catch(Exception ex) {
        }

        return null;
    }

    private static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String md5Hex(byte[] bytes) {
        try {
            byte[] digest;
            char chars[];
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(bytes);
            digest = md.digest();
            // An MD5 digest is 16 bytes, and two hex characters per byte fill 32.
            chars = new char[32];
            int k = 0;
            for(int i = 0; i < 16; ++i) {
                // The byte is sign-extended, but masking each nibble with 0x0F keeps the index
                // within 0 to 15; for example, 0xAB gives 'a' then 'b'.
                int byte0 = digest[i];
                chars[k++] = Md5Util.HEX_DIGITS[byte0 >>> 4 & 0x0F];
                chars[k++] = Md5Util.HEX_DIGITS[byte0 & 0x0F];
            }

            return new String(chars);
        } catch(Exception e) {
        }

        return null;
    }
}
