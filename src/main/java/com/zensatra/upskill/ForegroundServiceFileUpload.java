/*
 * FileUploader.start calls onStart at once, then on a new thread builds a key prefix from the
 * bucket URL's host and pathPrefix. It passes that prefix to put and reports the result from that
 * thread. put is the shared upload step that the audio upload also calls. It checks that the file
 * exists, sends it with a new OkHttpClient as an application/octet-stream PUT under the API
 * endpoint's files/ path, and throws on any non-2xx reply. Each start call spawns its own thread,
 * so calling start twice uploads twice.
 */
package com.zensatra.upskill;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Upload of a file (the profile image) under a bucket address and path prefix: the file is PUT to
 * the backend's files/<bucket host>/<prefix><name> on a background thread; the upload reports
 * start, completion, or an error (missing file, server unreachable or refusing).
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
            new Thread(() -> {
                try {
                    // Example: host h and prefix p/ give key prefix h/p/, so me.jpg goes to
                    // files/h/p/me.jpg; a URL with no host puts the text "null" in the path.
                    put(request.filePath, android.net.Uri.parse(request.bucketUrl).getHost() + "/" + request.pathPrefix);
                    listener.onComplete();
                } catch (Exception e) {
                    listener.onError(e);
                }
            }).start();
        }

        /**
         * PUTs the file to the backend's files/<key prefix><file name>; a missing file or a refusal
         * throws.
         */
        static void put(String filePath, String keyPrefix) throws IOException {
            // Checked first, so a null or missing path fails with FileNotFoundException naming the
            // path before any request is built.
            if (filePath == null || !new File(filePath).exists()) {
                throw new FileNotFoundException(String.valueOf(filePath));
            }
            File file = new File(filePath);
            // "files/" is appended directly to the endpoint, so the endpoint must end with a
            // slash.
            Request put = new Request.Builder().url(AppUtils.getApiEndpoint() + "files/" + keyPrefix + file.getName())
                    .put(RequestBody.create(MediaType.get("application/octet-stream"), file)).build();
            // execute blocks until the reply arrives, so put must not run on the main thread;
            // try-with-resources closes the response.
            try (Response response = new OkHttpClient().newCall(put).execute()) {
                if (!response.isSuccessful()) {
                    // Any non-2xx status, for example 403, becomes IOException "Upload failed:
                    // 403", which start passes to onError.
                    throw new IOException("Upload failed: " + response.code());
                }
            }
        }

        public interface FileUploadListener {
            void onStart();

            void onComplete();

            void onError(Exception exception);
        }
    }
}
