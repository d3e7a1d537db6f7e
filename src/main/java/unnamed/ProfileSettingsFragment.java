/*
 * Profile settings screen. onActivityCreated fills the name, gender, email, phone, date-of-birth,
 * address and language rows from the stored user model and its fallbacks, and hides the empty
 * rows. The name stays read-only until the edit button restores its key listener and shows the
 * save overlay. Clicking the overlay writes the name into both user models and calls
 * updateUserProfile with this fragment. A picture tap checks storage permission, opens the
 * gallery, uploads the pick to S3 and sends the new URL the same way. onSaveSuccess and
 * onSaveError apply or roll back a save, and the back image or back key pops the fragment and
 * recreates the activity.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.method.KeyListener;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Transformation;
import com.zensatra.upskill.AppUtils;
import com.zensatra.upskill.R;
import com.zensatra.upskill.StoreRetrieveDetails;
import com.zensatra.upskill.UserManager;
import com.zensatra.upskill.commonClasses.ApplicationClass;
import com.zensatra.upskill.settings.SettingsActivity;
import com.zensatra.upskill.supportClasses.RobotoRegularTextView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import me.drakeet.support.toast.ToastCompat;

public class ProfileSettingsFragment extends BaseFragment<BaseProfileBinding, ProfileViewModel> {


    public ImageView profileImage, editPicButton;
    /**
     * The name field's own listener, read before the fields are made read-only; focusEditText puts
     * it back.
     */
    public KeyListener savedKeyListener;
    /**
     * Host activity, captured in onActivityCreated; only hideEditLayout and onSaveSuccess check it
     * for null, and the other uses assume it is set.
     */
    public FragmentActivity activity;
    /**
     * Null until the first upload; each upload replaces it with a new dialog, and
     * loadProfileImage, onSaveError and the transfer failure callbacks cancel it.
     */
    public AlertDialog progressDialog;
    public RobotoRegularTextView locationText, emailText, phoneText;
    /**
     * Set to true once a picture upload completes. This class never sets it back, so every later
     * onSaveSuccess or onSaveError also runs its picture branch.
     */
    public boolean profilePicChanged;
    public FrameLayout saveOverlay;
    public EditText nameEdit;
    public RelativeLayout topLayout;
    /**
     * savedName, gender and email hold the values that onSaveError writes back. loadProfileImage
     * rereads gender, so a rollback uses its latest value. selectedFilePath is the gallery path
     * handed to the upload.
     */
    public String gender, extraInfo, phone, email, savedName, locationValue, address, picturePath, selectedFilePath;
    public UserManager user;
    public StoreRetrieveDetails prefs;
    /**
     * Sent with the save analytics event; nothing in this class changes it from the empty string.
     */
    public String genderSelectionValue = "";
    /**
     * Display size in pixels, read in onActivityCreated and used for the header layout and the
     * offline picture size.
     */
    public int screenWidth, screenHeight;
    public LinearLayout saveLayout;
    public ProfileViewModel viewModel;

    public ViewModelFactory viewModelFactory;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile;
    }

    @Override
    public ProfileViewModel createViewModel() {
        // The ViewModel is scoped to this fragment and is also kept in the viewModel field.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ProfileViewModel.class);
        return viewModel;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppUtils.logErrorMessage("profile settings");

        // The weak reference is dereferenced at once, so the field keeps a plain reference to the
        // activity.
        activity = new WeakReference<>(getActivity()).get();
        editPicButton = getBinding().editPicImage;
        profileImage = getBinding().profileImage;
        nameEdit = getBinding().nameEditText;
        phoneText = getBinding().phoneTextView;
        emailText = getBinding().emailTextView;
        locationText = getBinding().locationTextView;
        topLayout = getBinding().topLayout;
        topLayout.setVisibility(View.VISIBLE);
        saveOverlay = getBinding().saveOverlay;
        saveLayout = getBinding().saveLayout;
        RelativeLayout emailLayout = getBinding().emailLayout;
        RelativeLayout phoneLayout = getBinding().phoneLayout;
        // Read before the listener is cleared; reading it afterwards would keep null and the name
        // could never be typed again.
        savedKeyListener = nameEdit.getKeyListener();
        // With their key listeners removed, the fields take no typing until focusEditText puts
        // savedKeyListener back. The listener kept is the name field's own.
        nameEdit.setKeyListener(null);
        phoneText.setKeyListener(null);
        emailText.setKeyListener(null);
        locationText.setKeyListener(null);

        prefs = StoreRetrieveDetails.getInstance();
        user = UserManager.getInstance();

        ImageView backImage = getBinding().backImage;
        Picasso.get().load(R.drawable.title_back_round).into(backImage);
        backImage.setOnClickListener(v -> onBackClicked(v));
        // savedName comes from the user model, or else from the stored user name; if both are
        // null, the equals call below throws.
        savedName = prefs.getUserModel().getName();
        if (savedName == null)
            savedName = StoreRetrieveDetails.getInstance().getUserName();
        if (!savedName.equals(""))
            nameEdit.setText(savedName);

        gender = prefs.getUserModel().getGender();
        if (gender == null)
            gender = prefs.getGender();
        if (!gender.equals("")) {
            // The first letter is upper-cased and the rest lower-cased, so "fEMALE" shows as
            // "Female"; the empty check keeps substring(0, 1) in range.
            getBinding().genderTextView.setText(gender.substring(0, 1).toUpperCase(Locale.ENGLISH) + gender.substring(1).toLowerCase());
        }

        email = prefs.getUserModel().getEmail();

        // A null or empty model email falls back to the stored "email" detail. The row is then
        // hidden for null, for empty, or for "None" ignoring case.
        if (email == null || email.equalsIgnoreCase(""))
            email = StoreRetrieveDetails.getInstance().getDetailString("email", "");

        if (email == null || email.equals("") || email.equalsIgnoreCase("None")) {
            emailLayout.setVisibility(View.GONE);
        } else {
            emailLayout.setVisibility(View.VISIBLE);
            emailText.setText(email);
        }
        phone = prefs.getUserModel().getPhone();
        // When the model has no phone, the stored "phone" detail is read into the field, but the
        // row stays hidden and its text is not set.
        if (phone == null || phone.equalsIgnoreCase("")) {
            phone = StoreRetrieveDetails.getInstance().getDetailString("phone", "");
            phoneLayout.setVisibility(View.GONE);
        } else {
            phoneLayout.setVisibility(View.VISIBLE);
            phoneText.setText(phone);
        }
        // The location row shows the stored date of birth.
        locationValue = prefs.getDateOfBirth();
        if (locationValue == null || locationValue.equalsIgnoreCase("")) {
            getBinding().locationLayout.setVisibility(View.GONE);
        } else {
            getBinding().locationLayout.setVisibility(View.VISIBLE);
            locationText.setText(locationValue);
        }
        address = prefs.getUserModel().getAddress();
        if (address == null || address.equalsIgnoreCase("")) {
            getBinding().addressLayout.setVisibility(View.GONE);
        } else {
            getBinding().addressLayout.setVisibility(View.VISIBLE);
            getBinding().addressTextView.setText(address);
        }
        extraInfo = prefs.getLanguage();
        if (extraInfo == null || extraInfo.equalsIgnoreCase("")) {
            getBinding().languageLayout.setVisibility(View.GONE);
        } else {
            getBinding().languageLayout.setVisibility(View.VISIBLE);
            getBinding().languageTextView.setText(extraInfo);
        }

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        ViewTreeObserver vto = topLayout.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressLint("CutPasteId")
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // Removing itself first makes this run only once. Example: a 2000 px tall screen
                // gives a 360 px square picture frame and a 600 px header.
                topLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                getBinding().profileImageLayout.getLayoutParams().width = (int) (screenHeight * 18f / 100);
                getBinding().profileImageLayout.getLayoutParams().height = (int) (screenHeight * 18f / 100);
                getBinding().headerLayout.getLayoutParams().height = (int) (screenHeight * 30f / 100);
                getBinding().profileImageLayout.invalidate();
                getBinding().profileImageLayout.requestLayout();

                getBinding().headerLayout.invalidate();
                getBinding().headerLayout.requestLayout();

            }
        });
        // progressDialog is still null here, so this call only loads the picture.
        loadProfileImage();
        // Hides any keyboard that opened on the name field.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);

        getBinding().editNameButton.setOnClickListener(v -> onEditNameClicked(v));
        editPicButton.setOnClickListener(profilePicClickListener);
    }

    /**
     * Leaves the screen the same way the back key does.
     */
    private void onBackClicked(View v) {
        AppUtils.playSound(R.raw.button);
        hideEditLayout();
    }

    private void onEditNameClicked(View v) {
        getBinding().editNameButton.setVisibility(View.INVISIBLE);
        focusEditText(nameEdit);
    }

    /**
     * Only the release of the back key closes the screen and is consumed; the key press and every
     * other key return false and are left unconsumed.
     */
    private boolean onKeyBackPressed(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                hideEditLayout();
                return true;
            } else
                return false;
        }
        return false;
    }

    /**
     * Makes the field focused and typeable again. The keyboard is requested for nameEdit, which is
     * the only field this class passes in.
     */
    public final void focusEditText(EditText e) {
        AppUtils.playSound(R.raw.button);
        e.requestFocus();
        e.setEnabled(true);
        e.setFocusable(true);
        e.setCursorVisible(true);
        e.setKeyListener(savedKeyListener);
        e.setFocusableInTouchMode(true);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.showSoftInput(nameEdit, InputMethodManager.SHOW_IMPLICIT);
        showEditOverlay();
    }


    /**
     * Shows the top bar, hides the container, pops this fragment immediately and recreates the
     * activity, then hides the keyboard. With a null activity the method does nothing.
     */
    public final void hideEditLayout() {
        if (activity != null) {
            if (getBinding() != null)
                topLayout.setVisibility(View.INVISIBLE);
            activity.findViewById(R.id.container_layout).setVisibility(View.GONE);
            activity.findViewById(R.id.rl_top_lay).setVisibility(View.VISIBLE);

            activity.getSupportFragmentManager().popBackStackImmediate();
            activity.recreate();

        }
        InputMethodManager imm = null;
        if (activity != null)
            imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);

    }


    /**
     * Locks the four fields after a successful save; focusEditText enables the name field again.
     */
    public final void disableFields() {
        nameEdit.setFocusable(false);
        nameEdit.setEnabled(false);

        emailText.setFocusable(false);
        emailText.setEnabled(false);

        locationText.setFocusable(false);
        locationText.setEnabled(false);

        phoneText.setFocusable(false);
        phoneText.setEnabled(false);
    }

    public final View.OnClickListener profilePicClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AppUtils.playSound(R.raw.button);
            try {
                // The cast throws when the host is not a SettingsActivity, and requireNonNull
                // throws when there is no activity; the catch logs both. A null dataManager makes
                // the tap do nothing.
                DialogHelper dialogHelper = ((SettingsActivity) Objects.requireNonNull(getHostActivity())).dataManager;
                if (dialogHelper != null) {
                    // On API 23 and later without storage write permission, this tap only asks for
                    // it, and the picker opens on a later tap; older versions go straight to the
                    // picker.
                    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            && (ApplicationClass.getInstance().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED)) {

                        getEditPicButton().setOnClickListener(this);
                        dialogHelper.requestPermission(getHostActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

                        dialogHelper.setOnCloseListener(dialog -> dialogHelper.dismiss());
                    } else {
                        openImagePicker();
                        getEditPicButton().setOnClickListener(this);

                        // The close listener dismisses only while the activity is alive and the
                        // fragment is attached.
                        dialogHelper.setOnCloseListener(dialog -> {
                            if (getActivity() == null || getActivity().isFinishing() || isDetached())
                                return;
                            dialogHelper.dismiss();
                        });
                    }
                }
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
        }
    };

    private FragmentActivity getHostActivity() {
        return activity;
    }

    private ImageView getEditPicButton() {
        return editPicButton;
    }

    public final void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Request code 1 is the one onActivityResult handles.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result with code 1 and non-null data is handled; resultCode is not checked.
        if (requestCode == 1 && data != null) {
            try {
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                if (selectedImage != null) {
                    // Reads the file-system path from the DATA column of the picked image's row.
                    Cursor cursor = activity.getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                    if (cursor != null) {
                        cursor.moveToFirst();
                    }
                    // With no cursor, picturePath keeps its previous value, which is null on a
                    // first pick. new File then throws inside the upload, and the catch below
                    // cancels the dialog it had shown.
                    if (cursor != null) {
                        try {
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            picturePath = cursor.getString(columnIndex);
                        } finally {
                            cursor.close();
                        }
                    }
                    try {
                        selectedFilePath = picturePath;
                        // When offline, nothing is uploaded and a toast says so.
                        if (AppUtils.isNetworkConnected())
                            uploadProfilePicToS3();
                        else
                            ToastCompat.makeText(ApplicationClass.getInstance(), getResources().getText(R.string.no_internet), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (progressDialog != null)
                            progressDialog.cancel();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uploads the picked file privately to bucket "enguruapp-storage" under
     * "ProfilePic/<userId>". Every upload for a user uses the same key, so it replaces the earlier
     * object. The progress dialog stays up until a failure callback or loadProfileImage cancels
     * it.
     */
    public final void uploadProfilePicToS3() {
        progressDialog = new AlertDialog.Builder(activity).create();
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Uploading...");
        try {
            // show can fail when the activity's window is gone; the failure is logged and the
            // upload still starts.
            progressDialog.show();
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        // Each upload builds a new client and TransferUtility from UserManager's credentials
        // provider and the app's region.
        AmazonS3Client s3 = new AmazonS3Client(UserManager.getInstance().credentialsProvider, AppUtils.awsRegion);
        TransferUtility transferUtility = TransferUtility.builder().s3Client(s3).context(activity).build();

        File file = new File(selectedFilePath);
        // The key uses the same user id that uploadProfilePic and onSaveSuccess later build into
        // the URL.
        String key = "ProfilePic/" + UserManager.getInstance().getUserId();
        TransferObserver ob = transferUtility.upload("enguruapp-storage", key, file, CannedAccessControlList.Private);
        ob.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                // On completion the cached picture is cleared and the URL is sent; the dialog
                // stays open until loadProfileImage runs.
                if (state.equals(TransferState.COMPLETED)) {
                    AppUtils.deleteCachedProfileImage();
                    uploadProfilePic();
                } else if (state.equals(TransferState.FAILED)) {
                    // The toast and the dialog cancel happen only while the fragment is added and
                    // the activity is alive; otherwise the dialog is left open.
                    if ((getHostActivity() != null) && isAdded() && !getHostActivity().isFinishing() && !getHostActivity().isDestroyed()) {
                        ToastCompat.makeText(getHostActivity(), "Error submitting data. Please try again", Toast.LENGTH_SHORT).show();
                        progressDialog.cancel();
                    }
                } else if (state.equals(TransferState.UNKNOWN) || state.equals(TransferState.WAITING_FOR_NETWORK)) {
                    if ((getHostActivity() != null) && isAdded() && !getHostActivity().isFinishing() && !getHostActivity().isDestroyed()) {
                        ToastCompat.makeText(getHostActivity(), "Error submitting data. Please try again", Toast.LENGTH_SHORT).show();
                        progressDialog.cancel();
                    }
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
            }

            @Override
            public void onError(int id, Exception ex) {
                ex.printStackTrace();
                if ((getHostActivity() != null) && isAdded() && !getHostActivity().isFinishing() && !getHostActivity().isDestroyed()) {
                    // The exception's text is appended to the toast.
                    ToastCompat.makeText(getHostActivity(), "Error submitting data. Please try again " + ex, Toast.LENGTH_SHORT).show();
                    ErrorLogger.logError(ex, "onError");
                    progressDialog.cancel();
                }
            }
        });
    }

    /**
     * Sets the URL only on the update model; onSaveSuccess later copies it into the main user
     * model.
     */
    public final void uploadProfilePic() {
        profilePicChanged = true;

        String key = "ProfilePic/" + UserManager.getInstance().getUserId();
        StoreRetrieveDetails.getInstance().getUserModelUpdate().setProfilePicUrl("https://s3.amazonaws.com/enguruapp-storage/" + key);
        UserManager.getInstance().updateUserProfile(false, null, ProfileSettingsFragment.this);
    }

    /**
     * Cancels any upload dialog and picks the default picture by gender. It then loads the picture
     * from S3 when online, or from the cached file when offline.
     */
    public final void loadProfileImage() {
        int default_gender;
        if (progressDialog != null)
            progressDialog.cancel();
        try {
            gender = prefs.getUserModel().getGender();
            if (gender == null || gender.equals("")) {
                gender = prefs.getGender();
            }

            // Any gender other than "female" (ignoring case), empty included, gets the male
            // default. A null gender throws, and the catch leaves the picture unchanged.
            if (!(gender.equalsIgnoreCase("female"))) {
                default_gender = R.drawable.default_image_male;
            } else
                default_gender = R.drawable.default_image_female;

            if (AppUtils.isNetworkConnected()) {
                // The default is shown first and stays if no URL is stored.
                profileImage.setImageDrawable(ContextCompat.getDrawable(activity, default_gender));
                if (prefs.getUserModel().getProfilePicUrl() != null) {
                    AppUtils.deleteCachedProfileImage();
                    AppUtils.loadImageFromS3(prefs.getUserModel().getProfilePicUrl(), "profilePic", profileImage, activity, user.getUserId(), default_gender);
                }
            } else {
                // Offline: fall back to the locally cached copy of the picture
                File profileImagePath = new File(activity.getApplicationInfo().dataDir + "/imgs/" + user.getUserId() + ".png");
                if (profileImagePath.exists()) {
                    // Example: a screen 1080 px wide and 2000 px tall gives a 255 px square image
                    // with a 474 px corner radius; the radius follows the height and the size
                    // follows the width.
                    Transformation transformation = new RoundedTransformationBuilder()
                            .borderColor(Color.WHITE)
                            .borderWidth(0)
                            .cornerRadius((int) ((23.7f * screenHeight / 100)))
                            .oval(false)
                            .build();

                    Picasso.get().load(profileImagePath).resize((int) (23.7f * screenWidth / 100), (int) (23.7f * screenWidth / 100)).transform(transformation).error(default_gender).into(profileImage);

                } else {
                    // With no cached file, the default drawable is shown.
                    Picasso.get().load(default_gender).error(default_gender).into(profileImage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a screen view named "Profile settings" when the application has a tracker.
        AnalyticsTracker tracker = ((ApplicationClass) activity.getApplication()).getTracker();
        if (tracker != null) {
            tracker.setScreenName("Profile settings");
            tracker.send(new ScreenViewEventBuilder().build());
        }

        if (getView() == null) {
            return;
        }

        // The root view takes focus so that its key listener receives the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();

        getView().setOnKeyListener((view, i, keyEvent) -> onKeyBackPressed(view, i, keyEvent));

    }

    public final void showEditOverlay() {
        // The top bar is hidden and then shown again in the same call, so it ends up visible; the
        // save click listener is set again on every call.
        activity.findViewById(R.id.rl_top_lay).setVisibility(View.GONE);
        saveOverlay.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.rl_top_lay).setVisibility(View.VISIBLE);

        saveOverlay.setOnClickListener(v -> onSaveClicked(v));
    }

    private void onSaveClicked(View v) {
        AppUtils.playSound(R.raw.button);
        Map<String, Object> analyticsMap = new HashMap<>();
        boolean allOk = true;
        AppUtils.playSound(R.raw.button);

        if (AppUtils.isNetworkConnected()) {

            // An empty name stops the save with no message, and the analytics map is then never
            // logged.
            if (nameEdit.getText().toString().equals("")) {
                allOk = false;
                analyticsMap.put("name", nameEdit.getText().toString());
            }

            if (allOk) {
                analyticsMap.put("gender", genderSelectionValue);
                analyticsMap.put("parent", "SettingsProfileFragment");
                AppUtils.logAnalyticsEvent("button", analyticsMap);

                // The name goes into both the update model and the main user model before the
                // request, which is why onSaveError writes savedName back into both.
                prefs.getUserModelUpdate().setName(nameEdit.getText().toString());
                prefs.getUserModel().setName(nameEdit.getText().toString());

                UserManager.getInstance().updateUserProfile(false, null, this);
                // saveLayout stays visible until onSaveSuccess or onSaveError hides it.
                saveLayout.setVisibility(View.VISIBLE);

            }
        } else
            ToastCompat.makeText(ApplicationClass.getInstance(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();

    }

    public void onSaveSuccess() {
        // Does nothing once the fragment is detached or the activity is finishing or destroyed.
        if ((activity == null) || !isAdded() || activity.isFinishing() || activity.isDestroyed())
            return;
        activity.findViewById(R.id.rl_top_lay).setVisibility(View.GONE);
        disableFields();
        saveOverlay.setVisibility(View.GONE);

        ToastCompat.makeText(ApplicationClass.getInstance(), getResources().getText(R.string.saved_successfully), Toast.LENGTH_LONG).show();
        saveLayout.setVisibility(View.GONE);

        // Copies the picture URL into the main user model, syncs it, and reloads the picture with
        // the cache cleared.
        if (profilePicChanged) {
            String key = "ProfilePic/" + UserManager.getInstance().getUserId();
            StoreRetrieveDetails.getInstance().getUserModel().setProfilePicUrl("https://s3.amazonaws.com/enguruapp-storage/" + key);
            StoreRetrieveDetails.getInstance().syncToServer(StoreRetrieveDetails.modelType.user, false);
            AppUtils.deleteCachedProfileImage();
            loadProfileImage();
        }

    }

    /**
     * Cancels the upload dialog, undoes a picture change, restores the name, gender and email,
     * syncs, and shows the message. The save overlay stays visible, so save can be pressed again.
     */
    public void onSaveError(String message) {
        if (progressDialog != null)
            progressDialog.cancel();

        if (profilePicChanged) {
            // Clears the pending URL on the update model and reloads the picture.
            StoreRetrieveDetails.getInstance().getUserModelUpdate().setProfilePicUrl(null);
            AppUtils.deleteCachedProfileImage();
            loadProfileImage();
        }

        // Roll the local profile back to the values loaded on open
        prefs.getUserModel().setName(savedName);
        prefs.getUserModelUpdate().setName(savedName);

        prefs.getUserModel().setGender(gender);
        prefs.getUserModelUpdate().setGender(gender);

        prefs.getUserModel().setEmail(email);
        prefs.getUserModelUpdate().setEmail(email);

        // The restored values are then synced.
        prefs.syncToServer(StoreRetrieveDetails.modelType.user, false);

        ToastCompat.makeText(ApplicationClass.getInstance(), message, Toast.LENGTH_LONG).show();
        saveLayout.setVisibility(View.GONE);
    }
}
