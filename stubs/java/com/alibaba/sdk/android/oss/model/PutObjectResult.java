// Stands in for Aliyun OSS's com.alibaba.sdk.android.oss.model.PutObjectResult (not served): the stored object's
// ETag (MD5 of its content, upper-case hex) and the request's id.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
    private final String eTag;
    private final String requestId;

    public PutObjectResult(String eTag, String requestId) {
        this.eTag = eTag;
        this.requestId = requestId;
    }

    public String getETag() {
        return eTag;
    }

    public String getRequestId() {
        return requestId;
    }
}
