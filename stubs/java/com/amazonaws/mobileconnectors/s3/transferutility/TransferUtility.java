// Stand-in for the AWS Android SDK (not served): TransferUtility; upload() PUTs the file to the stand-in server's files/<bucket>/<key>.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;

import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class TransferUtility {
    private static final OkHttpClient client = new OkHttpClient();
    private static final AtomicInteger ids = new AtomicInteger();
    private final AmazonS3Client s3;

    private TransferUtility(AmazonS3Client s3) {
        this.s3 = s3;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A missing file or an unreachable server ends in FAILED, an HTTP error in UNKNOWN.
     */
    public TransferObserver upload(String bucket, String key, File file, CannedAccessControlList acl) {
        TransferObserver observer = new TransferObserver(ids.incrementAndGet());
        observer.report(TransferState.IN_PROGRESS, 0, null);
        new Thread(() -> {
            // The acl argument is never sent in this stub, so the uploaded object gets no canned
            // ACL, unlike the SDK, which applies that ACL to the upload.
            Request request = new Request.Builder().url(s3.objectUrl(bucket, key))
                    .put(RequestBody.create(MediaType.get("application/octet-stream"), file)).build();
            try (Response response = client.newCall(request).execute()) {
                observer.report(response.isSuccessful() ? TransferState.COMPLETED : TransferState.UNKNOWN, file.length(), null);
            } catch (Exception e) {
                observer.report(TransferState.FAILED, 0, e);
            }
        }).start();
        return observer;
    }

    public static class Builder {
        private AmazonS3Client s3;

        public Builder s3Client(AmazonS3Client s3) {
            this.s3 = s3;
            return this;
        }

        public Builder context(Context context) {
            return this;
        }

        public TransferUtility build() {
            return new TransferUtility(s3);
        }
    }
}
