// Stands in for Aliyun OSS's com.alibaba.sdk.android.oss.ClientException (not served): a local failure.
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(Throwable cause) {
        super(cause);
    }
}
