/*
 * Shows a camera preview in an AutoFitSurfaceView and passes the number of faces found in the
 * camera's face-detection statistics to an optional FaceListener. When the view is created, a
 * surface callback waits for the surface, picks a preview size from the camera's supported
 * outputs, sizes the view to it and then starts StartPreviewCoroutine. The preview request from
 * captureRequestLazy targets the view's surface and turns on face detection, and faceCallback
 * reads every partial and total result. Because they are lateinit, session must be set before the
 * request is first read. The camera thread runs from construction until onDestroy.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.params.StreamConfigurationMap
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.seltevex.android.lib.media.camerax.facedetection.AutoFitSurfaceView
import com.seltevex.android.sdk.proview.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CameraFaceDetectFragment : Fragment() {

    interface FaceListener {
        /**
         * Receives only a count of faces per capture result, never their positions, and is not
         * called when a result holds no faces.
         */
        fun onFacesDetected(face: Int)
    }

    /**
     * Created on first use from the application context, so the fragment must be attached at that
     * moment.
     */
    val cameraManager by lazy {
        requireContext()
            .applicationContext
            .getSystemService(Context.CAMERA_SERVICE) as CameraManager
    }

    var faceListener: FaceListener? = null

    /**
     * Uses the first front-facing camera and falls back to the first id in the list when none
     * faces front. The value is cached after its first read in surfaceCreated.
     */
    private val cameraCharacteristicsLazy by lazy {
        val cameraId = if (findFrontCameraId(activity?.applicationContext) == -1) {
            cameraManager.cameraIdList[0]
        } else {
            findFrontCameraId(activity?.applicationContext).toString()
        }
        cameraManager
            .getCameraCharacteristics(cameraId)
    }

    /**
     * Started as soon as the fragment is constructed and quit only in onDestroy, and cameraHandler
     * posts work onto its looper.
     */
    private val cameraThread = HandlerThread("CameraThread").apply { start() }
    val cameraHandler = Handler(cameraThread.looper)
    lateinit var viewFinder: AutoFitSurfaceView

    lateinit var session: CameraCaptureSession

    /**
     * Returns the first front-facing camera id parsed as an Int, or -1 when no camera faces front
     * or the list cannot be read. For example, ids "0" and "1" with only "1" facing front give 1.
     */
    fun findFrontCameraId(context: Context?): Int {
        val cameraManager = context?.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            val cameraIds: Array<String> = cameraManager.cameraIdList
            for (id in cameraIds) {
                val cc: CameraCharacteristics = cameraManager.getCameraCharacteristics(id)
                val facing: Int? = cc.get(CameraCharacteristics.LENS_FACING)
                if (facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    return id.toInt()
                }
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
        return -1
    }


    /**
     * Built once, on first access, from the current session's device. Because the result is
     * cached, session and viewFinder must already be set, and the request keeps that first device
     * and surface.
     */
    val captureRequestLazy by lazy {
        val captureRequestBuilder = session.device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply {
            // add the preview surface as the target
            addTarget(viewFinder.holder.surface)
            // add the requires metadata keys


            val cManager: CameraManager = context?.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            try {
                val cc: CameraCharacteristics = cManager.getCameraCharacteristics(
                    if (findFrontCameraId(activity?.applicationContext) == -1) {
                        cManager.cameraIdList[0]
                    } else {
                        findFrontCameraId(activity?.applicationContext).toString()
                    }
                )

                // Picks the detect mode from the highest value the camera advertises: 0 or 1 asks
                // for SIMPLE and 2 asks for FULL, so [0, 1, 2] gives FULL. Any other maximum
                // leaves the key unset, while a missing or empty list, or any exception while
                // reading, falls back to SIMPLE.
                val faceModes =
                    cc.get(CameraCharacteristics.STATISTICS_INFO_AVAILABLE_FACE_DETECT_MODES)
                if (faceModes != null && faceModes.isNotEmpty()) {
                    when (faceModes.max()) {
                        0, 1 -> set(
                            CaptureRequest.STATISTICS_FACE_DETECT_MODE,
                            CaptureRequest.STATISTICS_FACE_DETECT_MODE_SIMPLE
                        )
                        2 -> set(
                            CaptureRequest.STATISTICS_FACE_DETECT_MODE,
                            CaptureRequest.STATISTICS_FACE_DETECT_MODE_FULL
                        )
                    }
                } else {
                    set(
                        CaptureRequest.STATISTICS_FACE_DETECT_MODE,
                        CaptureRequest.STATISTICS_FACE_DETECT_MODE_SIMPLE
                    )
                }
            } catch (e: Exception) {
                set(
                    CaptureRequest.STATISTICS_FACE_DETECT_MODE,
                    CaptureRequest.STATISTICS_FACE_DETECT_MODE_SIMPLE
                )
            }
        }
        captureRequestBuilder.build()
    }

    val faceCallback = object : CameraCaptureSession.CaptureCallback() {

        // Both onCaptureProgressed and onCaptureCompleted call this, so the listener can hear
        // about the same capture more than once. Results with no mode, no face array or zero faces
        // are ignored, and any exception goes to ErrorLogger instead of escaping the camera
        // callback.
        fun processFaces(result: CaptureResult) = try {
            val faceDetectMode = result.get(CaptureResult.STATISTICS_FACE_DETECT_MODE)
            val faces = result.get(CaptureResult.STATISTICS_FACES)
            if (faces == null || faceDetectMode == null || faces.isEmpty()) {
            } else {
                // TODO: process face coordinates here
                faceListener?.onFacesDetected(faces.size)
                Unit
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }

        override fun onCaptureCompleted(
            session: CameraCaptureSession,
            request: CaptureRequest,
            result: TotalCaptureResult
        ) =
            processFaces(result)


        override fun onCaptureProgressed(
            session: CameraCaptureSession,
            request: CaptureRequest,
            partialResult: CaptureResult
        ) =  processFaces(partialResult)

    }

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! fails at once if the inflated layout has no view_finder.
        viewFinder = view.findViewById(R.id.view_finder)!!
        viewFinder.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                val display = viewFinder.display
                val cameraCharacteristics = cameraCharacteristicsLazy
                val sp = SizeDefaults.defaultSize
                val point = Point()
                display.getRealSize(point)
                val screenSize = PreviewSize(point.x, point.y)
                // Use the screen size only when it is smaller than the default size in both dimensions
                val previewSize =
                    if (screenSize.width < sp.width && screenSize.height < sp.height) screenSize else sp
                // The supported SurfaceHolder sizes are sorted with SizeComparator, then scanned
                // in reverse, and the first size that fits within previewSize in both width and
                // height wins. With previewSize 1280x720, a 1920x1080 entry is skipped, and first
                // throws NoSuchElementException if nothing fits.
                cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!.let { config ->
                    StreamConfigurationMap.isOutputSupportedFor(SurfaceHolder::class.java)
                    val allSizes = config.getOutputSizes(SurfaceHolder::class.java)
                    val sizes = allSizes.sortedWith(SizeComparator()).map { PreviewSize(it.width, it.height) }
                    sizes.reversed().first { it.width <= previewSize.width && it.height <= previewSize.height }
                }.size.also {
                    Log.d(TAG, "View finder size: ${viewFinder.width} x ${viewFinder.height}")
                    Log.d(TAG, "Selected preview size: $it")
                    require(it.width > 0 && it.height > 0) { "Size cannot be negative" }
                    // The chosen size sets the view's aspect ratio and the surface's buffer size,
                    // and requestLayout asks for a new measure with them. For example, 1280x720
                    // gives an aspect ratio of about 1.78.
                    viewFinder.aspectRatio = it.width.toFloat() / it.height
                    viewFinder.holder.setFixedSize(it.width, it.height)
                    viewFinder.requestLayout()
                }
                // Posting makes the preview start in a later message on the UI thread, after
                // surfaceCreated returns, and the coroutine belongs to the fragment's
                // lifecycleScope.
                viewFinder.post(object : Runnable {
                    override fun run() {
                        lifecycleScope.launch(Dispatchers.Main) {
                            StartPreviewCoroutine(this@CameraFaceDetectFragment).execute()
                        }
                    }
                })
            }

            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) = Unit

            override fun surfaceDestroyed(holder: SurfaceHolder) = Unit
        }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Closes the camera whenever the fragment stops. If camera was never set, the
     * uninitialized-property exception is caught and logged like any other close failure.
     */
    override fun onStop() {
        super.onStop()
        try {
            camera.close()
        } catch (excp: Throwable) {
            Log.e(TAG, "Error closing camera", excp)
        }
    }

    /**
     * quitSafely lets messages that are already due run before the camera thread's looper stops.
     */
    override fun onDestroy() {
        super.onDestroy()
        cameraThread.quitSafely()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.proview_fragment_camera2facedetection, container, false)

    lateinit var camera: CameraDevice

    companion object {
        private val TAG = CameraFaceDetectFragment::class.java.simpleName
    }
}
