/*
 * Runs the preview setup as one suspending sequence. It opens a camera, creates a capture session
 * on the view finder's surface, then starts the repeating face detection request. Each step waits
 * on the camera's callback on the fragment's camera handler. The results are stored on the
 * fragment, so later steps and other fragment code use them.
 */
package unnamed

import android.annotation.SuppressLint
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.view.Surface
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Starts the face detection camera's preview: opens the front camera (else the first one), shows
 * it in the view finder and repeats the face detection request. A camera that cannot be opened is
 * logged and leaves the preview empty.
 */
class StartPreviewCoroutine(private val fragment: CameraFaceDetectFragment) {

    suspend fun execute() {
        try {
            val frontId = fragment.findFrontCameraId(fragment.activity?.applicationContext)
            // findFrontCameraId gives -1 when there is no front camera, so the first listed id is
            // used; otherwise its number becomes the id string.
            val cameraId = if (frontId == -1) fragment.cameraManager.cameraIdList[0] else frontId.toString()
            // Order matters: a session needs the opened device, and the repeating request needs
            // the session.
            fragment.camera = openCamera(fragment.cameraManager, cameraId, fragment.cameraHandler)
            fragment.session = createSession(fragment.camera, listOf(fragment.viewFinder.holder.surface), fragment.cameraHandler)
            fragment.session.setRepeatingRequest(fragment.captureRequestLazy, fragment.faceCallback, fragment.cameraHandler)
        } catch (e: Exception) {
            // A failure at any step skips the later ones; fields set by earlier steps keep their
            // values.
            ErrorLogger.log(e)
        }
    }

    /**
     * Suspends until the open callback answers. onOpened resumes with the device, and a disconnect
     * or error before then resumes with an exception.
     */
    @SuppressLint("MissingPermission")
    private suspend fun openCamera(manager: CameraManager, cameraId: String, handler: Handler): CameraDevice =
        suspendCancellableCoroutine { continuation ->
            manager.openCamera(cameraId, object : CameraDevice.StateCallback() {
                override fun onOpened(device: CameraDevice) = continuation.resume(device)

                override fun onDisconnected(device: CameraDevice) {
                    device.close()
                    // After onOpened has resumed, the continuation is no longer active, so a later
                    // disconnect only closes the device.
                    if (continuation.isActive) {
                        continuation.resumeWithException(IllegalStateException("Camera $cameraId disconnected"))
                    }
                }

                override fun onError(device: CameraDevice, error: Int) {
                    device.close()
                    // An error after the camera opened only closes it.
                    if (continuation.isActive) {
                        continuation.resumeWithException(IllegalStateException("Camera $cameraId error $error"))
                    }
                }
            }, handler)
        }

    /**
     * Not cancellable: it waits until the session reports configured, which returns it, or failed,
     * which throws.
     */
    private suspend fun createSession(device: CameraDevice, targets: List<Surface>, handler: Handler): CameraCaptureSession =
        suspendCoroutine { continuation ->
            @Suppress("DEPRECATION")
            device.createCaptureSession(targets, object : CameraCaptureSession.StateCallback() {
                override fun onConfigured(session: CameraCaptureSession) = continuation.resume(session)

                override fun onConfigureFailed(session: CameraCaptureSession) =
                    continuation.resumeWithException(IllegalStateException("Camera session configuration failed"))
            }, handler)
        }
}
