// Stands in for Aliyun OSS's com.alibaba.sdk.android.oss.OSSClient (not served): a working local store. Objects are
// put into <folder>/<bucket>/<object key>, the folder being the system property "oss.local.dir" or else
// <app files dir>/oss; progress and the outcome are reported to the callbacks from a worker thread.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class OSSClient implements OSS {
    private final File root;

    /**
     * This stub ignores endpoint and credentialProvider, unlike the Aliyun OSS client, which sends
     * uploads to that endpoint signed with those credentials. Here objects are written to a local
     * folder instead.
     */
    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider) {
        String dir = System.getProperty("oss.local.dir");
        root = dir != null ? new File(dir) : new File(context.getFilesDir(), "oss");
    }

    @Override
    public void asyncPutObject(final PutObjectRequest request,
                               final OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PutObjectResult result;
                try {
                    result = put(request);
                } catch (IOException e) {
                    completedCallback.onFailure(request, new ClientException(e), null);
                    return;
                }
                completedCallback.onSuccess(request, result);
            }
        }, "oss-put").start();
    }

    /**
     * This stub copies the file to local disk rather than uploading it as the Aliyun client does.
     * The request ID is a random UUID, not one a server returned.
     */
    private PutObjectResult put(PutObjectRequest request) throws IOException {
        File source = new File(request.getUploadFilePath());
        File target = new File(new File(root, request.getBucketName()), request.getObjectKey());
        if (!target.getParentFile().isDirectory() && !target.getParentFile().mkdirs()) {
            throw new IOException("cannot create " + target.getParentFile());
        }
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        long total = source.length();
        long done = 0;
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[64 * 1024];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                md5.update(buffer, 0, n);
                done += n;
                if (request.getProgressCallback() != null) {
                    request.getProgressCallback().onProgress(request, done, total);
                }
            }
        }
        StringBuilder eTag = new StringBuilder();
        for (byte b : md5.digest()) {
            eTag.append(String.format("%02X", b));
        }
        return new PutObjectResult(eTag.toString(), UUID.randomUUID().toString());
    }
}
