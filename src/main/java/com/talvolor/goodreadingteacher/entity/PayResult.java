/*
 * Splits the raw pay answer on semicolons and keeps the braced values of the resultStatus and
 * result parts; memo and any other part are skipped.
 */
package com.talvolor.goodreadingteacher.entity;

/**
 * Parses the Alipay answer "resultStatus={9000};memo={…};result={…}".
 */
public class PayResult {

    private String resultStatus;
    private String result;

    /**
     * A part missing from the answer leaves its field null, and a later part with the same key
     * overwrites the earlier one.
     */
    public PayResult(String rawResult) {
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus={")) {
                resultStatus = valueOf(part);
            } else if (part.startsWith("result={")) {
                result = valueOf(part);
            }
        }
    }

    /**
     * Takes the text between the first "={" and the last "}", so "resultStatus={9000}" gives
     * "9000".
     */
    private static String valueOf(String part) {
        return part.substring(part.indexOf("={") + 2, part.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
