package com.talvolor.goodreadingteacher.utils;

/**
 * 字符串工具类
 *
 */
public final class StringUtils {

    /**
     * Returns true if the string is null or 0-length.
     *
     * @param str the string to be examined
     * @return true if str is null or zero length
     */
    public static boolean isEmpty(CharSequence str) {
        if (str == null || str.length() == 0)
            return true;
        else
            return false;
    }


    /**
     * 名字后加“著”字符串
     */
    public static String appendSuffix(String str){
        String suffix = "著";
        if (isEmpty(str)){
            return "";
        }else {
            // A name already ending in "著" is returned as is. Otherwise a space and the suffix are
            // added, so "ABC" becomes "ABC 著". Null or empty input gives "".
            int lastIndex = str.lastIndexOf(suffix);
            if (lastIndex == str.length()-1)
                return str;
            else
                return str+" "+suffix;
        }
    }

}
