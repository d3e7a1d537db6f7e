// Stand-in for the AWS Android SDK (not served): S3ClientOptions and its builder; the options have no effect here.
package com.amazonaws.services.s3;

public class S3ClientOptions {
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public Builder setAccelerateModeEnabled(boolean enabled) {
            return this;
        }

        public S3ClientOptions build() {
            return new S3ClientOptions();
        }
    }
}
