// Stands in for Aliyun OSS's com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider (not served): the
// credentials the client is built with; the local store needs none.
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
}
