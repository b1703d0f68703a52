/*
 * Computes an MD5 digest over the UTF-8 bytes of a string and returns it as upper-case hex text.
 */
package cn.torverex.yj.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * desc   : 加密工具
 */
public final class EncryptUtils {

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    private EncryptUtils() {
    }

    /**
     * @return 大写十六进制 MD5
     */
    public static String encryptMD5ToString(String data) {
        // A null input and an unavailable algorithm both yield "", so callers cannot tell the two
        // cases apart.
        if (data == null) return "";
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(data.getBytes(StandardCharsets.UTF_8));
            // Each byte becomes two hex characters, so a 16-byte MD5 digest becomes 32 characters.
            char[] chars = new char[bytes.length * 2];
            for (int i = 0; i < bytes.length; i++) {
                // Bytes are signed, so the mask drops the sign bits the shift brings in; byte -1
                // (0xFF) gives -1 >> 4 = -1, masked to 15, which is 'F'.
                chars[i * 2] = HEX_DIGITS[(bytes[i] >> 4) & 0x0F];
                chars[i * 2 + 1] = HEX_DIGITS[bytes[i] & 0x0F];
            }
            return new String(chars);
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
