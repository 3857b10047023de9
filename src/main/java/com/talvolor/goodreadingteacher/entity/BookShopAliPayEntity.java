/*
 * Holds two return-address strings, one plain and one encoded, and defines the public int
 * constants BOOK_SHOP as 1 and STAR_HOUSE as 2; the accessors store and return the strings
 * unchanged.
 */
package com.talvolor.goodreadingteacher.entity;

public class BookShopAliPayEntity {
    public static final int BOOK_SHOP = 1;
    public static final int STAR_HOUSE = 2;

    private String Return_url;
    private String Return_EncodeUrl;

    public String getReturn_url() {
        return Return_url;
    }

    public void setReturn_url(String returnUrl) {
        Return_url = returnUrl;
    }

    public String getReturn_EncodeUrl() {
        return Return_EncodeUrl;
    }

    public void setReturn_EncodeUrl(String returnEncodeUrl) {
        Return_EncodeUrl = returnEncodeUrl;
    }
}
