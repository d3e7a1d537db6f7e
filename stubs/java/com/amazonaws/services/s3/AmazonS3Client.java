// Stand-in for the AWS Android SDK (not served): AmazonS3Client; objects live on the stand-in server under files/<bucket>/<key>.
package com.amazonaws.services.s3;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest;

import java.net.MalformedURLException;
import java.net.URL;

public class AmazonS3Client implements AmazonS3 {
    private final CognitoCachingCredentialsProvider provider;

    public AmazonS3Client(CognitoCachingCredentialsProvider provider, Region region) {
        this.provider = provider;
    }

    /**
     * The object's URL on the host the credentials' API client was pointed at.
     */
    public String objectUrl(String bucket, String key) {
        return provider.endpoint + "files/" + bucket + "/" + key;
    }

    @Override
    public void setS3ClientOptions(S3ClientOptions options) {
    }

    @Override
    public URL generatePresignedUrl(GeneratePresignedUrlRequest request) {
        try {
            return new URL(objectUrl(request.getBucketName(), request.getKey()));
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
    }
}
