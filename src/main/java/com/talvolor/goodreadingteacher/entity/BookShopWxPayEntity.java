/*
 * Wraps one TenPayInfoBean that holds seven string values, and defines the same public constants
 * as BookShopAliPayEntity, BOOK_SHOP as 1 and STAR_HOUSE as 2. Every accessor copies a single
 * reference in or out without checks, and an unset TenPayInfo reads as null.
 */
package com.talvolor.goodreadingteacher.entity;

public class BookShopWxPayEntity {
    public static final int BOOK_SHOP = 1;
    public static final int STAR_HOUSE = 2;

    private TenPayInfoBean TenPayInfo;

    public TenPayInfoBean getTenPayInfo() {
        return TenPayInfo;
    }

    public void setTenPayInfo(TenPayInfoBean tenPayInfo) {
        TenPayInfo = tenPayInfo;
    }

    public static class TenPayInfoBean {

        private String AppId;
        private String PartnerId;
        private String PrepayId;
        private String Package;
        private String NonceStr;
        /**
         * TimeStamp is a String, not a number, so it is stored and returned as text, and any
         * numeric use requires parsing.
         */
        private String TimeStamp;
        private String Sign;

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String appId) {
            AppId = appId;
        }

        public String getPartnerId() {
            return PartnerId;
        }

        public void setPartnerId(String partnerId) {
            PartnerId = partnerId;
        }

        public String getPrepayId() {
            return PrepayId;
        }

        public void setPrepayId(String prepayId) {
            PrepayId = prepayId;
        }

        public String getPackage() {
            return Package;
        }

        /**
         * The parameter is named packageName because package is a reserved word in Java and cannot
         * be an identifier; the field name Package differs from it only in case.
         */
        public void setPackage(String packageName) {
            Package = packageName;
        }

        public String getNonceStr() {
            return NonceStr;
        }

        public void setNonceStr(String nonceStr) {
            NonceStr = nonceStr;
        }

        public String getTimeStamp() {
            return TimeStamp;
        }

        public void setTimeStamp(String timeStamp) {
            TimeStamp = timeStamp;
        }

        public String getSign() {
            return Sign;
        }

        public void setSign(String sign) {
            Sign = sign;
        }
    }
}
