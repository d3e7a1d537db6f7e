// Stand-in for the AWS Android SDK (not served): the AmazonS3 interface, with the members the app calls.
package com.amazonaws.services.s3;

import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest;

import java.net.URL;

public interface AmazonS3 {
    void setS3ClientOptions(S3ClientOptions options);

    URL generatePresignedUrl(GeneratePresignedUrlRequest request);
}
