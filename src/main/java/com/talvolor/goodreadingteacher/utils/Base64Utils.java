/*
 * Encodes a byte array as one Base64 string; NO_WRAP leaves out the line breaks the default flag
 * would insert.
 */
package com.talvolor.goodreadingteacher.utils;

import android.util.Base64;

public final class Base64Utils {
    /**
     * byte数组转换成base64字符串
     */
    public static String encode(byte[] bs) {
        String base64Str = Base64.encodeToString(bs, Base64.NO_WRAP);
        return base64Str;
    }
}
