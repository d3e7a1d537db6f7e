/*
 * Drives a hardware permission screen whose pages sit in a non-swipable pager. onAttach picks the
 * session type from the parent fragment, then the activity, falling back to TBI. onCreateView uses
 * that type to choose which pages to inflate, so onAttach must run first or the lateinit field is
 * read unset. The permission callbacks re-check camera and microphone state, log events, then move
 * to the second page, sync the parent, or go back to the first page.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.os.BatteryManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import com.seltevex.android.sdk.proview.R
import com.seltevex.android.sdk.proview.utils.customeview.generic.NonSwipableViewPager
import app.proview.model.PhotoDocType
import app.proview.model.SessionType
import a.a.a.b.a.d.flow.AuthenticationStep

internal class HardwarePermissionsFragment : BaseProViewFragment() {
    private lateinit var mView: View
    private var permissionView: View? = null
    private var enrollmentView: View? = null
    private lateinit var preFlightFlow: SessionType

    /**
     * Fixed value, so the state reported to the base class is always PERMISSION.
     */
    private val permissionType: AuthenticationStep = AuthenticationStep.PERMISSION

    private var pageViews = mutableListOf<View>()

    /**
     * These flags only ever go from false to true, so each grant event is logged once per fragment
     * instance.
     */
    private var cameraPermissionGranted: Boolean = false
    private var microphonePermissionGranted: Boolean = false

    override val state: AuthenticationStep
        get() = permissionType

    override fun onPermissionRequestStarted() {
        PermissionNavigator.openSettings(this)
    }

    /**
     * States are re-checked before navigating so grant events are logged first. PROVIEW has a
     * single page and hands off to syncParentState instead; TBI changes nothing.
     */
    override fun onPermissionGranted() {
        requestPermissionStates()
        permissionDeniedDialog.dialog.dismiss()
        when (preFlightFlow) {
            SessionType.AUTHENTICATION -> {
                showSecondStep()
            }
            SessionType.ENROLLMENT -> {
                showSecondStep()
            }

            SessionType.PROVIEW -> {
                syncParentState()
            }
            else -> {

            }
        }
    }

    override fun onPermissionDenied() {
        requestPermissionStates()
        showDeniedDialog(buildRequirementMessage())
        // Page 0 holds the permission page, so a denial sends the user back to it.
        mView.findViewById<NonSwipableViewPager>(R.id.permissionLayoutViewPager)!!.currentItem = 0
    }

    override fun onPermissionPermanentlyDenied() {
        requestPermissionStates()
        showDeniedDialog(buildRequirementMessage())
        // A permanent denial shows the ordinary denied dialog and also the permanently denied one.
        showPermanentlyDeniedDialog("")
        mView.findViewById<NonSwipableViewPager>(R.id.permissionLayoutViewPager)!!.currentItem = 0
    }

    /**
     * On page 1, back returns to page 0; on page 0 it opens the exit dialog.
     */
    override fun onBackPressed() {
        if (mView.findViewById<NonSwipableViewPager>(R.id.permissionLayoutViewPager)!!.currentItem == 1) {
            showFirstStep()
        } else {
            exitAppDialog.show()
        }
    }

    private fun showSecondStep() {
        mView.findViewById<NonSwipableViewPager>(R.id.permissionLayoutViewPager)!!.currentItem = 1
        mView.findViewById<AppCompatImageView>(R.id.ivBack)!!.show()
        // PROVIEW and TBI share the camera and audio test heading. The other two types get
        // register or verify wording.
        mView.findViewById<AppCompatTextView>(R.id.tvHeading)!!.text = when (preFlightFlow) {
            SessionType.PROVIEW -> getString(R.string.proview_we_are_going_to_test_your_camera_and_n_audio_quality_in_next_few_screens)
            SessionType.TBI -> getString(R.string.proview_we_are_going_to_test_your_camera_and_n_audio_quality_in_next_few_screens)
            SessionType.ENROLLMENT -> getString(R.string.proview_to_register_your_identify_you_need_to_complete_the_following_steps)
            SessionType.AUTHENTICATION -> getString(R.string.proview_to_verify_your_identify_you_need_to_complete_the_following_steps)
        }
        // enrollmentView is null in PROVIEW, so the header update is skipped there.
        enrollmentView?.findViewById<AppCompatTextView>(R.id.proviewHeader)?.let {
            it.text = getString(
                when (preFlightFlow) {
                    SessionType.AUTHENTICATION -> R.string.proview_steps_to_authenticate
                    else -> R.string.proview_steps_to_register
                }
            )
        }
    }

    private fun showFirstStep() {
        mView.findViewById<NonSwipableViewPager>(R.id.permissionLayoutViewPager)!!.currentItem = 0
        mView.findViewById<AppCompatTextView>(R.id.tvHeading)!!.text = getString(R.string.proview_we_are_going_to_test_your_camera_and_n_audio_quality_in_next_few_screens)
        mView.findViewById<AppCompatImageView>(R.id.ivBack)!!.hide()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.proview_fragment_hw_permissions, container, false)
        // Cleared on each view creation so a recreated view does not stack duplicate pages into
        // the adapter.
        pageViews = mutableListOf()

        // PROVIEW builds one page, ENROLLMENT and AUTHENTICATION build two, and TBI builds none.
        // AUTHENTICATION reuses the enrollment page but hides its ID registration group and
        // relabels the face and voice items.
        when (preFlightFlow) {
            SessionType.PROVIEW -> {
                createPermissionView()
            }
            SessionType.TBI -> {

            }
            SessionType.ENROLLMENT -> {
                createPermissionViews()

            }
            SessionType.AUTHENTICATION -> {
                createPermissionViews()
                enrollmentView?.findViewById<Group>(R.id.groupIDRegister)?.gone()
                enrollmentView?.findViewById<AppCompatTextView>(R.id.tvFacePlaceHolder)?.text = getString(R.string.proview_face_verification)
                enrollmentView?.findViewById<AppCompatTextView>(R.id.tvVoicePlaceHolder)?.text = getString(R.string.proview_microphone_check)
            }
        }

        mView.findViewById<NonSwipableViewPager>(R.id.permissionLayoutViewPager)!!.run {
            // The adapter must be built after the pages are inflated above; it receives the list
            // as it stands at this point.
            adapter = ViewListPagerAdapter(requireContext(), pageViews)
        }
        mView.findViewById<NonSwipableViewPager>(R.id.permissionLayoutViewPager)!!.run {
            Log.d("HwPermissionsFragment", "setViewPager: " + resources.getBoolean(R.bool.proview_tablet))
            // pages get a margin on non-tablet screens only
            if (!resources.getBoolean(R.bool.proview_tablet)) {
                clipToPadding = false
                pageMargin = 24
            }
        }

        // Safe calls mean a button is wired only when its page was inflated; TBI wires neither.
        permissionView?.findViewById<AppCompatButton>(R.id.btNext)?.setOnClickListener(NextClickListener(this))
        enrollmentView?.findViewById<AppCompatButton>(R.id.btnStart)?.setOnClickListener(StartClickListener(this))

        // back button
        mView.findViewById<AppCompatImageView>(R.id.ivBack)!!.setOnClickListener(BackClickListener(this))

        // A missing battery service yields -1, which skips logging. A level of 19 logs
        // BATTERY_LOW; 20 or more logs BATTERY_OKAY.
        val batteryLevel: Int = (activity?.getSystemService(Context.BATTERY_SERVICE) as BatteryManager?)?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: -1

        if (batteryLevel != -1) logProViewEvent(
            if (batteryLevel < 20)
                PhotoDocType.BATTERY_LOW
            else
                PhotoDocType.BATTERY_OKAY
        )

        logScreenView("Screen Shown : Hardware Check")

        return mView.rootView
    }

    private fun createPermissionView() {
        // The non-null assertion requires the fragment to have a context here; otherwise it
        // throws.
        permissionView = context?.inflateLayout(R.layout.proview_layout_permission, mView.findViewById<NonSwipableViewPager>(R.id.permissionLayoutViewPager))
        pageViews.add(permissionView!!)
    }

    /**
     * Adding the permission page before the enrollment page puts them at indexes 0 and 1. This
     * matches the page numbers used by showFirstStep, showSecondStep and onBackPressed.
     */
    private fun createPermissionViews() {
        permissionView = context?.inflateLayout(R.layout.proview_layout_permission, mView.findViewById<NonSwipableViewPager>(R.id.permissionLayoutViewPager))
        enrollmentView = context?.inflateLayout(R.layout.proview_layout_permission_enrollment, mView.findViewById<NonSwipableViewPager>(R.id.permissionLayoutViewPager))
        pageViews.addAll(listOf(permissionView!!, enrollmentView!!))
    }

    override fun releaseResources() {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment implementing PreFlightStateManager takes priority over the activity.
        preFlightFlow =
            when {
                parentFragment is PreFlightStateManager -> (parentFragment as PreFlightStateManager).sessionType
                activity is PreFlightStateManager -> (activity as PreFlightStateManager).sessionType
                else -> SessionType.TBI
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUp()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Each grant is logged only on its first detection, but each denial is logged on every call.
     * For example, two calls with the camera granted log one camera grant event. Two calls with it
     * denied log two denial events.
     */
    private fun requestPermissionStates() {
        if (isPermissionGranted(Manifest.permission.CAMERA)) {
            if (!cameraPermissionGranted) {
                cameraPermissionGranted = true
                logProViewEvent(PhotoDocType.CAMERA_PERMISSION_GRANTED)
            }
        } else {
            logProViewEvent(PhotoDocType.CAMERA_PERMISSION_DENIED)
        }
        if (isPermissionGranted(Manifest.permission.RECORD_AUDIO)) {
            if (!microphonePermissionGranted) {
                microphonePermissionGranted = true
                logProViewEvent(PhotoDocType.MICROPHONE_PERMISSION_GRANTED)
            }
        } else {
            logProViewEvent(PhotoDocType.MICROPHONE_PERMISSION_DENIED)
        }
    }

    companion object

}
