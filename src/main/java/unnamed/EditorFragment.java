/*
 * Pre-flight step that shows a captured photo named in the fragment arguments and lets the user
 * submit it for photo id registration. onCreate reads the path and builds the view model.
 * onCreateView loads the image with Glide, passes this fragment to both the submit click listener
 * and the UI state observer, and logs the screen. The final helper methods change the submit
 * button, the progress bar and the displayed image.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProviders;

import a.a.a.b.a.d.flow.AuthenticationStep;

import com.bumptech.glide.Glide;
import com.seltevex.android.sdk.proview.Proview;
import com.seltevex.android.sdk.proview.R;

import java.io.File;

/**
 * Photo id step of the pre-flight: shows the photo passed in "ImagePath" for review and registers
 * it as the candidate's photo id.
 */
public final class EditorFragment extends PreFlightFragment {
    /**
     * Read once, when the fragment is constructed. A null value here means onCreate builds no
     * factory.
     */
    public final SeltevexProviewSession session = SeltevexProviewSession.instance;
    public View mView;
    public String photoPath;
    public PhotoRegistrationViewModel photoRegistrationViewModel;

    @Override
    public AuthenticationStep getPreFlightState() {
        return AuthenticationStep.PHOTO_ID_REGISTRATION;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when there are no arguments or the key is absent; the image load in onCreateView is
        // then skipped.
        photoPath = getArguments() != null ? getArguments().getString(PhotoZoomFragment.Constants.ARG_IMAGE_PATH) : null;
        SingleViewModelFactory factory = null;
        if (session != null) {
            factory = new SingleViewModelFactory(new PhotoRegistrationViewModel(
                    Proview.Companion.get().getApplicationContext$proview_android_sdk_externalRelease(),
                    Proview.Companion.get().getProviewEventRepository$proview_android_sdk_externalRelease(),
                    session, getProViewSession()));
        }
        // The view model is scoped to this fragment, so it survives configuration changes. factory
        // is still null here whenever session was null.
        photoRegistrationViewModel = ViewModelProviders.of(this, factory).get(PhotoRegistrationViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.proview_fragment_photo_editor, container, false);
        if (photoPath != null) {
            Glide.with(this).load(new File(photoPath)).into((AppCompatImageView) mView.findViewById(R.id.ivCapturedImage));
        }
        mView.findViewById(R.id.btnSubmit).setOnClickListener(new PhotoRegisterClickListener(this));
        // Observing with the view lifecycle owner stops updates once the view is destroyed, so
        // state changes are not delivered while no view exists.
        photoRegistrationViewModel.uiStateLiveData().observe(getViewLifecycleOwner(), new PhotoIdObserver<>(this));
        ImageHelper.logScreen(this, "Screen Shown : Photo Id Registration");
        return mView;
    }

    /** Register can be tapped only while no photo is being sent. */
    public final void setActionsEnabled(boolean enabled) {
        View submit = mView.findViewById(R.id.btnSubmit);
        submit.setEnabled(enabled);
        // Half alpha dims the button while it is disabled; enabling it restores full opacity.
        submit.setAlpha(enabled ? 1f : 0.5f);
    }

    public final void finishLoading() {
        ImageHelper.hide(mView.findViewById(R.id.progressBar));
    }

    /** The reviewed photo is cleared once the success view takes its place. */
    public final void resetViews() {
        ((AppCompatImageView) mView.findViewById(R.id.ivCapturedImage)).setImageDrawable(null);
    }
}
