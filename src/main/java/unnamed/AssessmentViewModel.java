/*
 * Android ViewModel that drives one proctored assessment: it runs the Proview pre-flight check,
 * records per-skill and whole-test completion flags in StoreRetrieveDetails, and reports scores
 * and events through CambridgeRepository. Flag keys are built from the current test id read from
 * stored progress, e.g. "<id>_reading_test" for one skill and "<id>_test" for the whole test.
 * finishAssessment is the entry point after a skill ends; it calls checkTestCompletion, which,
 * once every skill is done, marks the test submitted and stops the Proview session.
 */
package unnamed;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zensatra.upskill.AppUtils;
import com.zensatra.upskill.CambridgeTestHelper;
import com.zensatra.upskill.StoreRetrieveDetails;
import com.zensatra.upskill.UserManager;
import com.zensatra.upskill.commonClasses.ApplicationClass;
import com.zensatra.upskill.repository.CambridgeRepository;
import com.seltevex.android.sdk.proview.Proview;
import com.seltevex.android.sdk.proview.callbacks.PreFlightCallback;
import com.seltevex.android.sdk.proview.callbacks.PreFlightInitializeCallback;
import com.seltevex.android.sdk.proview.session.internal.callbacks.ProviewStopSessionListener;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import me.drakeet.support.toast.ToastCompat;

public class AssessmentViewModel extends AndroidViewModel {

    public final StoreRetrieveDetails storeDetails;
    public final CambridgeRepository repository;

    /**
     * Set only through applyPreflightResult from the pre-flight callbacks, so it stays false until
     * one of them fires.
     */
    public boolean preflightPassed;

    public AssessmentViewModel(@NonNull Application application) {
        super(application);
        storeDetails = StoreRetrieveDetails.getInstance();
        repository = CambridgeRepository.getInstance(application.getApplicationContext());
    }

    public void finishAssessment() {
        // Skips unless the repository reports all tests completed and this skill's flag is not yet
        // saved, so repeated calls log and score only once per test id and skill.
        if (!repository.isAllTestsCompleted(false) || storeDetails.isCompleted(getCurrentTestId() + "_" + getTestKey())) {
            return;
        }
        // Saving the flag before logging and scoring makes any repeat call stop at the guard
        // above.
        storeDetails.saveCompletionBoolean(getCurrentTestId() + "_" + getTestKey(), true);
        logTestEvent(getTestKey() + "_finish", getCurrentTestId(), "", false);
        // Null makes saveTestDetails send the score under the repository's current skill.
        saveTestDetails(null);
        checkTestCompletion();

    }

    public final void checkTestCompletion() {
        // Proceeds only when the completed-skill count equals the skill list size; isTestSubmitted
        // then keeps a second finish event from being logged.
        if (repository.countCompletedSkills(false) == repository.skills.size()) {
            if (isTestSubmitted()) {
                return;
            }
            String key = getCurrentTestId() + "_test";
            // Read under the helper's test id rather than the stored current id; a negative value
            // marks the finish event as a defaulter.
            int dayLeft = storeDetails.getDetailInt(CambridgeTestHelper.getTestId(false) + "_days_remaining");
            logTestEvent("test_finish", getCurrentTestId(), getCurrentTestId(), dayLeft < 0);
            repository.updateState(4, false);
            storeDetails.saveCompletionBoolean(key, true);
            stopProviewSession();

        }
    }

    public final String getTestKey() {
        // Locale.ENGLISH keeps lowercasing the same on every device locale: skill "Reading" gives
        // "reading_test".
        return repository.getCurrentSkill().toLowerCase(Locale.ENGLISH) + "_test";
    }

    public final String getCurrentTestId() {
        return storeDetails.getProgressString("CurrentCambridgeTestID", "");
    }

    public String getAccountId() {
        return UserManager.getInstance().getUserId();
    }

    /**
     * Chains two async steps, initializePreFlight and then startPreflight once it reports success.
     * Each end callback records the outcome and posts it, so the returned LiveData holds no value
     * until one of them fires; postValue may be called from any thread.
     */
    public LiveData<Boolean> startPreflight2(FragmentActivity activity) {
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        Proview.get().initializePreFlight("YOUR_PROVIEW_TOKEN", getAccountId(), getCurrentTestId(), "Upskill Assessment", new PreFlightInitializeCallback() {
            @Override
            public void onPreFlightInitialized(String s) {
                Proview.get().startPreflight(activity, new PreFlightCallback() {
                    @Override
                    public void onPreFlightCancelled() {
                        applyPreflightResult(false);
                        result.postValue(false);
                    }

                    @Override
                    public void onPreFlightComplete() {
                        applyPreflightResult(true);
                        result.postValue(true);
                    }

                    @Override
                    public void onPreFlightFailure(String s) {
                        applyPreflightResult(false);
                        result.postValue(false);
                        ToastCompat.makeText(ApplicationClass.getInstance(), s, Toast.LENGTH_LONG).show();
                        logAnalyticsEvent("SeltevexPreFlightFailure", new ArrayMap<String, Object>() {{
                            put("errorMessage", s);
                            put("deviceID", AppUtils.getAndroidId());
                            put("deviceName", AppUtils.getDeviceName());
                        }});
                    }
                });
            }

            @Override
            public void onError(String s) {
                applyPreflightResult(false);
                result.postValue(false);
                ToastCompat.makeText(ApplicationClass.getInstance(), s, Toast.LENGTH_LONG).show();
                logAnalyticsEvent("SeltevexError", new ArrayMap<String, Object>() {{
                    put("errorMessage", s);
                    put("deviceID", AppUtils.getAndroidId());
                    put("deviceName", AppUtils.getDeviceName());
                }});
            }
        });
        return result;
    }

    public boolean isPreflightPassed() {
        return preflightPassed;
    }

    public boolean isTestSubmitted() {
        return storeDetails.isCompleted(getCurrentTestId() + "_test");
    }

    public void setTestDeadline() {
        // The deadline is the start of the day six days ahead: called on a Tuesday at 15:30, it
        // gives the next Monday at 00:00:00, with milliseconds left unchanged.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, 6);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        // The date goes in the value slot, with "deadline_date" as the second value.
        logTestEvent("test_deadline", String.valueOf(c.getTime()), "deadline_date", false);
        // Stored as Date.toString() text under "<id>_end_date", the same text that was logged.
        storeDetails.saveDetailString(getCurrentTestId() + "_end_date", String.valueOf(c.getTime()));
    }

    public final void applyPreflightResult(boolean preflightPassed) {
        this.preflightPassed = preflightPassed;
    }

    public void stopProviewSession() {
        Proview.get().stopSession(new ProviewStopSessionListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int errorCode) {
            }
        });
    }

    public void saveTestDetails(String skill) {
        if (skill == null) {
            skill = repository.getCurrentSkill();
        }
        repository.sendScoreEvent(CambridgeTestHelper.getTestPaperId(false), getCurrentTestId(), skill, false);
    }

    /**
     * Every event goes to the repository with a fixed false flag and the "pro_account" label.
     */
    public void logTestEvent(String key, String value, String value1, boolean isDefaulter) {
        repository.trackTestEvent(key, value, value1, isDefaulter, false, "pro_account");
    }

    public void logAnalyticsEvent(String key, Map<String, Object> params) {
        UserEvent event = new UserEvent();
        event.setEventName(key);
        event.setMetaData(params);
        repository.sendEvent(event);
    }

}
