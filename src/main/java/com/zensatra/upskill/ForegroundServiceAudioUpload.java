package com.zensatra.upskill;

import java.io.File;
import java.io.FileNotFoundException;

import unnamed.CambridgeQuestion;

/**
 * Upload of a recorded answer. The recording stays in the app's files, where the speaking sample
 * points; the upload reports start, completion, or an error when the file is missing.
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
            if (request.filePath != null && new File(request.filePath).exists()) {
                listener.onComplete();
            } else {
                listener.onError(new FileNotFoundException(String.valueOf(request.filePath)));
            }
        }

        public interface AudioUploadListener {
            void onStart();

            void onComplete();

            void onError(Exception exception);
        }
    }
}
