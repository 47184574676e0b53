/*
 * Hashes a string with MD5 and returns the 32-character lowercase hex form, or null if hashing
 * throws.
 */
package cn.cyvobex.android_reminder.json;

import java.security.MessageDigest;

public final class Md5Util {
    public static final String md5Hex(String str) {
        String md5Res = null;
        try {
            // This uses the platform default charset, so the hash of non-ASCII input depends on
            // that charset.
            byte[] byteStr = str.getBytes();
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(byteStr);
            byte[] digest = messageDigest.digest();
            StringBuffer buffer = new StringBuffer();
            int temp = 0;
            for (int i = 0; i < digest.length; i++) {
                temp = digest[i] & 0xFF;
                // Bytes below 16 get a leading zero so every byte gives two hex digits; for
                // example, 0x0A becomes 0a.
                if (temp < 16) {
                    buffer.append("0");
                }
                buffer.append(Integer.toHexString(temp));
            }
            md5Res = buffer.toString();

        } catch (Exception e) {
        }
        return md5Res;
    }
}
