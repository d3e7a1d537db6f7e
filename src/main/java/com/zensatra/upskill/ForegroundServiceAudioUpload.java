/*
 * AudioUploader.start calls onStart on the caller's thread. It then runs the shared
 * FileUploader.put on a new thread, with the key prefix taken from answerId. onComplete and
 * onError are therefore called from that worker thread, so a listener must move to the main thread
 * before it touches views.
 */
package com.zensatra.upskill;

import unnamed.CambridgeQuestion;

/**
 * Upload of a recorded answer: the file is PUT to the backend's files/audio/<answer id>/ on a
 * background thread; the upload reports start, completion, or an error (missing file, server
 * unreachable or refusing).
 */
public class ForegroundServiceAudioUpload {

    public static class AudioUploadRequest {
        public String answerId;
        public String filePath;
        public CambridgeQuestion reference;
        public boolean overwrite;

        public void setAnswerId(String answerId) {
            this.answerId = answerId;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setReference(CambridgeQuestion reference) {
            this.reference = reference;
        }
    }

    public static class AudioUploader {
        public final AudioUploadRequest request;
        public final AudioUploadListener listener;

        public AudioUploader(AudioUploadRequest request, AudioUploadListener listener) {
            this.request = request;
            this.listener = listener;
        }

        public static AudioUploader create(AudioUploadRequest request, AudioUploadListener listener) {
            return new AudioUploader(request, listener);
        }

        public void start() {
            listener.onStart();
            new Thread(() -> {
                try {
                    // Example: answerId 42 and a file a.m4a go to files/audio/42/a.m4a; a null
                    // answerId puts the text "null" in the path.
                    ForegroundServiceFileUpload.FileUploader.put(request.filePath, "audio/" + request.answerId + "/");
                    // Reached only when put returns, that is when the file existed and the server
                    // answered with a 2xx status.
                    listener.onComplete();
                } catch (Exception e) {
                    // A missing file, a network failure, an HTTP refusal and runtime errors such
                    // as a malformed URL all end up here.
                    listener.onError(e);
                }
            }).start();
        }

        public interface AudioUploadListener {
            void onStart();

            void onComplete();

            void onError(Exception exception);
        }
    }
}
