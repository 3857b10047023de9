// Stands in for Aliyun OSS's com.alibaba.sdk.android.oss.callback.OSSProgressCallback (not served).
package com.alibaba.sdk.android.oss.callback;

public interface OSSProgressCallback<T> {
    void onProgress(T request, long currentSize, long totalSize);
}
