/*
 * Takes the picture with no visible preview. takePicture opens the chosen camera on an offscreen
 * SurfaceTexture, starts the preview and requests a JPEG. PictureCallback hands the bytes to
 * onPicture, which releases the camera, writes the bytes to a file in the cache directory and
 * gives its path to the parent's CameraCaptureListener. Failures release the camera and, when a
 * listener exists, report "camera not accessible". releaseCamera also runs in onDestroyView, so a
 * camera never outlives the fragment's view.
 */
package app.camera.capture;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.CameraCaptureListener;

/**
 * Still camera of the pre-flight selfie: takes one picture with the camera of the facing in
 * "args_camera_facing" and hands the JPEG file to the parent fragment. A camera that cannot be
 * opened or gives no picture is reported through onError.
 */
public final class CameraFragment extends Fragment {

    public enum CameraFacing {
        FRONT,
        BACK
    }

    /**
     * Set only between Camera.open and releaseCamera; null means no camera is held.
     */
    public Camera camera;

    /**
     * Kept beside the camera so releaseCamera frees both together.
     */
    private SurfaceTexture previewTexture;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An empty FrameLayout: nothing is drawn on screen, because the preview goes to the
        // offscreen texture.
        return new FrameLayout(inflater.getContext());
    }

    public final CameraCaptureListener getListener() {
        Fragment parent = getParentFragment();
        return parent instanceof CameraCaptureListener ? (CameraCaptureListener) parent : null;
    }

    public final void takePicture() {
        // Fetched before the try so the catch block can still report to it.
        CameraCaptureListener listener = getListener();
        try {
            // A missing bundle or key leaves facing null, and anything but BACK selects the front
            // camera.
            CameraFacing facing = getArguments() != null ? (CameraFacing) getArguments().getSerializable("args_camera_facing") : null;
            int wanted = facing == CameraFacing.BACK ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
            int cameraId = -1;
            Camera.CameraInfo info = new Camera.CameraInfo();
            // Takes the first camera with the wanted facing; with back camera 0 and front camera
            // 1, FRONT gives id 1.
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == wanted) {
                    cameraId = i;
                    break;
                }
            }
            // No match, or no cameras at all, leaves -1; the exception lands in the catch below,
            // which reports onError.
            if (cameraId < 0) {
                throw new IllegalStateException("no camera");
            }
            // Frees any camera left from an earlier call, so the fields never lose track of a
            // camera that is still open.
            releaseCamera();
            camera = Camera.open(cameraId);
            // The preview must be running before takePicture; the texture gives it a target
            // without a view.
            previewTexture = new SurfaceTexture(0);
            camera.setPreviewTexture(previewTexture);
            camera.startPreview();
            // Shutter and raw callbacks are null, so only the JPEG arrives, later, through
            // onPicture.
            camera.takePicture(null, null, new PictureCallback(this));
        } catch (Exception e) {
            // Any failure from lookup to the takePicture request drops whatever was opened.
            releaseCamera();
            if (listener != null) {
                listener.onError("camera not accessible");
            }
        }
    }

    public final void onPicture(byte[] data) {
        // Released first, so the camera is freed even when there is no listener or the data is
        // empty.
        releaseCamera();
        CameraCaptureListener listener = getListener();
        if (listener == null) {
            return;
        }
        if (data == null || data.length == 0) {
            listener.onError("camera not accessible");
            return;
        }
        File file = new File(requireContext().getCacheDir(), "face_" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes the stream; a failed write reports onError and skips
        // onImageCaptured.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (Exception e) {
            listener.onError("camera not accessible");
            return;
        }
        listener.onImageCaptured(file.getAbsolutePath());
    }

    /**
     * Each field is released once and then nulled, so repeated calls do nothing more.
     */
    public final void releaseCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
        if (previewTexture != null) {
            previewTexture.release();
            previewTexture = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Runs before the view is torn down, so the camera is not held once the view is gone.
        releaseCamera();
        super.onDestroyView();
    }

    /**
     * A static class that holds the fragment explicitly; it passes only the JPEG bytes on and
     * ignores the Camera argument.
     */
    public static final class PictureCallback implements Camera.PictureCallback {
        public final CameraFragment fragment;

        public PictureCallback(CameraFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            fragment.onPicture(data);
        }
    }
}
