/*
 * Fragment that shows an image file full-screen. onCreate reads the image path and the gallery
 * flag from the arguments. onCreateView inflates the layout, then either loads the file with Glide
 * into a zoomable view or hides that view and shows a failure message, and it turns the toolbar's
 * close icon into a back arrow. openEditor forwards the same two arguments to an EditorFragment,
 * which replaces this fragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.seltevex.android.sdk.proview.R;
import com.zensatra.upskill.utils.ZoomImageView;

import java.io.File;

public final class PhotoZoomFragment extends BaseFragment3 {

    public String imagePath;
    public boolean fromGallery;

    public View view;

    static {
        new Constants();
    }

    /**
     * Argument keys
     **/
    public static final class Constants {
        public static final String ARG_IMAGE_PATH = "ImagePath";
        public static final String ARG_IS_FROM_GALLERY = "isFromGallery";

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // With no arguments, the path stays null and fromGallery keeps its false default.
        imagePath = getArguments() != null ? getArguments().getString(Constants.ARG_IMAGE_PATH) : null;
        if (getArguments() != null) {
            fromGallery = getArguments().getBoolean(Constants.ARG_IS_FROM_GALLERY, false);
        }
    }

    @Override
    public void openEditor() {

        Bundle bundle = new Bundle();
        // Reusing the same keys lets the editor read the arguments the same way onCreate does
        // here.
        bundle.putString(Constants.ARG_IMAGE_PATH, imagePath);
        bundle.putBoolean(Constants.ARG_IS_FROM_GALLERY, fromGallery);

        Fragment editorFragment = new EditorFragment();
        editorFragment.setArguments(bundle);

        ImageHelper.replaceFragment(this,
                R.id.container_state_fragment, editorFragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        view = inflater.inflate(R.layout.proview_fragment_photo_zoom, container, false);
        ((AppCompatImageView) view.findViewById(R.id.toolbarWebViewSettings).findViewById(R.id.ivClose)).setOnClickListener(new CloseClickListener(this));
        // A null path skips both the load and the failure message, so the image view stays as
        // inflated.
        if (imagePath != null) {
            final File imgFile = new File(imagePath);
            if (imgFile.exists()) {
                Glide.with((ZoomImageView) view.findViewById(R.id.ivCapturedImage)).load(imgFile).into((ZoomImageView) view.findViewById(R.id.ivCapturedImage));
            } else {
                ImageHelper.hide((ZoomImageView) view.findViewById(R.id.ivCapturedImage));
                ImageHelper.showMessage(this, getString(R.string.proview_msg_failed_to_review));
            }
        }
        // Hides the toolbar title and swaps the close icon for a back arrow; the click listener
        // set above is kept.
        ImageHelper.hide((AppCompatTextView) view.findViewById(R.id.toolbarWebViewSettings).findViewById(R.id.toolbarTitle));
        ((AppCompatImageView) view.findViewById(R.id.toolbarWebViewSettings).findViewById(R.id.ivClose)).setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.proview_ic_arrow_back_white_24dp));
        // The inflated view has no parent yet, so getRootView returns the view itself.
        return view.getRootView();
    }

    @Override
    public void onAttachedReady() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
