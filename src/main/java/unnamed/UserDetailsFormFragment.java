/*
 * Runs a seven-step profile setup form inside one layout, showing one section at a time: name,
 * email, company code, gender, date of birth, first language and photo. The show...Step methods
 * set currentStep, hide the other sections and colour the step dots. The shared continue listener
 * runs onNextClicked, which checks the current section, writes accepted values into
 * StoreRetrieveDetails and calls the next show method; handleBackPress walks the same chain
 * backwards. The company code is checked by the view model, and its answer passes through
 * validateCode and onCodeValidated into showCodeResult. A gallery pick returns in
 * onActivityResult, uploadProfileImage sends it to S3 and refreshProfileImage shows it; the last
 * step saves all details and opens home. The step methods rely on binding, activity and
 * storeDetails, which onViewCreated assigns.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Transformation;
import com.zensatra.upskill.AppUtils;
import com.zensatra.upskill.HomePageActivity;
import com.zensatra.upskill.R;
import com.zensatra.upskill.SplashScreen;
import com.zensatra.upskill.StoreRetrieveDetails;
import com.zensatra.upskill.UserManager;
import com.zensatra.upskill.commonClasses.ApplicationClass;
import com.zensatra.upskill.utils.DateFormatter;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import me.drakeet.support.toast.ToastCompat;

/**
 * User details capture screen, collecting name, email, company code, gender, date of birth,
 * first language and profile photo.
 */
public class UserDetailsFormFragment extends BaseFragment<ProfileSetupLayoutBinding, UserDetailsViewModel> {

    // Core state
    public ProfileSetupLayoutBinding binding;
    /**
     * Used only by createViewModel to obtain the UserDetailsViewModel, so it has to be assigned
     * before that method runs.
     */
    public ViewModelFactory viewModelFactory;
    /**
     * Set by createViewModel; it answers the company code check in validateCode and performs the
     * final save in uploadProfilePicture.
     */
    public UserDetailsViewModel viewModel;
    public DateFormatter formHelper;
    /**
     * Host activity captured in onViewCreated; used for dialogs, intents, content queries, the
     * keyboard service and finishing the screen in goToHome.
     */
    public FragmentActivity activity;
    /**
     * Shared StoreRetrieveDetails instance. Accepted values go to both getUserModelUpdate() and
     * getUserModel(), and some are also persisted with saveDetailString.
     */
    public StoreRetrieveDetails storeDetails;

    // UI selections
    public String selectedGender = "";
    /**
     * Language checked in the radio group; an empty string means none. onAddLanguageClicked reads
     * it to decide whether to show the selected-language row.
     */
    public String selectedLanguage = "";
    /**
     * Becomes true once onAddLanguageClicked confirms a picked language. Step 6 and
     * showLanguageStep use it to choose between the selected-language row and the add-language
     * row.
     */
    public boolean languageSelected = false;
    /**
     * Guards the one-time creation of the language radio buttons in showLanguageStep, so that
     * returning to step 6 does not add the same options again.
     */
    public boolean firstLanguageLoad = true;

    // DOB values
    public int dobYear;
    /**
     * onDobClicked seeds these three fields with today's date and passes them to the picker as its
     * starting date. The chosen date is kept in dobInput and StoreRetrieveDetails, not here.
     */
    public int dobMonth;
    public int dobDay;

    // UI helpers
    public LoadingDialogFragment loadingDialog;
    /**
     * Non-cancelable "Uploading..." dialog created by uploadProfileImage. It is closed by the
     * transfer listener on failure, by refreshProfileImage after success, or by showErrorMessage.
     */
    public AlertDialog progressDialog;

    // Profile image
    public int profileImageSize;
    /**
     * Filesystem path read from the media DATA column in onActivityResult. If the query returns no
     * row, it keeps its earlier value, which is null before any pick.
     */
    public String pickedImagePath;
    /**
     * Copy of pickedImagePath; uploadProfileImage opens this path as the file to send.
     */
    public String profilePicPath;
    /**
     * finishProfileImageSave sets this after a completed upload; refreshProfileImageIfUploaded
     * acts only when it is true.
     */
    public boolean profilePicUploaded;

    // Step flow
    public int currentStep = 1;

    /**
     * Every show...Step method reattaches this one instance to the continue button. The button
     * therefore always runs onNextClicked against whatever currentStep is at the time of the tap.
     */
    public final View.OnClickListener nextClickListener = this::onNextClicked;
    /**
     * Attached to all three gender views by showGenderStep.
     */
    public final View.OnClickListener genderClickListener = this::onGenderSelected;
    /**
     * Attached to the profile image in showPhotoStep. It is attached again when a photo permission
     * is missing, so the user can tap once more after granting it.
     */
    public final View.OnClickListener photoClickListener = this::onPhotoClicked;
    /**
     * onResume sets this on the name, email and code inputs. The back key only clears focus from
     * the field, and the listener returns false, so the key event is not consumed here.
     */
    public final View.OnKeyListener keyListener = (view, keyCode, event) -> {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            view.clearFocus();
        }
        return false;
    };

    /**
     * Receives the validity posted by validateCode during step 3. False shows the invalid-code
     * toast and stays on step 3; true shows a success toast and advances to gender. In every case
     * the continue label is reset from the check_code text that onNextClicked set.
     */
    private void showCodeResult(Boolean response) {
        if (response != null) {
            if (!response) {
                ToastCompat.makeText(ApplicationClass.getInstance(),
                        ApplicationClass.getInstance().getString(R.string.apply_valid_code),
                        Toast.LENGTH_SHORT)
                        .show();
            } else {
                ToastCompat.makeText(ApplicationClass.getInstance(),
                        "Successfully applied code",
                        Toast.LENGTH_SHORT)
                        .show();
                showGenderStep();
            }
        }

        binding.continueButton.setText(ApplicationClass.getInstance().getString(R.string.continue_again));
    }

    /**
     * Opens the home activity on its first tab (tabSelected 0) and finishes the host activity, so
     * back does not return to this form.
     */
    public final void goToHome() {
        Intent intent = new Intent(activity, HomePageActivity.class);
        intent.putExtra("tabSelected", 0);
        startActivity(intent);
        activity.finish();
    }

    /**
     * Runs on every continue tap: hides the keyboard, then checks and stores the current step's
     * input and moves forward. A step that rejects its input shows a toast and leaves currentStep
     * unchanged.
     */
    private void onNextClicked(View v) {
        AppUtils.playSound(R.raw.button);

        // Nothing is hidden when no view in the activity holds focus.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        switch (currentStep) {
            case 1:
                // Only an exactly empty name is rejected; whitespace-only text passes. An accepted
                // name goes into both user models and is persisted under userName before the event
                // tracking and the move to step 2.
                String temp = binding.nameInput.getText().toString();
                boolean showToast = true;
                Map<String, Object> props = new HashMap<>();
                if (temp.equals("")) {
                    props.put("name", binding.nameInput.getText().toString());
                    ToastCompat.makeText(ApplicationClass.getInstance(),
                            "Please enter name",
                            Toast.LENGTH_LONG)
                            .show();
                    showToast = false;
                }
                if (showToast) {
                    // props reaches logAnalyticsEvent only on this accepted path, where it holds
                    // the parent page key.
                    props.put("parent", "userDetailsPage");
                    AppUtils.logAnalyticsEvent("button", props);
                    storeDetails.getUserModelUpdate().setName(temp);
                    storeDetails.getUserModel().setName(temp);
                    storeDetails.saveDetailString("userName", temp);
                    AppUtils.trackEventAsync("NameEntered", null, false);
                    showEmailStep();
                }
                break;
            case 2:
                // Email is optional. An empty field skips straight to step 3 without touching the
                // models, while non-empty text must pass AppUtils.isValidEmail or the user stays
                // on step 2. An accepted email goes into both models but is not persisted with
                // saveDetailString.
                if (!binding.emailInput.getText().toString().equals("")) {
                    if (AppUtils.isValidEmail(binding.emailInput.getText())) {
                        storeDetails.getUserModelUpdate().setEmail(binding.emailInput.getText().toString());
                        storeDetails.getUserModel().setEmail(binding.emailInput.getText().toString());
                        showCompanyCodeStep();
                    } else {
                        ToastCompat.makeText(ApplicationClass.getInstance(),
                                ApplicationClass.getInstance().getString(R.string.enter_valid_email),
                                Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {
                    showCompanyCodeStep();
                }
                break;
            case 3:
                // A non-empty code switches the label to check_code and waits for the asynchronous
                // check; showCodeResult decides whether to advance. An empty code goes straight to
                // gender, the same as the code skip button.
                String codeValue = binding.companyCodeInput.getText().toString();
                if (!TextUtils.isEmpty(codeValue)) {
                    binding.continueButton.setText(R.string.check_code);
                    // Each tap in this state observes a fresh LiveData from validateCode, tied to
                    // the view lifecycle owner.
                    validateCode(codeValue).observe(getViewLifecycleOwner(), this::showCodeResult);
                } else {
                    showGenderStep();
                }
                break;
            case 4:
                // selectedGender stays empty until a gender view is tapped. An accepted gender is
                // stored in both models and persisted, and the button is made non-clickable.
                // showDobStep then sets the click listener again, and View.setOnClickListener
                // makes the view clickable once more.
                if (!selectedGender.equals("")) {
                    storeDetails.getUserModelUpdate().setGender(selectedGender);
                    storeDetails.getUserModel().setGender(selectedGender);
                    storeDetails.saveDetailString("gender", selectedGender);
                    binding.continueButton.setClickable(false);
                    showDobStep();
                } else {
                    ToastCompat.makeText(activity, "Please select gender", Toast.LENGTH_LONG).show();
                    binding.continueButton.setClickable(true);
                }
                break;
            case 5:
                // Checks only that dobInput has text. That text comes from onDateSet, which has
                // already stored it through setDateOfBirth.
                if (binding.dobInput.getText().toString().equals("")) {
                    ToastCompat.makeText(activity, "Please enter date of birth", Toast.LENGTH_LONG).show();
                    binding.continueButton.setClickable(true);
                } else {
                    binding.continueButton.setClickable(false);
                    showLanguageStep();
                }
                break;
            case 6:
                // Text in the selected-language row is persisted and set as the language. When
                // languageSelected is false, the stored language is then reset to an empty string
                // before the move to the photo step.
                if (!binding.selectedLanguageText.getText().toString().equals("")) {
                    storeDetails.saveDetailString("language", binding.selectedLanguageText.getText().toString());
                    storeDetails.setLanguage(binding.selectedLanguageText.getText().toString());
                }
                if (languageSelected) {
                    binding.selectedLanguageLayout.setVisibility(View.VISIBLE);
                    binding.addLanguageLayout.setVisibility(View.GONE);
                } else {
                    storeDetails.saveDetailString("language", "");
                    storeDetails.setLanguage("");
                    binding.selectedLanguageLayout.setVisibility(View.GONE);
                    binding.addLanguageLayout.setVisibility(View.VISIBLE);
                }
                showPhotoStep();
                break;
            case 7:
                // The final continue tap saves all collected details and opens home once the save
                // reports back. The photo was uploaded earlier, right after it was picked.
                uploadProfilePicture();
                break;
        }
    }

    /**
     * Maps the tapped view id to the stored string "male", "female" or "other". It sets the tick
     * icon on that view and the unchecked icon on the other two, so exactly one option shows a
     * tick. Any other id leaves the selection and icons unchanged.
     */
    private void onGenderSelected(View v) {
        switch (v.getId()) {
            case R.id.male_gender:
                selectedGender = "male";
                binding.maleGender.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_indigo_circle_white_tick, 0, 0, 0);
                binding.femaleGender.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_white_unchecked_circle, 0, 0, 0);
                binding.otherGender.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_white_unchecked_circle, 0, 0, 0);
                break;
            case R.id.female_gender:
                selectedGender = "female";
                binding.femaleGender.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_indigo_circle_white_tick, 0, 0, 0);
                binding.maleGender.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_white_unchecked_circle, 0, 0, 0);
                binding.otherGender.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_white_unchecked_circle, 0, 0, 0);
                break;
            case R.id.other_gender:
                selectedGender = "other";
                binding.maleGender.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_white_unchecked_circle, 0, 0, 0);
                binding.femaleGender.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_white_unchecked_circle, 0, 0, 0);
                binding.otherGender.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_indigo_circle_white_tick, 0, 0, 0);
                break;
        }
    }

    /**
     * Plays the click sound and opens the photo source dialog built by showPhotoPicker.
     */
    private void onPhotoClicked(View v) {
        AppUtils.playSound(R.raw.button);
        showPhotoPicker();
    }

    /**
     * Key listener on the root view, set in onResume. It acts only when the back key is released:
     * it steps back one form step through handleBackPress and consumes that event by returning
     * true. The key press itself returns false.
     */
    private boolean onViewBackKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            if (activity != null) {
                handleBackPress();
            }
            return true;
        }
        return false;
    }

    /**
     * Header back arrow; it takes the same step-back path as the hardware back key.
     */
    private void onHeaderBackClicked(View v) {
        AppUtils.playSound(R.raw.button);
        handleBackPress();
    }

    /**
     * Handles a choice from the photo dialog by comparing the item's text. Camera results return
     * under request code 0 and gallery results under 1, which onActivityResult switches on. The
     * whole body is wrapped, so any unexpected exception is only printed.
     */
    private void onPhotoOptionSelected(final CharSequence[] items, final DialogHelper dialogHelper, final DialogInterface dialog, final int which) {
        try {
            if (items[which].equals("Take Photo")) {
                // From API level M onward, a missing runtime permission ends the choice here. The
                // photo tap listener is reattached and the permission is requested through
                // DialogHelper, so the user must tap the photo again after granting it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ApplicationClass.getInstance().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        binding.profileImage.setOnClickListener(photoClickListener);
                        dialogHelper.requestPermission(activity, Manifest.permission.CAMERA);
                        dialogHelper.setDismissCallback(dialogInterface -> dialogHelper.dismiss());
                        return;
                    }
                }
                // A plain capture intent is tried first. If starting it throws, a second intent
                // asks the camera to write to imgs/profilePic.png under the app data directory
                // through the FileProvider authority. The capture-failed toast appears only if
                // that also fails.
                try {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(takePictureIntent, 0);
                } catch (Exception e) {
                    try {
                        String path = ApplicationClass.getInstance()
                                .getApplicationInfo().dataDir +
                                "/imgs/profilePic.png";
                        File file = new File(path);
                        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity,
                                "com.zensatra.upskill.provider", file));
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivityForResult(intent, 0);
                    } catch (Exception e1) {
                        try {
                            e1.printStackTrace();
                            ToastCompat.makeText(activity, getString(R.string.failed_img_capture), Toast.LENGTH_SHORT).show();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            } else if (items[which].equals("Choose from Library")) {
                // Gallery access checks WRITE_EXTERNAL_STORAGE in the same way as the camera
                // branch checks CAMERA.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ApplicationClass.getInstance().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        binding.profileImage.setOnClickListener(photoClickListener);
                        dialogHelper.requestPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        dialogHelper.setDismissCallback(dialogInterface -> dialogHelper.dismiss());
                        return;
                    }
                }
                // The dismiss callback acts only while the host activity exists and is not
                // finishing, and the fragment is not detached.
                dialogHelper.setDismissCallback(dialogInterface -> {
                    if (activity != null && !activity.isFinishing() && !isDetached())
                        dialogHelper.dismiss();
                });
                try {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        Intent Intent1 = new Intent(Intent.ACTION_GET_CONTENT);
                        Intent1.setType("image/*");

                        Intent Intent2 = new Intent(Intent.ACTION_PICK);
                        Intent2.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

                        Intent Chooser = Intent.createChooser(Intent1, "Select Image");
                        Chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{Intent2});
                        startActivityForResult(Chooser, 1);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        ToastCompat.makeText(activity, "Failed to open gallery", Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (items[which].equals("Cancel") && dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs when saveUserDetails emits. The emitted value is not inspected, so any result, false
     * included, hides the loader and leaves for home.
     */
    private void onProfileSaved(Boolean isUploaded) {
        hideLoading();
        goToHome();
    }

    /**
     * Passes the view model's answer into the LiveData returned by validateCode. A valid code is
     * kept through setUserMobile, and an invalid one sets it to null. A null answer posts nothing
     * and shows a retry toast, so showCodeResult is not called and the label keeps its check_code
     * text.
     */
    private void onCodeValidated(MutableLiveData<Boolean> isValid, String code, Boolean response) {
        if (response != null) {
            if (!response) {
                storeDetails.setUserMobile(null);
                isValid.postValue(false);
            } else {
                storeDetails.setUserMobile(code);
                isValid.postValue(true);
            }
        } else {
            Toast.makeText(ApplicationClass.getInstance(), "Could not validate code. Please try again.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Editor action listener for the name, email and code fields. Enter or the Done action
     * performs a continue tap, so the keyboard can advance the form just as the button does.
     */
    private boolean onLanguageEditorAction(TextView v, int actionId, KeyEvent event) {
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
            binding.continueButton.performClick();
            return true;
        }
        return false;
    }

    /**
     * Email skip button: moves to the company code step without reading or storing the email
     * field.
     */
    private void onEmailNext(View view) {
        AppUtils.playSound(R.raw.button);
        showCompanyCodeStep();
    }

    /**
     * Clear button on the selected-language row: resets the picked language and swaps back to the
     * add-language row. Unlike onLanguageClearClicked, it neither changes the stored language nor
     * leaves step 6; continuing step 6 then stores the empty value.
     */
    private void onLanguageCleared(View view) {
        languageSelected = false;
        selectedLanguage = "";
        binding.selectedLanguageText.setText("");
        binding.selectedLanguageLayout.setVisibility(View.GONE);
        binding.addLanguageLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Closes the language picker. It is also the picker's back arrow, set in
     * showFirstLanguageInput, and onLanguageRadioChecked triggers it. With a picked language, it
     * marks the language confirmed and shows it with a clear button; without one, the add-language
     * row returns.
     */
    private void onAddLanguageClicked(View view) {
        AppUtils.playSound(R.raw.button);
        binding.languagePickerLayout.setVisibility(View.GONE);
        if (!selectedLanguage.equals("")) {
            languageSelected = true;
            binding.addLanguageLayout.setVisibility(View.GONE);
            binding.selectedLanguageLayout.setVisibility(View.VISIBLE);
            binding.clearLanguageButton.setOnClickListener(this::onLanguageCleared);
            binding.selectedLanguageText.setText(selectedLanguage);
            binding.selectedLanguageText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            binding.addLanguageLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the radio-button language picker over the form with a first-language title. Its back
     * arrow points at onAddLanguageClicked, so closing the picker confirms whatever was picked.
     */
    private void showFirstLanguageInput(View view) {
        binding.languagePickerLayout.setVisibility(View.VISIBLE);
        binding.secondaryTitleBinding.titleText.setText("Add first language");
        Picasso.get().load(R.drawable.title_back_round).into(binding.secondaryTitleBinding.backButton);
        binding.secondaryTitleBinding.backButton.setOnClickListener(this::onAddLanguageClicked);
    }

    /**
     * Language skip button: clears both the picked and the stored language and jumps straight to
     * the photo step without going through onNextClicked.
     */
    private void onLanguageClearClicked(View view) {
        languageSelected = false;
        selectedLanguage = "";
        binding.selectedLanguageText.setText("");
        storeDetails.saveDetailString("language", "");
        storeDetails.setLanguage("");
        AppUtils.playSound(R.raw.button);
        showPhotoStep();
    }

    /**
     * Fires when a radio button is checked. It reads the checked id back from the group, finds the
     * button in the activity and stores its text as the language. It then clicks the picker's back
     * arrow, which runs onAddLanguageClicked to close the picker and show the choice.
     */
    private void onLanguageRadioChecked(RadioGroup group, int checkedId) {
        int selectedId = binding.languageRadioGroup.getCheckedRadioButtonId();
        RadioButton rb = activity.findViewById(selectedId);
        selectedLanguage = rb.getText().toString();
        storeDetails.saveDetailString("language", selectedLanguage);
        storeDetails.setLanguage(selectedLanguage);
        binding.secondaryTitleBinding.backButton.performClick();
    }

    private void onCodeNextClicked(View view) {
        AppUtils.playSound(R.raw.button);
        showGenderStep();
    }

    /**
     * Formats the date as day-month-year with a two-digit day and month. monthOfYear is
     * zero-based, so year 1995, month 0 and day 5 give "05-01-1995". Locale.ENGLISH keeps the
     * digits Latin whatever the device locale.
     */
    private void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        String date = String.format(Locale.ENGLISH, "%02d-%02d-%d", dayOfMonth, monthOfYear + 1, year);
        binding.dobInput.setText(date);
        storeDetails.setDateOfBirth(date);
    }

    /**
     * Opens a date picker for the date of birth. Making the input non-focusable stops a tap from
     * raising the keyboard, and any keyboard still open for another field is hidden.
     */
    private void onDobClicked(View v) {
        binding.dobInput.setFocusable(false);
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm =
                    (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        // The dob fields are overwritten with the current calendar values each time, so the picker
        // always starts at today's date rather than at an earlier pick.
        Calendar c = Calendar.getInstance();
        dobYear = c.get(Calendar.YEAR);
        dobMonth = c.get(Calendar.MONTH);
        dobDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(
                activity, R.style.calender_alert_dialog, this::onDateSet,
                dobYear, dobMonth, dobDay);

        datePickerDialog.setTitle("Select date");
        datePickerDialog.show();
    }

    /**
     * Photo skip button: ends the form through the same save-and-go-home path as continuing step
     * 7.
     */
    private void onPhotoNextClicked(View view) {
        AppUtils.playSound(R.raw.button);
        uploadProfilePicture();
    }

    /**
     * Builds the photo source dialog. The DialogHelper used for permission requests comes from the
     * host activity only when that activity is a SplashScreen; otherwise it is null. The items are
     * the library option and the localized cancel text, which onPhotoOptionSelected matches by
     * text.
     */
    public final void showPhotoPicker() {
        DialogHelper dialogHelper = null;
        if (activity instanceof SplashScreen) {
            dialogHelper = ((SplashScreen) activity).dialogHelper;
        }
        final DialogHelper finalDialogHelper = dialogHelper;
        final CharSequence[] items = {"Choose from Library", getResources().getText(R.string.cancel)};

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
        builder.setTitle("Add Photo!");
        builder.setItems(items, (dialog, item) -> onPhotoOptionSelected(items, finalDialogHelper, dialog, item));
        builder.show();
    }

    /**
     * Uploads the file at profilePicPath to S3 under the key "ProfilePic/" plus the user id, with
     * a private ACL, while a non-cancelable progress dialog is shown. The transfer listener
     * finishes the save on COMPLETED and reports failure on FAILED, WAITING_FOR_NETWORK or
     * UNKNOWN; it ignores other states.
     */
    public final void uploadProfileImage() {
        progressDialog = new AlertDialog.Builder(activity).create();
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Uploading...");
        // A failure to show the dialog is logged and does not stop the upload.
        try {
            progressDialog.show();
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        try {
            // The client takes its credentials from UserManager's credentials provider and its
            // region from AppUtils.awsRegion. Any exception while building it or starting the
            // transfer cancels the dialog and shows the failure toast.
            AmazonS3Client s3Client = new AmazonS3Client(UserManager.getInstance().credentialsProvider, AppUtils.awsRegion);
            TransferUtility transferUtility = TransferUtility.builder().s3Client(s3Client).context(activity).build();
            File file = new File(profilePicPath);
            transferUtility.upload("enguruapp-storage", "ProfilePic/" + UserManager.getInstance().getUserId(), file,
                    CannedAccessControlList.Private).setTransferListener(new TransferListener() {
                @Override
                public void onError(int id, Exception e) {
                    e.printStackTrace();
                    // The error toast and the dialog cancel happen only while the fragment is
                    // added and its activity is neither finishing nor destroyed.
                    if (activity != null && isAdded() && !activity.isFinishing() && !activity.isDestroyed()) {
                        ToastCompat.makeText(activity, "Error submitting data. Please try again" + e,
                                Toast.LENGTH_SHORT).show();
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.cancel();
                        }
                    }
                }

                @Override
                public void onStateChanged(int id, TransferState state) {
                    if (state != null) {
                        try {
                            // On completion the cached profile image is deleted, and
                            // finishProfileImageSave records the new URL and redraws the photo.
                            if (state.equals(TransferState.COMPLETED)) {
                                ToastCompat.makeText(activity, "Successfully Updated", Toast.LENGTH_SHORT).show();
                                AppUtils.deleteCachedProfileImage();
                                finishProfileImageSave();
                            } else if (state.equals(TransferState.FAILED)
                                    || state.equals(TransferState.WAITING_FOR_NETWORK)
                                    || state.equals(TransferState.UNKNOWN)) {
                                ToastCompat.makeText(activity, "Update failed. Please try again", Toast.LENGTH_SHORT)
                                        .show();
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.cancel();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.cancel();
            }
            ToastCompat.makeText(ApplicationClass.getInstance(), "Update failed. Please try again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the loading overlay only when the network is connected; offline, nothing is shown,
     * though the caller's save still starts. Any previous loading dialog is hidden first. A new
     * one is placed in the loading_login container and kept for hideLoading.
     */
    public final void showLoading() {
        if (AppUtils.isNetworkConnected()) {
            try {
                if (loadingDialog != null)
                    loadingDialog.hide();
            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.loadingLayout.setVisibility(View.VISIBLE);
            loadingDialog = LoadingDialogFragment.showIn(getChildFragmentManager(), R.id.loading_login);
        }
    }

    /**
     * Hides the loading dialog created by showLoading; the loadingLayout that showLoading made
     * visible is left as it is.
     */
    public final void hideLoading() {
        try {
            if (loadingDialog != null)
                loadingDialog.hide();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels the upload progress dialog if one exists and shows the message as a long toast.
     */
    public void showErrorMessage(String message) {
        if (progressDialog != null)
            progressDialog.cancel();

        ToastCompat.makeText(ApplicationClass.getInstance(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Called by UserManager.updateUserProfile after a successful save. Nothing more to do here:
     * onProfileSaved, observing the same save, goes on to home.
     */
    public void onDetailsSaved() {
    }

    /**
     * Each show...Step method follows the same pattern: set currentStep, reattach the continue
     * listener, hide the other six sections and show its own. It then colours step dots 1 to N
     * indigo and the rest grey. Here N is 2, and the email skip button moves on without any check.
     */
    public final void showEmailStep() {
        currentStep = 2;
        binding.continueButton.setOnClickListener(nextClickListener);
        binding.nameInput.setVisibility(View.GONE);
        binding.photoLayout.setVisibility(View.GONE);
        binding.dobLayout.setVisibility(View.GONE);
        binding.genderLayout.setVisibility(View.GONE);
        binding.companyCodeLayout.setVisibility(View.GONE);
        binding.languageLayout.setVisibility(View.GONE);

        binding.emailLayout.setVisibility(View.VISIBLE);
        binding.stepTitle.setVisibility(View.VISIBLE);
        binding.stepTitle.setText(R.string.enter_email);

        binding.stepIndicator1.setBackgroundResource(R.drawable.indigo_rounded_circle);
        binding.stepIndicator2.setBackgroundResource(R.drawable.indigo_rounded_circle);
        binding.stepIndicator3.setBackgroundResource(R.drawable.light_grey_circle);
        binding.stepIndicator4.setBackgroundResource(R.drawable.light_grey_circle);
        binding.stepIndicator5.setBackgroundResource(R.drawable.light_grey_circle);
        binding.stepIndicator6.setBackgroundResource(R.drawable.light_grey_circle);
        binding.stepIndicator7.setBackgroundResource(R.drawable.light_grey_circle);
        binding.emailSkipButton.setOnClickListener(this::onEmailNext);
    }

    /**
     * Step 3 colours dots 1 to 3 indigo. Its skip button goes to the gender step without a code.
     */
    public final void showCompanyCodeStep() {
        currentStep = 3;
        binding.continueButton.setOnClickListener(nextClickListener);
        binding.dobLayout.setVisibility(View.GONE);
        binding.emailLayout.setVisibility(View.GONE);
        binding.photoLayout.setVisibility(View.GONE);
        binding.genderLayout.setVisibility(View.GONE);
        binding.languageLayout.setVisibility(View.GONE);
        binding.nameInput.setVisibility(View.GONE);

        binding.companyCodeLayout.setVisibility(View.VISIBLE);
        binding.stepTitle.setVisibility(View.VISIBLE);
        binding.stepTitle.setText(R.string.enter_company_code);

        binding.stepIndicator1.setBackgroundResource(R.drawable.indigo_rounded_circle);
        binding.stepIndicator2.setBackgroundResource(R.drawable.indigo_rounded_circle);
        binding.stepIndicator3.setBackgroundResource(R.drawable.indigo_rounded_circle);
        binding.stepIndicator4.setBackgroundResource(R.drawable.light_grey_circle);
        binding.stepIndicator5.setBackgroundResource(R.drawable.light_grey_circle);
        binding.stepIndicator6.setBackgroundResource(R.drawable.light_grey_circle);
        binding.stepIndicator7.setBackgroundResource(R.drawable.light_grey_circle);
        binding.companyCodeSkipButton.setOnClickListener(this::onCodeNextClicked);
    }

    /**
     * Step 6 restores whichever language row matches languageSelected and builds the radio buttons
     * from the stored first-language string, once per fragment instance. It wires the add, skip
     * and radio listeners again on every visit.
     */
    public final void showLanguageStep() {
        currentStep = 6;
        binding.continueButton.setOnClickListener(nextClickListener);
        binding.nameInput.setVisibility(View.GONE);
        binding.companyCodeLayout.setVisibility(View.GONE);
        binding.emailLayout.setVisibility(View.GONE);
        binding.languageLayout.setVisibility(View.VISIBLE);
        binding.genderLayout.setVisibility(View.GONE);
        binding.dobLayout.setVisibility(View.GONE);
        binding.photoLayout.setVisibility(View.GONE);

        if (languageSelected) {
            binding.selectedLanguageLayout.setVisibility(View.VISIBLE);
            binding.addLanguageLayout.setVisibility(View.GONE);
        } else {
            binding.selectedLanguageLayout.setVisibility(View.GONE);
            binding.addLanguageLayout.setVisibility(View.VISIBLE);
        }

        binding.stepTitle.setVisibility(View.VISIBLE);
        binding.stepTitle.setText("Enter First Language");

        binding.stepIndicator1.setBackgroundResource(R.drawable.indigo_rounded_circle);
        binding.stepIndicator2.setBackgroundResource(R.drawable.indigo_rounded_circle);
        binding.stepIndicator3.setBackgroundResource(R.drawable.indigo_rounded_circle);
        binding.stepIndicator4.setBackgroundResource(R.drawable.indigo_rounded_circle);
        binding.stepIndicator5.setBackgroundResource(R.drawable.indigo_rounded_circle);
        binding.stepIndicator6.setBackgroundResource(R.drawable.indigo_rounded_circle);
        binding.stepIndicator7.setBackgroundResource(R.drawable.light_grey_circle);

        String firstLang = storeDetails.getDetailString("upskill_first_lang", "");
        // Each comma-separated entry becomes one radio button: "A,B" gives two buttons labelled A
        // and B. Entries are not trimmed.
        String[] langs = firstLang.split(",");
        if (firstLanguageLoad) {
            firstLanguageLoad = false;
            for (String name : langs) {
                RadioButton rb = new RadioButton(activity);
                rb.setText(name);
                rb.setTextSize(18);
                rb.setTextColor(ContextCompat.getColor(activity, R.color.dark_grey_primary_text));
                // Margins and padding are given in pixels; the text size set above is in sp.
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(10, 20, 10, 20);
                rb.setLayoutParams(params);
                rb.setPadding(10, 20, 10, 20);
                rb.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.indigo)));
                binding.languageRadioGroup.addView(rb);
            }
        }

        binding.addLanguageButton.setOnClickListener(this::showFirstLanguageInput);
        binding.languageSkipButton.setOnClickListener(this::onLanguageClearClicked);
        binding.languageRadioGroup.setOnCheckedChangeListener(this::onLanguageRadioChecked);
    }

    /**
     * Step 4 attaches the shared gender listener to the three options. A gender chosen earlier
     * keeps its value and its tick, because nothing resets them here.
     */
    public final void showGenderStep() {
        currentStep = 4;
        binding.maleGender.setOnClickListener(genderClickListener);
        binding.femaleGender.setOnClickListener(genderClickListener);
        binding.otherGender.setOnClickListener(genderClickListener);
        binding.continueButton.setOnClickListener(nextClickListener);

        binding.photoLayout.setVisibility(View.GONE);
        binding.dobLayout.setVisibility(View.GONE);
        binding.nameInput.setVisibility(View.GONE);
        binding.languageLayout.setVisibility(View.GONE);
        binding.emailLayout.setVisibility(View.GONE);
        binding.companyCodeLayout.setVisibility(View.GONE);

        binding.genderLayout.setVisibility(View.VISIBLE);
        binding.stepTitle.setVisibility(View.VISIBLE);
        binding.stepTitle.setText(R.string.select_gender);

        binding.stepIndicator1.setBackgroundResource(R.drawable.indigo_rounded_circle);
        binding.stepIndicator2.setBackgroundResource(R.drawable.indigo_rounded_circle);
        binding.stepIndicator3.setBackgroundResource(R.drawable.indigo_rounded_circle);
        binding.stepIndicator4.setBackgroundResource(R.drawable.indigo_rounded_circle);
        binding.stepIndicator5.setBackgroundResource(R.drawable.light_grey_circle);
        binding.stepIndicator6.setBackgroundResource(R.drawable.light_grey_circle);
        binding.stepIndicator7.setBackgroundResource(R.drawable.light_grey_circle);
    }

    /**
     * Step 1 colours only dot 1 indigo. handleBackPress reaches it when going back from step 2.
     */
    public final void showNameStep() {
        currentStep = 1;
        binding.continueButton.setOnClickListener(nextClickListener);
        binding.photoLayout.setVisibility(View.GONE);
        binding.genderLayout.setVisibility(View.GONE);
        binding.dobLayout.setVisibility(View.GONE);
        binding.companyCodeLayout.setVisibility(View.GONE);
        binding.languageLayout.setVisibility(View.GONE);
        binding.emailLayout.setVisibility(View.GONE);

        binding.nameInput.setVisibility(View.VISIBLE);
        binding.stepTitle.setVisibility(View.VISIBLE);
        binding.stepTitle.setText(R.string.enter_name);

        binding.stepIndicator1.setBackgroundResource(R.drawable.indigo_rounded_circle);
        binding.stepIndicator2.setBackgroundResource(R.drawable.light_grey_circle);
        binding.stepIndicator3.setBackgroundResource(R.drawable.light_grey_circle);
        binding.stepIndicator4.setBackgroundResource(R.drawable.light_grey_circle);
        binding.stepIndicator5.setBackgroundResource(R.drawable.light_grey_circle);
        binding.stepIndicator6.setBackgroundResource(R.drawable.light_grey_circle);
        binding.stepIndicator7.setBackgroundResource(R.drawable.light_grey_circle);
    }

    /**
     * Step 5 makes dot 6 visible before colouring it and attaches onDobClicked to the date field.
     */
    public final void showDobStep() {
        currentStep = 5;
        binding.continueButton.setOnClickListener(nextClickListener);
        binding.emailLayout.setVisibility(View.GONE);
        binding.genderLayout.setVisibility(View.GONE);
        binding.photoLayout.setVisibility(View.GONE);
        binding.languageLayout.setVisibility(View.GONE);
        binding.companyCodeLayout.setVisibility(View.GONE);
        binding.nameInput.setVisibility(View.GONE);

        binding.dobLayout.setVisibility(View.VISIBLE);
        binding.stepTitle.setVisibility(View.VISIBLE);
        binding.stepTitle.setText(R.string.enter_dob);

        binding.stepIndicator1.setBackgroundResource(R.drawable.indigo_rounded_circle);
        binding.stepIndicator2.setBackgroundResource(R.drawable.indigo_rounded_circle);
        binding.stepIndicator3.setBackgroundResource(R.drawable.indigo_rounded_circle);
        binding.stepIndicator4.setBackgroundResource(R.drawable.indigo_rounded_circle);
        binding.stepIndicator5.setBackgroundResource(R.drawable.indigo_rounded_circle);
        binding.stepIndicator6.setVisibility(View.VISIBLE);
        binding.stepIndicator6.setBackgroundResource(R.drawable.light_grey_circle);
        binding.stepIndicator7.setBackgroundResource(R.drawable.light_grey_circle);
        binding.dobInput.setOnClickListener(this::onDobClicked);
    }

    /**
     * Step 7 hides the step title, colours all seven dots indigo, and attaches both the skip
     * button and the photo tap listener.
     */
    public final void showPhotoStep() {
        currentStep = 7;
        binding.continueButton.setOnClickListener(nextClickListener);
        binding.nameInput.setVisibility(View.GONE);
        binding.companyCodeLayout.setVisibility(View.GONE);
        binding.emailLayout.setVisibility(View.GONE);
        binding.languageLayout.setVisibility(View.GONE);
        binding.genderLayout.setVisibility(View.GONE);
        binding.dobLayout.setVisibility(View.GONE);

        binding.photoLayout.setVisibility(View.VISIBLE);
        binding.stepTitle.setVisibility(View.GONE);

        binding.stepIndicator1.setBackgroundResource(R.drawable.indigo_rounded_circle);
        binding.stepIndicator2.setBackgroundResource(R.drawable.indigo_rounded_circle);
        binding.stepIndicator3.setBackgroundResource(R.drawable.indigo_rounded_circle);
        binding.stepIndicator4.setBackgroundResource(R.drawable.indigo_rounded_circle);
        binding.stepIndicator5.setBackgroundResource(R.drawable.indigo_rounded_circle);
        binding.stepIndicator6.setVisibility(View.VISIBLE);
        binding.stepIndicator6.setBackgroundResource(R.drawable.indigo_rounded_circle);
        binding.stepIndicator7.setBackgroundResource(R.drawable.indigo_rounded_circle);
        binding.photoSkipButton.setOnClickListener(this::onPhotoNextClicked);
        binding.profileImage.setOnClickListener(photoClickListener);
    }

    /**
     * From step 1, the activity's own back handling runs; steps 2 to 7 each show the step before.
     * Any other value of currentStep does nothing.
     */
    public final void handleBackPress() {
        if (currentStep == 1) {
            activity.onBackPressed();
        } else if (currentStep == 2) {
            showNameStep();
        } else if (currentStep == 3) {
            showEmailStep();
        } else if (currentStep == 4) {
            showCompanyCodeStep();
        } else if (currentStep == 5) {
            showGenderStep();
        } else if (currentStep == 6) {
            showDobStep();
        } else if (currentStep == 7) {
            showLanguageStep();
        }
    }

    /**
     * Ends the form: shows the loader and observes the view model's save, after which
     * onProfileSaved goes home. The image file is not sent here; uploadProfileImage sends it right
     * after a pick.
     */
    public final void uploadProfilePicture() {
        showLoading();
        viewModel.saveUserDetails().observe(getViewLifecycleOwner(), this::onProfileSaved);
    }

    /**
     * Handles camera (0) and gallery (1) results in the same way. For RESULT_OK with a content
     * URI, it reads the file path from the DATA column, stores it as profilePicPath and uploads it
     * when online. A result without a URI shows an error toast and restores the gender-based
     * placeholder; any other result code changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String[] filePathColumn;
        Cursor cursor;
        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    Uri selectedImage = data.getData();
                    // MediaStore.Audio.Media.DATA and Images.Media.DATA are the same shared column
                    // name, so both branches query the same field.
                    filePathColumn = new String[]{MediaStore.Audio.Media.DATA};
                    if (selectedImage != null) {
                        cursor = activity.getContentResolver().query(selectedImage,
                                filePathColumn, null, null, null);
                        // When no row matches, pickedImagePath keeps its previous value, and that
                        // value is what gets stored and uploaded.
                        if (cursor != null && cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            pickedImagePath = cursor.getString(columnIndex);
                        }
                        if (cursor != null) {
                            cursor.close();
                        }
                        profilePicPath = pickedImagePath;
                        storeDetails.saveDetailString("profilePicPath", profilePicPath);
                        if (AppUtils.isNetworkConnected())
                            uploadProfileImage();
                        else
                            ToastCompat.makeText(ApplicationClass.getInstance(), getResources().getText(R.string.no_internet), Toast.LENGTH_LONG).show();
                    } else {
                        ToastCompat.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
                        ImageView placeholderImage = getBinding().profileImage;
                        int placeholder;
                        // The placeholder follows the gender in the user model, falling back to
                        // storeDetails.getGender(). "female" in any letter case picks the female
                        // image; any other value picks the male one.
                        String genderStored = storeDetails.getUserModel().getGender();
                        if (genderStored == null)
                            genderStored = storeDetails.getGender();
                        if (genderStored.equalsIgnoreCase("female"))
                            placeholder = R.drawable.default_image_female;
                        else
                            placeholder = R.drawable.default_image_male;
                        Picasso.get().load(placeholder).into(placeholderImage);
                    }
                }

                break;
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    Uri selectedImage = data.getData();
                    filePathColumn = new String[]{MediaStore.Images.Media.DATA};
                    if (selectedImage != null) {
                        cursor = activity.getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            pickedImagePath = cursor.getString(columnIndex);
                        }
                        if (cursor != null) {
                            cursor.close();
                        }
                        profilePicPath = pickedImagePath;
                        storeDetails.saveDetailString("profilePicPath", profilePicPath);
                        if (AppUtils.isNetworkConnected())
                            uploadProfileImage();
                        else
                            ToastCompat.makeText(ApplicationClass.getInstance(), getResources().getText(R.string.no_internet), Toast.LENGTH_LONG).show();
                    } else {
                        ToastCompat.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
                        ImageView placeholderImage = getBinding().profileImage;
                        int placeholder;
                        String genderStored = storeDetails.getUserModel().getGender();
                        if (genderStored == null)
                            genderStored = storeDetails.getGender();
                        if (genderStored.equalsIgnoreCase("female"))
                            placeholder = R.drawable.default_image_female;
                        else
                            placeholder = R.drawable.default_image_male;
                        Picasso.get().load(placeholder).into(placeholderImage);
                    }
                }
                break;
        }
    }

    /**
     * Called when the upload completes. It marks the picture uploaded, writes the S3 URL built
     * from the bucket and the user's key into both user models, drops the cached image and redraws
     * the photo.
     */
    public final void finishProfileImageSave() {
        profilePicUploaded = true;
        String relativePath = "ProfilePic/" + UserManager.getInstance().getUserId();
        String photoUrl = "https://s3.amazonaws.com/enguruapp-storage/" + relativePath;
        StoreRetrieveDetails.getInstance().getUserModelUpdate().setProfilePicUrl(photoUrl);
        StoreRetrieveDetails.getInstance().getUserModel().setProfilePicUrl(photoUrl);
        AppUtils.deleteCachedProfileImage();
        refreshProfileImage();
    }

    /**
     * Redraws the profile photo after closing the upload dialog. It prefers the local file
     * imgs/<userId>.png under the app data directory. Online, it falls back to
     * AppUtils.loadImageFromS3 with the stored URL, or to the placeholder when there is no URL.
     * Offline with no local file, the image is left unchanged. The photo skip button is hidden
     * whenever no exception interrupts.
     */
    public final void refreshProfileImage() {
        try {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.cancel();
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        try {
            int placeholder;
            String genderStored = storeDetails.getUserModel().getGender();
            if (genderStored == null)
                genderStored = storeDetails.getGender();
            if (genderStored.equalsIgnoreCase("female"))
                placeholder = R.drawable.default_image_female;
            else
                placeholder = R.drawable.default_image_male;

            try {
                File imgFile = new File(activity.getApplicationInfo()
                        .dataDir + "/imgs/" +
                        UserManager.getInstance().getUserId() + ".png");

                ImageView profilePicImage = binding.profileImage;

                if (imgFile.exists()) {
                    // Corner radius and target size are both 23.7 percent of profileImageSize,
                    // truncated: a size of 300 gives 71.1, so 71.
                    Transformation transform = new RoundedTransformationBuilder()
                            .borderColor(Color.WHITE)
                            .borderWidth(0f)
                            .cornerRadius((int) ((profileImageSize * 23.7f) / 100))
                            .oval(false)
                            .build();
                    Picasso.get().load(imgFile)
                            .resize((int) ((profileImageSize * 23.7f) / 100), (int) ((profileImageSize * 23.7f) / 100))
                            .transform(transform).error(placeholder).into(profilePicImage);

                } else if (AppUtils.isNetworkConnected()) {
                    if (storeDetails.getUserModel().getProfilePicUrl() != null) {
                        AppUtils.deleteCachedProfileImage();
                        AppUtils.loadImageFromS3(storeDetails.getUserModel().getProfilePicUrl(),
                                "profilePic",
                                profilePicImage,
                                activity,
                                UserManager.getInstance().getUserId(),
                                placeholder);
                    } else {
                        Picasso.get().load(placeholder).error(placeholder).into(profilePicImage);
                    }
                }

                binding.photoSkipButton.setVisibility(View.GONE);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Rebuilds the uploaded picture's URL and redraws the photo, but only after
     * finishProfileImageSave has set profilePicUploaded. Unlike that method, it updates only
     * getUserModel().
     */
    public void refreshProfileImageIfUploaded() {
        if (profilePicUploaded) {
            String relativePath = "ProfilePic/" + UserManager.getInstance().getUserId();
            String photoUrl = "https://s3.amazonaws.com/enguruapp-storage/" + relativePath;
            StoreRetrieveDetails.getInstance().getUserModel().setProfilePicUrl(photoUrl);
            AppUtils.deleteCachedProfileImage();
            refreshProfileImage();
        }
    }

    /**
     * Turns the view model's code check into a LiveData the caller can observe. onCodeValidated
     * posts the result asynchronously, and nothing is posted when the check returns null.
     */
    public final LiveData<Boolean> validateCode(String code) {
        MutableLiveData<Boolean> isValid = new MutableLiveData<>();
        viewModel.validateCompanyCode(code).observe(getViewLifecycleOwner(), response -> onCodeValidated(isValid, code, response));
        return isValid;
    }

    /**
     * Listeners are attached here on every resume. The root view is made focusable in touch mode
     * and given focus because a view's key listener receives key events, back included, only while
     * it or a child holds focus.
     */
    @Override
    public void onResume() {
        super.onResume();
        binding.nameInput.setOnKeyListener(keyListener);
        binding.emailInput.setOnKeyListener(keyListener);
        binding.companyCodeInput.setOnKeyListener(keyListener);
        try {
            if (getView() != null) {
                getView().setFocusableInTouchMode(true);
                getView().requestFocus();
                getView().setOnKeyListener(this::onViewBackKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires the parts of the form that do not depend on the current step: binding, host activity,
     * the shared store, the header back arrow, the keyboard action on the text fields and the
     * continue listener. showNameStep is not called here, so currentStep starts at its initial
     * value of 1.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding = getBinding();
        AppUtils.logErrorMessage("user details form fragment");
        activity = (FragmentActivity) new WeakReference<>(getActivity()).get();
        storeDetails = StoreRetrieveDetails.getInstance();

        binding.titleBinding.titleText.setText("Welcome");
        Picasso.get().load(R.drawable.title_back_round).into(binding.titleBinding.backButton);
        binding.titleBinding.backButton.setOnClickListener(this::onHeaderBackClicked);

        bindEditorActionListener(binding.nameInput);
        bindEditorActionListener(binding.emailInput);
        bindEditorActionListener(binding.companyCodeInput);

        binding.continueButton.setOnClickListener(nextClickListener);
    }

    /**
     * Routes Done or Enter on the given field through onLanguageEditorAction, which performs a
     * continue tap.
     */
    public final void bindEditorActionListener(EditText editText) {
        editText.setOnEditorActionListener(this::onLanguageEditorAction);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragement_user_details_form;
    }

    /**
     * Builds the view model scoped to this fragment with viewModelFactory and passes it this
     * fragment through setFragment. The result is also kept in the viewModel field, which
     * validateCode and uploadProfilePicture use.
     */
    @Override
    public UserDetailsViewModel createViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(UserDetailsViewModel.class);
        viewModel.setFragment(this);
        return viewModel;
    }
}
