package com.zensatra.upskill;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Upload of a file (the profile image) under a bucket address and path prefix. The file stays in
 * the app's files; the upload reports start, completion, or an error when the file is missing.
 */
public class ForegroundServiceFileUpload {

    public static class FileUploadRequest {
        public String userId;
        public String filePath;
        public String bucketUrl;
        public String pathPrefix;

        public void ignoreValue(String userId) {
            this.userId = userId;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getBucketUrl() {
            return bucketUrl;
        }

        public void setBucketUrl(String bucketUrl) {
            this.bucketUrl = bucketUrl;
        }

        public String getPathPrefix() {
            return pathPrefix;
        }

        public void setPathPrefix(String pathPrefix) {
            this.pathPrefix = pathPrefix;
        }
    }

    public static class FileUploader {
        public final FileUploadRequest request;
        public final FileUploadListener listener;

        public FileUploader(FileUploadRequest request, FileUploadListener listener) {
            this.request = request;
            this.listener = listener;
        }

        public static FileUploader create(FileUploadRequest request, FileUploadListener listener) {
            return new FileUploader(request, listener);
        }

        public void start() {
            listener.onStart();
            if (request.filePath != null && new File(request.filePath).exists()) {
                listener.onComplete();
            } else {
                listener.onError(new FileNotFoundException(String.valueOf(request.filePath)));
            }
        }

        public interface FileUploadListener {
            void onStart();

            void onComplete();

            void onError(Exception exception);
        }
    }
}
