/*
 * Holds an access token and its expiry as two strings; ExpiryDate is kept as raw text, and nothing
 * here parses it or checks whether the token has expired.
 */
package com.talvolor.goodreadingteacher.entity;

public class BookShopLoadBrAccessTokenEntity {
    private String BrAccessToken;
    private String ExpiryDate;

    public String getBrAccessToken() {
        return BrAccessToken;
    }

    public void setBrAccessToken(String brAccessToken) {
        BrAccessToken = brAccessToken;
    }

    public String getExpiryDate() {
        return ExpiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        ExpiryDate = expiryDate;
    }
}
