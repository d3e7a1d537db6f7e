/*
 * Collects the test taker's name, date of birth and photo, then swaps the skill selection fragment
 * into the host activity's personal_container. onCreateView binds the views and gets a
 * CambridgeTestViewModel shared with the host activity. It also gets the StoreRetrieveDetails
 * instance, fills the name and date fields from it, and attaches every click handler. Picking a
 * photo goes through the host activity's DialogHelper for the storage permission, then a gallery
 * pick whose result onActivityResult turns into photoUri, photoPath, a preview and an upload
 * request. saveAndContinue moves on only once both fields are filled and photoUri is set, and a
 * back key listener added in onResume closes the sample overlay or returns to the home page.
 */
package com.zensatra.upskill.proctored;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zensatra.upskill.AppUtils;
import com.zensatra.upskill.HomePageActivity;
import com.zensatra.upskill.R;
import com.zensatra.upskill.StoreRetrieveDetails;
import com.zensatra.upskill.supportClasses.RobotoBoldTextView;
import com.zensatra.upskill.supportClasses.RobotoMediumTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Locale;

import me.drakeet.support.toast.ToastCompat;

import androidx.fragment.app.Fragment;
import unnamed.CambridgeTestViewModel;
import unnamed.DialogHelper;
import unnamed.Logger3;

/**
 * The host must be a CambridgeProctoredTestActivity with a view whose id is personal_container:
 * the photo click casts to that activity, and saveAndContinue looks up that container.
 */
public class CambridgeProctoredPersonalDetailsFragment extends Fragment {
    /**
     * The binding class in this package writes these fields directly, so they must stay
     * non-private and keep types that the bound views can be assigned to.
     */
    @BindView(R.id.iv_back_button)
    public ImageView ivBackButton;
    @BindView(R.id.fl_back_button)
    public FrameLayout flBackButton;
    @BindView(R.id.tv_title)
    public RobotoMediumTextView tvTitle;
    @BindView(R.id.collapsingToolbar)
    public CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.app_bar_layout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.add_pic)
    public ImageView addPic;
    @BindView(R.id.tv_view_sample)
    public RobotoBoldTextView tvViewSample;
    @BindView(R.id.name_edit)
    public EditText nameEdit;
    @BindView(R.id.dob_edit)
    public EditText dobEdit;
    @BindView(R.id.tv_continue_button)
    public RobotoMediumTextView tvContinueButton;
    @BindView(R.id.ll_continue_button)
    public FrameLayout llContinueButton;
    @BindView(R.id.personal_container)
    public FrameLayout personalContainer;
    @BindView(R.id.iv_sample_image)
    public ImageView ivSampleImage;
    @BindView(R.id.iv_sample_bullet1)
    public ImageView ivSampleBullet1;
    @BindView(R.id.iv_sample_bullet2)
    public ImageView ivSampleBullet2;
    @BindView(R.id.ll_view_sample_layout)
    public LinearLayout llViewSampleLayout;
    @BindView(R.id.rl_view_sample_bg_layout)
    public RelativeLayout rlViewSampleBgLayout;
    @BindView(R.id.full_details_page)
    public RelativeLayout fullDetailsPage;
    /**
     * showDatePicker overwrites these with today's date on each call; the picked date goes only
     * into dobEdit and is never stored here.
     */
    public int day;
    public int month;
    public int year;
    /**
     * Assigned in onCreateView and used for the picker dialog, permission checks, the content
     * resolver and the fragment manager; openHomePage and onSampleKey skip their work while it is
     * null.
     */
    public FragmentActivity activity;
    public StoreRetrieveDetails details;
    public CambridgeTestViewModel viewModel;

    /**
     * Stays null until a gallery pick returns data, and saveAndContinue treats null as no photo
     * chosen; if anything in the pick handling throws, the previous value is put back.
     */
    public Uri photoUri;
    /**
     * Read from the MediaStore DATA column; a pick whose cursor query returns null leaves the
     * previous path in place.
     */
    public String photoPath;

    private void showDatePicker(View view) {
        // With focus turned off, a tap on the field brings up no keyboard or cursor, so the date
        // can only come from the picker.
        dobEdit.setFocusable(false);
        // The name field may still hold focus and its keyboard, which would otherwise stay open
        // over the dialog.
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
        // The picker therefore always opens on today's date, even when a date was chosen before.
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        // The lambda's year, month and dayOfMonth parameters shadow the fields, so the chosen date
        // reaches only onDateSet.
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity,
                R.style.calender_alert_dialog, (datepicker, year, month, dayOfMonth) -> onDateSet(datepicker, year, month, dayOfMonth), year, month, day);
        datePickerDialog.setTitle("Select date");
        datePickerDialog.show();
    }

    private void onDateSet(DatePicker DatePicker, int yearNext, int monthOfYear, int dayOfMonth) {
        // DatePicker months start at 0, hence the +1: picking 5 March 2001 gives month 2 and the
        // text "05-03-2001". Locale.ENGLISH keeps the digits ASCII whatever the device locale.
        dobEdit.setText(String.format(Locale.ENGLISH, "%02d-%02d-%d", dayOfMonth, monthOfYear + 1, yearNext));
    }

    private void hideSampleView(View view) {
        // Reached by tapping the dimmed background; INVISIBLE keeps the overlay's layout space,
        // whereas the back key path uses GONE.
        rlViewSampleBgLayout.setVisibility(View.INVISIBLE);
    }

    private void showSampleView(View view) {
        AppUtils.playSound(R.raw.button);
        viewModel.logClick("sample_photo");
        Picasso.get().load(R.drawable.cambridge_sample_photo_ex).into(ivSampleImage);
        Picasso.get().load(R.drawable.cambridge_grey_tick).into(ivSampleBullet1);
        Picasso.get().load(R.drawable.cambridge_grey_tick).into(ivSampleBullet2);
        rlViewSampleBgLayout.setVisibility(View.VISIBLE);
        // Fade in the dimmed background, then slide the sample card up from the bottom
        rlViewSampleBgLayout.setAlpha(0.0F);
        rlViewSampleBgLayout.animate().alpha(1.0F).setDuration(500L).withLayer().start();
        llViewSampleLayout.setVisibility(View.VISIBLE);
        // Starts the card one card-height below its resting place; if it has not been laid out yet
        // its height is 0 and it appears without sliding.
        llViewSampleLayout.setTranslationY(llViewSampleLayout.getHeight());
        // The 200 ms delay starts the slide while the 500 ms fade is under way, so the card rises
        // over a background that is already partly visible.
        llViewSampleLayout.animate().translationY(0.0F).setDuration(500L).setStartDelay(200L).withLayer().start();
        rlViewSampleBgLayout.setOnClickListener(view1 -> hideSampleView(view1));
    }

    /**
     * name is the value captured as finalUserName in onCreateView. When it is non-empty it is
     * saved as it is; the field's current text is used only when it is empty.
     */
    private void saveAndContinue(String name, View view) {
        AppUtils.playSound(R.raw.button);
        // The text is checked after trimming, so a field holding only spaces counts as empty.
        if (!TextUtils.isEmpty(nameEdit.getText().toString().trim()) &&
                !TextUtils.isEmpty(dobEdit.getText().toString().trim()) &&
                photoUri != null) {
            if (TextUtils.isEmpty(name)) {
                name = nameEdit.getText().toString();
            }
            details.setUserPhone(name);
            details.saveDetailString("userName",name);
            AppUtils.trackEventAsync("NameEntered", null, false);
            String dateOB = dobEdit.getText().toString();
            details.setDateOfBirth(dateOB);
            // Practice mode is switched off on the shared view model before the skill selection
            // fragment that follows reads it.
            viewModel.setPracticeMode(false);
            activity.findViewById(R.id.personal_container).setVisibility(View.VISIBLE);
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.personal_container, new CambridgeProctoredSkillSelectionTestFragment());
            // commitAllowingStateLoss does not throw if the activity has already saved its state,
            // but then the transaction may be lost if the activity is restored.
            fragmentTransaction.commitAllowingStateLoss();
        } else if (photoUri != null) {
            ToastCompat.makeText(getActivity(),"Please enter all the details", Toast.LENGTH_LONG).show();
        } else {
            ToastCompat.makeText(getActivity(),"Please choose a photo", Toast.LENGTH_LONG).show();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind has to run before any bound field is touched, and activity has to be
        // set before the view model lookup uses it.
        View view = inflater.inflate(R.layout.cambridge_personal_details, container, false);
        ButterKnife.bind(this, view);
        activity = new WeakReference<>(getActivity()).get();
        // Scoping to the activity gives every fragment of the same activity one shared
        // CambridgeTestViewModel instance.
        viewModel = new ViewModelProvider(activity).get(CambridgeTestViewModel.class);
        viewModel.logPageView("personal_details_page");
        details = StoreRetrieveDetails.getInstance();
        // setOnClickListener at the end of this method makes the view clickable again, so the
        // button still responds to taps.
        llContinueButton.setClickable(false);
        Picasso.get().load(R.drawable.title_back_round).into(ivBackButton);
        tvTitle.setText(getText(R.string.personal_details));
        flBackButton.setOnClickListener(view1 -> onBackClicked(view1));
        String userName = details.getRawUserName();

        // Worked out before the field is filled: with no stored name, it takes whatever text the
        // field has from the layout at this point, and the continue listener captures that value.
        String finalUserName = userName != null && !userName.equals("") ? userName : nameEdit.getText().toString();
        nameEdit.setText(userName);
        String dateOfBirth = details.getDateOfBirth();
        // A null or empty stored date leaves the field as the layout defines it.
        if (dateOfBirth != null && !dateOfBirth.equalsIgnoreCase(""))
            dobEdit.setText(dateOfBirth);
        dobEdit.setOnClickListener(view1 -> showDatePicker(view1));
        addPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.playSound(R.raw.button);
                try {
                    // If the host is not a CambridgeProctoredTestActivity, the cast throws; the
                    // catch below logs it, and the click then does nothing.
                    final DialogHelper dialogHelper = ((CambridgeProctoredTestActivity) requireActivity()).dialogHelper;
                    if (dialogHelper != null) {
                        // Without storage permission, ask for it instead of opening the gallery
                        if (Build.VERSION.SDK_INT >= 23) {
                            // Runtime permissions exist from API 23 on; below that the gallery
                            // opens straight away.
                            if (activityOf(CambridgeProctoredPersonalDetailsFragment.this).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                addPic.setOnClickListener(this);
                                dialogHelper.showPermissionDialog(activityOf(CambridgeProctoredPersonalDetailsFragment.this), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                // The dialog's action only dismisses it, so after the permission
                                // is granted the user must tap the photo again to open the
                                // gallery.
                                dialogHelper.setOnActionListener(dialog -> dismissDialog(dialogHelper,dialog));
                                return;
                            }
                        }
                        // Goes through pickPhoto, which starts the gallery with request code 1;
                        // onActivityResult handles the result.
                        launchPhotoPicker(CambridgeProctoredPersonalDetailsFragment.this);
                        addPic.setOnClickListener(this);
                        // A later dialog action dismisses the dialog only while the activity is
                        // present and not finishing and the fragment is still attached.
                        dialogHelper.setOnActionListener(dialog -> dismissIfActive(dialogHelper,dialog));
                    }
                } catch (Exception ex) {
                    Logger3.logException(ex);
                }
            }

            private static void dismissDialog(DialogHelper dialogHelper, DialogInterface dialog) {
                dialogHelper.dismiss();
            }

            private void dismissIfActive(DialogHelper dialogHelper, DialogInterface dialog) {
                if (getActivity() != null && !getActivity().isFinishing() && !isDetached())
                    dialogHelper.dismiss();
            }
        });
        tvViewSample.setOnClickListener(view1 -> showSampleView(view1));
        llContinueButton.setOnClickListener(view1 -> saveAndContinue(finalUserName, view1));
        return view;
    }

    /**
     * Only the release of the back key is handled. It first closes a visible sample overlay, and a
     * second back then opens the home page. The key is consumed even while activity is null; every
     * other key is passed on.
     */
    private boolean onSampleKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (activity != null) {
                    if (rlViewSampleBgLayout.getVisibility() == View.VISIBLE) {
                        rlViewSampleBgLayout.setVisibility(View.GONE);
                    } else {
                        openHomePage();
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The clear-task flags end the current task, so the test screens are not left on the back
     * stack under the home page.
     */
    public final void openHomePage() {
        if (activity != null) {
            Intent intent = new Intent(getActivity(), HomePageActivity.class);
            intent.putExtra("tabSelected", 0);
            intent.putExtra("fromUpskillPaymentDialog", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(getView() == null){
            return;
        }
        // A View gets key events through OnKeyListener only while it holds focus, so focus is
        // requested again each time the fragment resumes.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> onSampleKey(v, keyCode, event));
    }

    private void onBackClicked(View view1) {
        AppUtils.playSound(R.raw.button);
        openHomePage();
    }

    /**
     * Lets the anonymous click listener reach the activity field through the fragment instance.
     */
    public static FragmentActivity activityOf(CambridgeProctoredPersonalDetailsFragment personalDetailsFragment) {
        return personalDetailsFragment.activity;
    }

    public static void launchPhotoPicker(CambridgeProctoredPersonalDetailsFragment personalDetailsFragment) {
        personalDetailsFragment.pickPhoto();
    }

    public final void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Request code 1 must match the check in onActivityResult, or the picked image is ignored.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with non-null data is handled; other codes and a null intent leave
        // the photo state unchanged.
        if (requestCode == 1) {
            if (data != null) {
                Uri previousUri = photoUri;
                try {
                    photoUri = data.getData();
                    // MediaStore.Images.Media.DATA is the column that gives the image's file path,
                    // which BitmapFactory and the upload need.
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    if (photoUri != null) {
                        Cursor cursor = activity.getContentResolver().query(photoUri, filePathColumn, null, null, null);
                        if (cursor != null) cursor.moveToFirst();
                        if (cursor != null) {
                            try {
                                photoPath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                            } finally {
                                // The finally block closes the cursor even if reading the column
                                // throws.
                                cursor.close();
                            }
                        }
                        // A failure while decoding or uploading is caught here, so photoUri keeps
                        // the new pick and only the preview or the upload is missed.
                        try {
                            Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
                            addPic.setImageBitmap(bitmap);
                            // An upload is requested with the path after every pick that gets this
                            // far.
                            viewModel.uploadImage(photoPath);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    // Restoring the earlier Uri keeps saveAndContinue's photo check in line with
                    // the last pick that did not fail.
                    photoUri = previousUri;
                    e.printStackTrace();
                }
            }
        }
    }

}
