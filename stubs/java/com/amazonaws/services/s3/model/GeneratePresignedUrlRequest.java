// Stand-in for the AWS Android SDK (not served): GeneratePresignedUrlRequest(bucket, key).
package com.amazonaws.services.s3.model;

public class GeneratePresignedUrlRequest {
    private final String bucketName;
    private final String key;

    public GeneratePresignedUrlRequest(String bucketName, String key) {
        this.bucketName = bucketName;
        this.key = key;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getKey() {
        return key;
    }
}
