/*
 * Runs a proctored test session. onCreate obtains two activity-scoped view models, forces
 * non-practice mode and routes on the launch "status" extra to personal details, skill selection
 * or the payment screen. The onQuestionsReady callback from the listener interface swaps in the
 * question fragment that matches the view model's test type, in the same container. Leaving the
 * screen while a test is live and not in review mode calls pauseTest, a ten-second countdown the
 * user must dismiss, or endTest once the exit count exceeds two. endTest turns review mode on,
 * which also stops later onPause calls from pausing again.
 */
package com.zensatra.upskill.proctored;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.zensatra.upskill.HomePageActivity;
import com.zensatra.upskill.PaymentActivity;
import com.zensatra.upskill.R;
import com.zensatra.upskill.StoreRetrieveDetails;
import com.zensatra.upskill.commonClasses.ApplicationClass;
import com.zensatra.upskill.commonClasses.BaseFragmentActivity;

import java.util.Locale;

import unnamed.AssessmentViewModel;
import unnamed.CambridgeTestViewModel;
import unnamed.DialogHelper;

/**
 * The listener interface belongs to the skill video topic sets fragment. Implementing it is how
 * that fragment hands control back once questions are ready.
 */
public class CambridgeProctoredTestActivity extends BaseFragmentActivity implements CambridgeProctoredSkillVideoTopicSetsFragment.FragmentInteractionListener{
    /**
     * Shared with fragments that request CambridgeTestViewModel from this activity, so test state
     * such as review mode and exit count survives fragment swaps.
     */
    public CambridgeTestViewModel viewModel;
    /**
     * Holds the test deadline that handleTestStatus sets.
     */
    public AssessmentViewModel sessionViewModel;
    public DialogHelper dialogHelper;
    /**
     * Static, so the flag is shared by every instance and outlives this activity; pauseTest sets
     * it to true.
     */
    public static boolean testPaused;
    /**
     * Kept so that a new pause or endTest can cancel the running countdown before another one
     * starts or the test ends.
     */
    public CountDownTimer pauseTimer;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);

    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cambridge_test);
        ButterKnife.bind(this);

        dialogHelper = DialogHelper.getInstance();

        // Both providers use this activity as owner, so fragments that ask with the activity get
        // these same instances.
        viewModel = new ViewModelProvider(CambridgeProctoredTestActivity.this).get(CambridgeTestViewModel.class);
        sessionViewModel = new ViewModelProvider(CambridgeProctoredTestActivity.this).get(AssessmentViewModel.class);
        // Set before any fragment is shown, so the completion screen and the other fragments see a
        // real test rather than practice.
        viewModel.setPracticeMode(false);
        // A launch without extras shows nothing in the container. A launch with extras but no
        // status uses the default 0, which leads to payment.
        if(getIntent()!=null && getIntent().getExtras()!=null){
            handleTestStatus(getIntent().getIntExtra("status",0));
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a live test outside review mode counts as leaving; once endTest has set review
        // mode, this block is skipped.
        if(viewModel.isRunningNow() && !viewModel.isReviewMode()) {
            // Exit counts 0, 1 and 2 pause the test. A count of 3 or more ends it at once, after
            // the pause-limit texts are filled in.
            if (viewModel.getExitCount() <= 2) {
                pauseTest();
            } else {
                viewModel.stopTimer();
                viewModel.logPageView("test_limit_over");
                ((TextView) findViewById(R.id.tv_time_over)).setText(R.string.pause_limit_over);
                ((TextView) findViewById(R.id.tv_time_over_desc)).setText(R.string.time_over_description);
                endTest();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public static void doNothing() {

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Runtime permission handling runs only from Android M onwards; on earlier versions the
        // whole block is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only the first permission is examined, and only while the system still reports it as
            // ungranted. Otherwise the dialog listener is set to dismiss the permission-check
            // dialog.
            if(permissions.length>0 && permissions[0]!=null && checkSelfPermission(permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                if (grantResults.length >= 1) {
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED){
                        // When the system asks for a rationale, the dialog gets an empty message
                        // and false; otherwise it gets the required-permission text and true.
                        if (shouldShowRequestPermissionRationale(permissions[0])) {
                            dialogHelper.showPermissionDialog("", this, permissions[0], false);
                        } else {
                            dialogHelper.showPermissionDialog(getResources().getText(R.string.this_permission_is_required).toString(), this, permissions[0], true);
                        }

                    }else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // On a grant, the listener is replaced so the next dialog callback simply
                        // dismisses the dialog.
                        dialogHelper.setDialogListener(dialog -> dismissGrantedPermissionDialog(dialog));
                    }
                }
            } else {
                dialogHelper.setDialogListener(dialog -> dismissPermissionCheckDialog(dialog));
            }
        }
    }

    /**
     * The dismiss runs only while the activity is not finishing; the handler below behaves the
     * same way.
     */
    private void dismissGrantedPermissionDialog(DialogInterface dialog) {
        if ( !isFinishing())
            dialogHelper.dismiss();
    }

    private void dismissPermissionCheckDialog(DialogInterface dialog) {
        if ( !isFinishing())
            dialogHelper.dismiss();
    }

    public final void pauseTest(){
        // Cancels any earlier countdown so that only one timer updates the status page.
        if(pauseTimer!=null)
            pauseTimer.cancel();
        viewModel.logPageView("test_paused");
        // Stops the test clock while paused; resumeTest restarts it.
        viewModel.stopTimer();
        CambridgeProctoredTestActivity.testPaused =true;
        Handler handler = new Handler();
        handler.postDelayed(() -> doNothing(),10000);
        findViewById(R.id.ll_test_status_page).setVisibility(View.VISIBLE);
        ((ImageView)findViewById(R.id.iv_test_status)).setImageResource(R.drawable.cambridge_test_paused_image);
        // Counts down ten seconds in one-second ticks. Each tick rewrites the remaining pauses and
        // seconds: for example, exit count 1 shows "only 2 more times", and 7000 ms left shows
        // "07".
        pauseTimer = new CountDownTimer(10000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                int exitCount = viewModel.getExitCount();
                ((TextView) findViewById(R.id.tv_pause_limit)).setText(String.format(Locale.ENGLISH,"You can pause the test only %d more times",3-exitCount));

                ((TextView) findViewById(R.id.tv_time_left)).setText(String.format(Locale.ENGLISH,"0%d",(millisUntilFinished/1000)));
                // The Done listener is attached again on every tick; tapping it calls resumeTest.
                findViewById(R.id.fl_done_button).setOnClickListener(view -> resumeTest(view));


            }

            // Resuming cancels the countdown, hides the status page and restarts the clock,
            // without changing the exit count.
            private void resumeTest(View view) {

                viewModel.logClick("test_continued");
                pauseTimer.cancel();
                findViewById(R.id.ll_test_status_page).setVisibility(View.GONE);
                viewModel.restartTimer();

            }

            @Override
            public void onFinish() {
                // Letting the countdown run out raises the exit count before the test ends.
                viewModel.incrementExitCount();
                endTest();
            }
        }.start();


    }

    public final void handleTestStatus(int testStatus) {
        // Status 1 starts fresh with personal details. Status 2 continues at skill selection and
        // restarts the session timer only when no end date is stored for this test id.
        // Skill selection reads the status from this activity's view model, which starts at 0.
        viewModel.userStatus = testStatus;
        // A status outside 0 to 4 matches no branch, so only userStatus changes.
        if(testStatus == 1){
            viewModel.logClick("start_test");
            // A fresh start always sets a new deadline.
            sessionViewModel.setTestDeadline();
            findViewById(R.id.cambridge_container).setVisibility(View.VISIBLE);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.cambridge_container, new CambridgeProctoredPersonalDetailsFragment());
            // commitAllowingStateLoss lets the swap proceed even after the activity state has been
            // saved, at the cost that the change may be lost on restore.
            transaction.commitAllowingStateLoss();
        } else if(testStatus == 2){
            viewModel.logClick("continue_test");
            // The end date is stored under a key built from the test id, so each test keeps its
            // own deadline across launches.
            String testEndDate = StoreRetrieveDetails.getInstance().getString(viewModel.getTestId()+"_end_date","");
            if(testEndDate.equals(""))
                sessionViewModel.setTestDeadline();
            findViewById(R.id.cambridge_container).setVisibility(View.VISIBLE);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.cambridge_container, new CambridgeProctoredSkillSelectionTestFragment());
            transaction.commitAllowingStateLoss();
        } else if(testStatus == 0 || testStatus == 3 || testStatus == 4){
            // statuses 0, 3 and 4 lead to the payment screen
            startActivityForResult(PaymentActivity.createIntent(this,"cambridge_test"), 1000);
            viewModel.logClick("buy_now");
        }
    }

    public final void endTest(){
        // Review mode is turned on first, so the onPause check no longer treats the test as live.
        viewModel.setReviewMode(true);
        viewModel.logPageView("test_time_over");
        if(pauseTimer!=null)
            pauseTimer.cancel();
        viewModel.stopTimer();
        // If overall time is up, the user is sent home on a fresh task with upskillUserState 3.
        // Otherwise the status page switches to its ended layout and waits for Done.
        if(viewModel.checkTimeOver()){
            Intent intent = new Intent(this, HomePageActivity.class);
            intent.putExtra("tabSelected",0);
            intent.putExtra("upskillUserState", 3);
            // NEW_TASK together with CLEAR_TASK replaces the task's stack, so Back cannot return
            // to the test.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // finish comes before startActivity; both still take effect, because finish only
            // schedules the teardown.
            finish();
            startActivity(intent);
        } else {
            findViewById(R.id.ll_test_status_page).setVisibility(View.VISIBLE);
            ((ImageView)findViewById(R.id.iv_test_status)).setImageResource(R.drawable.cambridge_test_ended_image);
            ((TextView)findViewById(R.id.tv_test_status)).setText(ApplicationClass.getInstance().getResources().getText(R.string.test_ended));
            ((TextView)findViewById(R.id.tv_button_decider)).setText(ApplicationClass.getInstance().getResources().getText(R.string.go_back));
            findViewById(R.id.tv_test_status_desc).setVisibility(View.GONE);
            findViewById(R.id.tv_time_over).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_time_left).setVisibility(View.GONE);
            findViewById(R.id.tv_pause_limit).setVisibility(View.GONE);
            findViewById(R.id.ll_time_over).setVisibility(View.VISIBLE);
            // The Done button now leads home instead of resuming the test.
            findViewById(R.id.fl_done_button).setOnClickListener(view -> goToHomePage(view));
        }
    }

    /**
     * Unlike the time-over path, this keeps the existing task and passes no user state.
     */
    private void goToHomePage(View view) {
        Intent intent=new Intent(this, HomePageActivity.class);
        intent.putExtra("tabSelected",0);
        finish();
        startActivity(intent);
    }

    @Override
    public void onQuestionsReady() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The test type string picks the fragment. A value outside the four cases matches nothing,
        // and the transaction that was begun is never committed.
        switch (viewModel.getTestType()) {
            case "Listening":
                transaction.replace(R.id.cambridge_container, new CambridgeProctoredListeningQuestionFragment());
                transaction.commitAllowingStateLoss();
                break;
            case "Reading":
                transaction.replace(R.id.cambridge_container, new CambridgeProctoredReadingQuestionFragment());
                transaction.commitAllowingStateLoss();
                break;
            case "Writing":
                transaction.replace(R.id.cambridge_container, new CambridgeProctoredWritingQuestionFragment());
                transaction.commitAllowingStateLoss();
                break;
            case "Speaking":
                transaction.replace(R.id.cambridge_container, new CambridgeProctoredSpeakingQuestionFragment());
                transaction.commitAllowingStateLoss();
                break;
        }
    }
}
