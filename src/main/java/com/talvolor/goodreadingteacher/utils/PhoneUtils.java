package com.talvolor.goodreadingteacher.utils;

import java.util.regex.Pattern;

public final class PhoneUtils {

    public static boolean isNotEmpty(String text) {
        return !StringUtils.isEmpty(text);
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isValidMobile(String mobile) {
        return matches("^1\\d{10}$", mobile);
    }

    /**
     * True for an http or https address.
     */
    public static boolean isUrl(String url) {
        return matches("^(?i)https?://.+", url);
    }

    /**
     * True when the whole input matches the regex; null input never matches.
     */
    public static boolean matches(String regex, String input) {
        return input != null && Pattern.matches(regex, input);
    }
}
