/*
 * Android ViewModel behind a timed test flow with practice and real test modes. It holds the
 * loaded questions and runs a countdown for each section; each tick feeds LiveData for the clock
 * text and the elapsed time. It scores single-choice, text, ordering and timed answers and passes
 * each one to the repository and to analytics calls. Completion flags, exit counts, deadlines and
 * the report-ready flag live as preference keys built from the test id that practiceMode selects,
 * so practiceMode must be set before any call that uses a key. Price and coupon state flows
 * through priceLive and messageLive. Callers must fill questions before using the timer or answer
 * methods, which index into it.
 */
package unnamed;

import android.app.Application;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.core.util.Pair;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zensatra.upskill.AppUtils;
import com.zensatra.upskill.CambridgeTestHelper;
import com.zensatra.upskill.ProductCouponData;
import com.zensatra.upskill.StoreRetrieveDetails;
import com.zensatra.upskill.UserManager;
import com.zensatra.upskill.pojo.CambridgeTestReport;
import com.zensatra.upskill.pojo.Price;
import com.zensatra.upskill.repository.CambridgeRepository;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class CambridgeTestViewModel extends AndroidViewModel {
    /**
     * Current user state code, and setUserStatus is the path that also informs the repository.
     * Status 1 fires the purchase events and checkTimeOver sets 3. Any non-zero value labels the
     * user as pro_account in analytics.
     */
    public int userStatus;
    /**
     * Part number last requested through getQuestionsFor; finishSection puts it into the section
     * completion key.
     */
    public int questionNumber;
    public boolean practiceMode;
    /**
     * Questions of the current part, filled by the caller. The timer, scoring and audio methods
     * index into it by position, and several use element 0, so it must be set and non-empty before
     * they run.
     */
    public List<CambridgeQuestion> questions;
    public CountDownTimer countDownTimer;
    /**
     * Length of the current section in milliseconds, set by getDurationMillis. It is the baseline
     * from which elapsed time is derived and the start value restartTimer falls back to.
     */
    public long minutesInMillis;
    public boolean reviewMode;
    /**
     * Question id to answers for review: a one-element list when the answer was right, otherwise a
     * two-element list with the expected answer first and the user's answer second. A later answer
     * to the same id replaces the earlier one.
     */
    public ArrayMap<String, List<String>> answerMap = new ArrayMap<>();
    /**
     * Turns true once the stored deadline has passed; nothing here sets it back to false.
     */
    public final MutableLiveData<Boolean> timeUpLive;
    public boolean running;
    public DialogHelper session;
    /**
     * Milliseconds left on the running countdown, updated once per second and set to 0 when it
     * finishes. The clock text and elapsed-time LiveData are mapped from it.
     */
    public final MutableLiveData<Long> timerLive;
    /**
     * Holds the mm:ss text of the countdown, not a price; getPriceTitle returns a separate mapping
     * over priceLive.
     */
    public LiveData<String> priceTitle;
    /**
     * Elapsed milliseconds of the section. startTimer replaces this with a new mapping, so
     * observers must read the field again after each start.
     */
    public LiveData<Integer> remaining;
    /**
     * Replaced by startSectionTimer for each section, so an observer of an earlier section never
     * sees the next section's finish.
     */
    public MutableLiveData<Boolean> timerFinishedLive;
    public MutableLiveData<Boolean> timerActiveLive;
    /**
     * Pair taken from the repository's question counts, loaded lazily by getScorePair.
     */
    public Pair<Integer, Integer> scorePair;
    /**
     * Text shown for the applied price or coupon; null means no message.
     */
    public final MutableLiveData<String> messageLive;
    public final MutableLiveData<List<CambridgeTestReport>> reportsLive;
    public CambridgeRepository repository;
    /**
     * Preference store for completion, progress and detail keys; most keys here start with the
     * current test id.
     */
    public final StoreRetrieveDetails preferences;
    public List<String> examTypes;
    /**
     * Current Price. It may be null until it is taken from the repository, which getPriceLive and
     * getPriceTitle do lazily.
     */
    public MutableLiveData<Price> priceLive;

    public CambridgeTestViewModel(@NonNull Application application) {
        super(application);
        timeUpLive = new MutableLiveData<>(Boolean.FALSE);
        running = false;
        session = DialogHelper.getInstance();
        timerLive = new MutableLiveData<>(0L);
        // Both mappings compute only while observed, and at this point minutesInMillis is still 0.
        priceTitle = Transformations.map(getTimerLive(), this::formatTime);
        remaining = Transformations.map(getTimerLive(), this::computeRemaining);
        timerFinishedLive = new MutableLiveData<>(Boolean.FALSE);
        timerActiveLive = new MutableLiveData<>(Boolean.FALSE);
        scorePair = null;
        messageLive = new MutableLiveData<>(null);
        reportsLive = new MutableLiveData<>(null);
        repository = CambridgeRepository.getInstance(application.getApplicationContext());
        preferences = StoreRetrieveDetails.getInstance();
        examTypes = repository.skills;
        // The cast expects the repository to hand out a MutableLiveData; applyCoupon posts
        // replacement Price objects into it.
        priceLive = (MutableLiveData<Price>) repository.getPriceLive();
    }

    /**
     * Elapsed time is the section length minus the time left, both as int milliseconds, and a null
     * tick counts as 0. Example: a 300000 ms section with 120000 ms left gives 180000.
     */
    private Integer computeRemaining(Long millisUntilFinished) {
        return (int) minutesInMillis - (millisUntilFinished != null ? millisUntilFinished.intValue() : 0);
    }

    /**
     * Same arithmetic as computeRemaining; startTimer wires this one into the rebuilt remaining
     * mapping.
     */
    private Integer computeRemainingAfterStart(Long millisUntilFinished) {
        return (int) minutesInMillis - (millisUntilFinished != null ? millisUntilFinished.intValue() : 0);
    }

    /**
     * Joins the lowercased skill with the mode label; for example, skill Reading in practice mode
     * gives reading_practice. Used for analytics and in completion keys.
     */
    public String getActivityType() {
        return getCurrentSkill().toLowerCase() + "_" + getModeLabel();
    }

    /**
     * Does nothing while no Price has arrived; otherwise shows the given final price as the
     * current Price formats it.
     */
    public void updateDiscountMessage(Float finalPrice) {
        if (getCurrentPrice() != null) {
            messageLive.setValue(getCurrentPrice().formatPrice(finalPrice));
        }
    }

    public LiveData<List<CambridgeTestReport>> getReports() {
        return reportsLive;
    }

    /**
     * Analytics fire only when switching into practice mode; setting false just stores the flag.
     * getTestId and every preference key depend on this flag, so it should be set before key-based
     * calls.
     */
    public void setPracticeMode(boolean practiceMode) {
        this.practiceMode = practiceMode;
        if (practiceMode) {
            logTestEvent("practice_test");
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("upskillUserState", getUserStateLabel());
            params.put("test_paper_id", CambridgeTestHelper.getTestPaperId(this.practiceMode));
            AppUtils.trackStandardEventAsync("fb_mobile_add_to_cart", 1.0, params);
        }
    }

    public String getCurrentSkill() {
        return repository.getCurrentSkill();
    }

    /**
     * Entering review only clears the running flag; the countdown keeps going until stopTimer
     * cancels it.
     */
    public void setReviewMode(boolean reviewMode) {
        if (reviewMode) {
            setRunning(false);
        }
        this.reviewMode = reviewMode;
    }

    /**
     * Computes the days left until the stored test end date; falls back to 5 days.
     */
    public LiveData<Integer> getDeadlineDaysRemaining() {
        // A fresh LiveData that already holds the value, so observers get it at once and no later
        // update arrives.
        MutableLiveData<Integer> testVal = new MutableLiveData<>();
        String deadline = preferences.getDetailString(getTestId() + "_end_date", "");
        Logger3.debug("upskill deadline %s", deadline);
        long deadlineDays;
        if (!deadline.equals("")) {
            try {
                // Parses the stored end date with the given pattern and measures the time left in
                // units of one day in milliseconds. An unparseable date falls back to 5, just like
                // an empty one.
                deadlineDays = CambridgeTestHelper.getTimeUntil(deadline, null, "EEE MMM d HH:mm:ss zz yyyy", 86400000);
            } catch (ParseException e) {
                e.printStackTrace();
                Logger3.error(e);
                deadlineDays = 5L;
            }
        } else {
            deadlineDays = 5L;
        }
        float days = deadlineDays;
        // The rounded day count is saved per test, so other readers can get it without
        // recomputing.
        preferences.saveDetailInt(getTestId() + "_days_remaining", Math.round(days));
        testVal.setValue(Math.round(days));
        // A negative count means the end date is already behind, so time-up is signalled through
        // timeUpLive.
        if (deadlineDays < 0L) {
            markDeadlinePassed();
        }
        return testVal;
    }

    public void resetSession() {
        // The repository marks the current data expired before refreshing it.
        repository.markExpired();
        repository.refreshTestData();
    }

    /**
     * Retrieves either the practice exit count or the exit count of the current test
     */
    public int getExitCount() {
        // Practice exits share one counter across tests, while real tests keep a counter per test
        // id.
        if (isPracticeMode()) {
            return preferences.getProgressInt("cambridge_practice_exit_count", 0);
        }
        return preferences.getProgressInt("cambridge_" + getTestId() + "_exit_count", 0);
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    /**
     * Fetches priceLive from the repository if it is unset, then returns a new mapping on each
     * call. Callers should keep and observe one returned instance rather than calling this
     * repeatedly.
     */
    public LiveData<String> getPriceTitle() {
        if (priceLive == null) {
            priceLive = (MutableLiveData<Price>) repository.getPriceLive();
        }
        return Transformations.map(priceLive, Price::getFormattedPrice);
    }

    public void setUserStatus(int status) {
        // Status 5 is never stored: it raises the report-ready flag and keeps the current status,
        // except that a current 5 becomes 0. Example: with userStatus 4, setUserStatus(5) sets the
        // flag and keeps 4, then the next check clears the flag and turns 4 into 0, so the
        // repository is told 0.
        if (status == 5) {
            preferences.saveProgressBoolean("cambridge_new_test_report_ready", true);
            if (userStatus == 5) {
                userStatus = 0;
            }
            status = userStatus;
        }
        // A pending report-ready flag turns a move to status 4 into status 0 and is cleared, so it
        // acts only once.
        if (preferences.isProgressFlagSet("cambridge_new_test_report_ready") && status == 4) {
            preferences.saveProgressBoolean("cambridge_new_test_report_ready", false);
            status = 0;
        }
        int currentVal = userStatus;
        // The repository and crash log hear only about real changes; repeating the current status
        // just reassigns it.
        if (currentVal != status) {
            Logger3.debug("Changing user status %s to %s", currentVal, status);
            FirebaseCrashlytics.getInstance().log("Changing user status from " + userStatus + " to " + status);
            // Entering status 1 fires the same purchase events as onPurchaseSuccess.
            if (status == 1) {
                logPurchaseEvent("purchase_successful");
                AppUtils.trackEventAsync("upskill_purchase_successful", null, Boolean.FALSE);
            }
            repository.updateState(status, practiceMode);
        }
        userStatus = status;
    }

    /**
     * Returns the discount percent of the current Price, or 0 while no Price is loaded.
     */
    public float getPriceAmount() {
        if (priceLive != null && priceLive.getValue() != null) {
            return priceLive.getValue().getDiscountPercent();
        }
        return 0.0F;
    }

    public final void startTimer(long millis) {
        // A previous countdown is cancelled first, so only one timer writes to timerLive.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Ticks every second, and each tick stores the milliseconds left. The finish handler
        // reports through whichever timerFinishedLive is current when it fires.
        countDownTimer = new CountDownTimer(millis, 1000L) {
            @Override
            public void onFinish() {
                // Writing 0 first lets the clock text show 00:00 before the running flag is
                // cleared and the finished flag turns true.
                timerLive.setValue(0L);
                stopTimer();
                timerFinishedLive.setValue(Boolean.TRUE);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                timerLive.setValue(millisUntilFinished);
            }
        };
        countDownTimer.start();
        // remaining is rebuilt after every start, so observers still attached to the old instance
        // get no further elapsed times.
        remaining = Transformations.map(getTimerLive(), this::computeRemainingAfterStart);
    }

    /**
     * Counts distinct part values among the loaded questions; duplicates collapse, and an empty
     * list gives 0.
     */
    public int countUniqueSections() {
        Set<String> sections = new HashSet<>();
        for (CambridgeQuestion item : questions) {
            sections.add(item.getPart());
        }
        return sections.size();
    }

    /**
     * Each call sets the section length, starts a new countdown that replaces any running one, and
     * returns a new finished flag that turns true when this countdown ends.
     */
    public LiveData<Boolean> startSectionTimer(String sectionName) {
        minutesInMillis = getDurationMillis(sectionName);
        timerFinishedLive = new MutableLiveData<>(Boolean.FALSE);
        startTimer(minutesInMillis);
        return timerFinishedLive;
    }

    /**
     * Every literal %d in each instruction piece is replaced by the number of loaded questions;
     * with 6 questions, Answer %d questions becomes Answer 6 questions. No other format codes are
     * processed.
     */
    public String[] fillQuestionCount(String additionalInstruction) {
        String[] instructions = CambridgeQuestion.splitInstructions(additionalInstruction);
        for (int index = 0; index < instructions.length; index++) {
            instructions[index] = instructions[index].replace("%d", String.valueOf(questions.size()));
        }
        return instructions;
    }

    /**
     * Marks the section complete under a key such as testId_reading_test_2 and logs the finish
     * with the first question's part. In practice mode it also records that practice began and
     * checks whether all practice parts are done.
     */
    public void finishSection(boolean cleverTap) {
        setRunning(false);
        String sectionKey = getActivityType() + "_" + getQuestionNumber();
        String completionKey = getTestId() + "_" + sectionKey;
        preferences.saveCompletionBoolean(completionKey, true);
        logEvent(sectionKey + "_finish", questions.get(0).getPart(), "", cleverTap);
        if (isPracticeMode()) {
            preferences.saveCompletionBoolean("upskill_practice_started", true);
            checkPracticeCompletion();
        }
    }

    public int getSkillScore(String skill) {
        return repository.getSkillScore(skill);
    }

    public void loadScores(List<SkillPartCount> scores) {
        repository.loadScoreMap(scores);
    }

    public LiveData<Long> getTimerLive() {
        return timerLive;
    }

    /**
     * Only the first loaded question receives this answer. It goes to the repository, to the event
     * store with score 0 and no correctness value, and to analytics.
     */
    public void recordAnswer(String answer) {
        repository.sendAnswer(answer, questions.get(0), isPracticeMode());
        repository.insertEventAsync(getTestId(), questions.get(0).getId(), answer, 0, null,
                AppUtils.getUtcTimestamp(), "");
        logUserAnswer(questions.get(0).getId(), answer, "");
    }

    /**
     * Counts skills the repository reports as completed in the current mode; checkAllAnswered
     * compares this with the number of skills.
     */
    public int getAnsweredCount() {
        return repository.countCompletedSkills(practiceMode);
    }

    public final void markDeadlinePassed() {
        timeUpLive.setValue(Boolean.TRUE);
    }

    public int getQuestionNumber() {
        return questionNumber;
    }

    /**
     * Builds the shared metadata and sends it inside a user_answer event. It then adds the
     * question, activity and user-state keys to the same map for the tracked analytics event.
     */
    public final void logUserAnswer(String questionId, String answer, String duration) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("answer", answer);
        params.put("test_paper_id", CambridgeTestHelper.getTestPaperId(practiceMode));
        params.put("test_id", CambridgeTestHelper.getTestId(practiceMode));
        UserEvent question = new UserEvent();
        question.setEventName("user_answer");
        question.setActivityType(getActivityType());
        question.setTaskId(questionId);
        question.setUserState(getUserStateLabel());
        question.setDetails(duration);
        question.setMetaData(params);
        repository.sendEvent(question);
        params.put("details", duration);
        params.put("questionID", questionId);
        params.put("activityType", getActivityType());
        params.put("upskillUserState", getUserStateLabel());
        params.put("CleverTap", Boolean.FALSE);
        AppUtils.trackEventAsync("cambridge_user_answer", params, Boolean.FALSE);
    }

    /**
     * A null skill means the current skill, and parts are checked one by one from 1 to partCount.
     * When every part is done and a test id exists, the skill is marked complete under
     * testId_skill_mode. For example, parts 1, 2 and 4 of 4 done give 3 and save nothing, while a
     * partCount of 0 counts as all done.
     */
    public int countCompletedParts(String skill, int partCount) {
        if (skill == null) {
            skill = getCurrentSkill();
        }
        int count = 0;
        for (int i = 1; i <= partCount; i++) {
            if (isPartCompleted(skill, i)) {
                count++;
            }
        }
        if (count == partCount && !getTestId().isEmpty()) {
            preferences.saveCompletionBoolean(getTestId() + "_" + skill.toLowerCase(Locale.ENGLISH) + "_" + getModeLabel(), true);
        }
        return count;
    }

    /**
     * Like logUserAnswer, but it also records whether the answer matched and its score, and it has
     * no duration detail.
     */
    public final void logAnswerEvent(@NonNull String questionKey, @NonNull String userAnswer, boolean matched, int score) {
        ArrayMap<String, Object> details = new ArrayMap<>();
        details.put("answer", userAnswer);
        details.put("score", score);
        details.put("test_paper_id", CambridgeTestHelper.getTestPaperId(practiceMode));
        details.put("test_id", CambridgeTestHelper.getTestId(practiceMode));
        Logger3.debug(questionKey + " Answer event: " + userAnswer);
        UserEvent question = new UserEvent();
        question.setEventName("user_answer");
        question.setActivityType(getActivityType());
        question.setTaskId(questionKey);
        question.setCorrect(matched);
        question.setUserState(getUserStateLabel());
        question.setMetaData(details);
        repository.sendEvent(question);
        details.put("questionID", questionKey);
        details.put("activityType", getActivityType());
        details.put("upskillUserState", getUserStateLabel());
        details.put("CleverTap", Boolean.FALSE);
        AppUtils.trackEventAsync("cambridge_user_answer", details, Boolean.FALSE);
    }

    /**
     * Reloads the totals while no pair exists or its second value is missing or 0, so a zero total
     * is fetched again on every call.
     */
    public Pair<Integer, Integer> getScorePair() {
        if (scorePair == null || scorePair.second == null || scorePair.second == 0) {
            loadScoreTotals();
        }
        return scorePair;
    }

    public void trackButtonClick(String buttonName) {
        FirebaseCrashlytics.getInstance().log("Clicked " + buttonName);
        repository.trackButtonClick(buttonName, isPracticeMode(), getUserStateLabel());
    }

    public Price getCurrentPrice() {
        // Returns null while no Price has been delivered.
        return priceLive.getValue();
    }

    public void logEvent(String eventName, String messageId, String answerId, boolean cleverTap) {
        repository.trackTestEvent(eventName, messageId, answerId, cleverTap, isPracticeMode(), getUserStateLabel());
    }

    public LiveData<Price> getPriceLive() {
        if (priceLive == null) {
            priceLive = (MutableLiveData<Price>) repository.getPriceLive();
        }
        return priceLive;
    }

    public void sendEvent(String eventName, Map<String, Object> details) {
        UserEvent question = new UserEvent();
        question.setEventName(eventName);
        question.setUserState(getUserStateLabel());
        question.setMetaData(details);
        repository.sendEvent(question);
    }

    public LiveData<List<CambridgeQuestion>> getQuestionsFor(int displayQuestionNumber) {
        // Remembers the requested part before asking the repository, so later completion keys use
        // this number.
        this.questionNumber = displayQuestionNumber;
        return repository.observeQuestions(getTestId(), getCurrentSkill(), displayQuestionNumber);
    }

    public void logTestEvent(String eventName) {
        repository.trackMainEvent(eventName, getUserStateLabel(), practiceMode);
    }

    public LiveData<List<SkillPartCount>> getSavedAnswers() {
        return repository.observeScores(practiceMode);
    }

    /**
     * Scores a single-choice question and writes it to the event store without touching answerMap.
     * An unselected option (-1) is logged and skipped. The score is 1 for a match and 0 otherwise,
     * lowered to the question's max score when that is smaller; a max score of 0 turns a right
     * answer into 0 while the correct flag stays true.
     */
    public void saveOptionAnswer(Integer questionIndex, int selectedIndex) {
        if (selectedIndex == -1) {
            FirebaseCrashlytics.getInstance().log("Option selected index -1");
            return;
        }
        if (questionIndex == -1) {
            FirebaseCrashlytics.getInstance().log("Option index -1");
        }
        CambridgeQuestion q = questions.get(questionIndex);
        int correctIndex = q.getCorrectIndex();
        if (correctIndex == -1) {
            FirebaseCrashlytics.getInstance().log("Option selected Correct Answer index -1 " + q.getId());
        }
        int correct = selectedIndex == correctIndex ? 1 : 0;
        int score = correct;
        if (q.getMaxScore() != null) {
            if (correct > q.getMaxScore()) {
                score = q.getMaxScore();
            }
        }
        Logger3.debug("Storing user answer: %s", q.id);
        repository.insertEventAsync(getTestId(), q.id, q.getAnswers().get(selectedIndex), score, correct != 0,
                AppUtils.getUtcTimestamp(), "");
    }

    public List<String> getExamTypes() {
        // Falls back to the repository's skill list when none is cached or the cached one is
        // empty.
        if (examTypes == null || examTypes.isEmpty()) {
            examTypes = repository.skills;
        }
        return examTypes;
    }

    public void logPageView(String pageName) {
        UserEvent question = new UserEvent();
        question.setEventName(pageName);
        question.setDetails("page_viewed");
        question.setUserState(getUserStateLabel());
        repository.sendEvent(question);
        AppUtils.logErrorMessage("Cambridge_" + pageName);
    }

    public LiveData<List<String>> getTestHistory() {
        return repository.observeAnswers(getTestId(), getCurrentSkill());
    }

    /**
     * Reports practice completion to analytics and saves the practice test id as a completion key.
     * isPracticeTestCompleted reads that key, which stops checkAllAnswered from repeating this.
     * The map is built by an instance initialiser on an anonymous ArrayMap subclass.
     */
    public final void completePractice() {
        ArrayMap<String, Object> params = new ArrayMap<String, Object>() {
            {
                put("test_id", getTestId());
                put("test_paper_id", CambridgeTestHelper.getTestPaperId(true));
            }
        };
        AppUtils.trackEventAsync("upskill_practice_test_completed", params, Boolean.FALSE);
        logEvent(getTestId() + "_finish", getModeLabel(), getTestId(), false);
        AppUtils.trackStandardEventAsync("fb_mobile_tutorial_completion", 1.0, params);
        preferences.saveCompletionBoolean(getTestIdFor(true), true);
    }

    public String getTestId() {
        // The test id depends on practiceMode, and so does every preference key built from it.
        return CambridgeTestHelper.getTestId(practiceMode);
    }

    public void onPurchaseSuccess() {
        logPurchaseEvent("purchase_successful");
        AppUtils.trackEventAsync("upskill_purchase_successful", null, Boolean.FALSE);
    }

    public String getTestIdFor(boolean practice) {
        return CambridgeTestHelper.getTestId(practice);
    }

    public LiveData<Pair<Boolean, String>> validateTestDetails(String testID, String sku) {
        // Without an SKU the result is an immediate false with a message, and the repository is
        // not contacted.
        if (sku != null && !sku.isEmpty()) {
            return repository.syncTests(testID, sku);
        }
        return new MutableLiveData<>(Pair.create(Boolean.FALSE, "No test details available!"));
    }

    /**
     * Counts skills whose real-test completion key testId_skill_test is set, which is the key
     * countCompletedParts writes in test mode. The count is already inside the returned LiveData.
     */
    public LiveData<Integer> countCompletedTests() {
        MutableLiveData<Integer> ld = new MutableLiveData<>();
        int completed = 0;
        for (int i = 0; i < repository.skills.size(); i++) {
            if (preferences.isCompleted(getTestIdFor(false) + "_" + repository.skills.get(i).toLowerCase() + "_test")) {
                completed++;
            }
        }
        ld.setValue(completed);
        return ld;
    }

    public void logPurchaseEvent(String eventName) {
        UserEvent question = new UserEvent();
        question.setEventName(eventName);
        question.setUserState(getUserStateLabel());
        repository.sendEvent(question);
    }

    public long getDurationMillis(String sectionName) {
        // Assigns and returns the section length, so calling it also moves the baseline used for
        // elapsed time.
        return minutesInMillis = getTimeLimitMillis(sectionName);
    }

    public LiveData<Boolean> fetchTestsFor(QuestionResponse testInfo) {
        return repository.storeScores(testInfo);
    }

    public final String getModeLabel() {
        return isPracticeMode() ? "practice" : "test";
    }

    /**
     * Sends a timed answer for the question at the given position and stores it with score 0 and a
     * duration such as 45 seconds. It logs the same duration to analytics.
     */
    public void recordTimedAnswer(int questionIndex, String answer, int seconds) {
        String duration = seconds + " seconds";
        repository.sendTimedAnswer(answer, questions.get(questionIndex), practiceMode);
        repository.insertEventAsync(getTestId(), questions.get(questionIndex).getId(), answer, 0, null,
                AppUtils.getUtcTimestamp(), duration);
        logUserAnswer(questions.get(questionIndex).getId(), answer, duration);
    }

    /**
     * Time limit of a section in milliseconds; the first question's section is used when none is given.
     */
    public int getTimeLimitMillis(String sectionName) {
        // Section names are compared as exact strings, so an unknown or differently cased code
        // gets the default length.
        String realSectionName = sectionName == null ? questions.get(0).getSectionCode() : sectionName;
        switch (realSectionName) {
            case "S4":
                return 110000;
            case "W1":
            case "W2":
                return 900000;
            default:
                return 300000;
        }
    }

    public void setCurrentSkill(String skill) {
        repository.setCurrentSkill(skill);
    }

    public int getTimeLimitMinutes(String sectionName) {
        String realSectionName = sectionName == null ? questions.get(0).getSectionCode() : sectionName;
        // Rounds up to whole minutes: 110000 ms is about 1.83 minutes and gives 2, while 900000
        // gives 15 and 300000 gives 5.
        return (int) Math.ceil(getTimeLimitMillis(realSectionName) / 60000F);
    }

    public LiveData<Boolean> checkBillingFor(String internalID) {
        return UserManager.getInstance().checkPaymentStatus(internalID);
    }

    /**
     * A test is paid for while it is bought, started or completed (status 1, 2 or 4).
     */
    public boolean hasPaidTest() {
        return userStatus == 1 || userStatus == 2 || userStatus == 4;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public String getUserStateLabel() {
        // Any non-zero status, including 3, counts as pro_account.
        return userStatus != 0 ? "pro_account" : "free_user";
    }

    public LiveData<Boolean> getTimeUpLive() {
        return timeUpLive;
    }

    public void stopTimer() {
        // Clears running before cancelling. A cancelled CountDownTimer does not call onFinish, so
        // a stop never sets timerFinishedLive.
        setRunning(false);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public String formatTime(long millisUntilFinished) {
        // Shows minutes and seconds within the hour: 125000 ms gives 02:05, and 3725000 ms, one
        // hour more, also gives 02:05 because hours are dropped.
        return String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
    }

    /**
     * Synchronises a pending test stored in the preferences
     */
    public void syncPendingTest() {
        String testData = StoreRetrieveDetails.getInstance().getDetailString("upskill_test_sync", "");
        String testID = StoreRetrieveDetails.getInstance().getDetailString("upskill_test_sync_test_paper_ID", "");
        // The sync is skipped while no test paper id is stored; the stored test data is passed as
        // it is, even when empty.
        if (!testID.equals("")) {
            repository.syncTests(testID, testData);
        }
    }

    public void incrementExitCount() {
        // Practice exits count 0, 1, 2, 3 and then wrap to 0, while a real test's count only
        // grows; checkTimeOver blocks a real test at 3.
        int exitCount = getExitCount();
        if (practiceMode) {
            preferences.saveProgressInt("cambridge_practice_exit_count", exitCount >= 3 ? 0 : exitCount + 1);
        } else {
            preferences.saveProgressInt("cambridge_" + getTestId() + "_exit_count", exitCount + 1);
        }
    }

    public final void checkPracticeCompletion() {
        // Runs only when the repository reports every practice part done. The activity finish is
        // saved and logged at most once per key, and checkAllAnswered then decides whether to
        // close practice.
        if (repository.isAllTestsCompleted(true)) {
            if (!preferences.isCompleted(getTestId() + "_" + getActivityType())) {
                preferences.saveCompletionBoolean(getTestId() + "_" + getActivityType(), true);
                logEvent(getActivityType() + "_finish", getTestId(), "", false);
            }
            checkAllAnswered();
        }
    }

    public boolean isPracticeCompleted() {
        return repository.isAllTestsCompleted(practiceMode);
    }

    public void checkAllAnswered() {
        // When every skill is answered, it reloads the score totals and completes practice unless
        // that is already recorded.
        if (getAnsweredCount() == repository.skills.size()) {
            loadScoreTotals();
            if (!isPracticeTestCompleted()) {
                completePractice();
            }
        }
    }

    public boolean hasAcceptedTerms() {
        return preferences.isDetailFlagSet("acceptedTermsAndConditions");
    }

    public LiveData<Boolean> getTimerActiveLive() {
        return timerActiveLive;
    }

    public boolean isPartCompleted(String skill, int part) {
        return repository.isTestCompleted(skill, part, isPracticeMode());
    }

    public void restartTimer() {
        // Resets the finished flag and raises the active and running flags, then resumes from the
        // last time left. It falls back to the full section length only when timerLive holds no
        // value.
        timerFinishedLive.setValue(Boolean.FALSE);
        timerActiveLive.setValue(Boolean.TRUE);
        setRunning(true);
        if (timerLive != null && timerLive.getValue() != null) {
            startTimer(timerLive.getValue());
        } else {
            startTimer(minutesInMillis);
        }
    }

    public boolean isViewCompleted() {
        return preferences.isCompleted(getTestId() + "_view_completion");
    }

    /**
     * Scores an ordering question; it counts as correct when four neighbouring picks are in sequence.
     */
    public void recordOrderAnswer(int index, ArrayList<Integer> upgradedAnswers) {
        // Counts neighbouring picks that rise by exactly one. [0,1,2,3,4] gives the pairs 0-1,
        // 1-2, 2-3 and 3-4, so 4 and a correct result; [0,2,1,3,4] has only 3-4 and gives 1.
        CambridgeQuestion currentQuestion = questions.get(index);
        StringBuilder answerString = new StringBuilder();
        ArrayList<String> answers = currentQuestion.getOptions();
        StringBuilder logAnswerString = new StringBuilder();
        int consecutiveAnswer = 0;
        for (int i = 1; i < upgradedAnswers.size(); i++) {
            int previous = i - 1;
            int number = upgradedAnswers.get(previous);
            if (upgradedAnswers.get(i) - 1 == number) {
                consecutiveAnswer++;
            }
            // answerString lists the options in the order the user picked them, joined by #.
            // logAnswerString takes options by position, so it holds the options in stored order,
            // ending with the last option.
            answerString.append(answers.get(number));
            answerString.append("#");
            logAnswerString.append(answers.get(previous));
            logAnswerString.append("#");
        }
        answerString.append(answers.get(upgradedAnswers.get(upgradedAnswers.size() - 1)));
        logAnswerString.append(answers.get(answers.size() - 1));
        Objects.toString(upgradedAnswers.get(upgradedAnswers.size() - 1));
        boolean equal = consecutiveAnswer == 4;
        // The score is the run count lowered to the max score when one is set; the analytics event
        // still reports the uncapped count.
        int score = consecutiveAnswer;
        if (currentQuestion.getMaxScore() != null) {
            if (consecutiveAnswer > currentQuestion.getMaxScore()) {
                score = currentQuestion.getMaxScore();
            }
        }
        // A correct ordering stores only the reference order; otherwise the reference order comes
        // first and the user's order second, matching the other answerMap entries.
        if (equal) {
            answerMap.put(currentQuestion.getId(), Collections.singletonList(logAnswerString.toString()));
        } else {
            answerMap.put(currentQuestion.getId(), new ArrayList<>(Arrays.asList(logAnswerString.toString(), answerString.toString())));
        }
        repository.insertEventAsync(getTestId(), currentQuestion.getId(), answerString.toString(), score, equal,
                AppUtils.getUtcTimestamp(),
                "Excluded from total score. Actual score is " + consecutiveAnswer);
        logAnswerEvent(currentQuestion.getId(), String.valueOf(answerString), equal, consecutiveAnswer);
    }

    public boolean isPracticeMode() {
        return practiceMode;
    }

    public void recordTextAnswer(int questionIndex, String inputText) {
        CambridgeQuestion question = questions.get(questionIndex);
        int correct = 0;
        // Accepts the input when it equals any accepted answer after trimming and lowercasing
        // under English rules, so " Paris " matches "paris". The first match ends the search.
        for (String possibleAnswer : question.getAnswers()) {
            if (possibleAnswer.trim().toLowerCase(Locale.ENGLISH)
                    .equals(inputText.trim().toLowerCase(Locale.ENGLISH))) {
                correct = 1;
                break;
            }
        }
        if (correct != 0) {
            answerMap.put(question.id, Collections.singletonList(inputText));
        } else {
            // The wrong-answer entry takes the question's correctAnswer field, not the
            // accepted-answer list used for matching.
            answerMap.put(question.id, new ArrayList<>(Arrays.asList(question.correctAnswer, inputText)));
        }
        int score = correct;
        if (question.getMaxScore() != null) {
            if (correct > question.getMaxScore()) {
                score = question.getMaxScore();
            }
        }
        Logger3.debug("Storing user answer: %s", question.id);
        repository.insertEventAsync(getTestId(), question.getId(), inputText, score, correct != 0,
                AppUtils.getUtcTimestamp(), "");
        logAnswerEvent(question.getId(), inputText, correct != 0, correct);
    }

    public boolean isPracticeTestCompleted() {
        return StoreRetrieveDetails.getInstance().isCompleted(getTestIdFor(true));
    }

    public void recordTextAnswers(List<String> listOfAnswers) {
        // Answer i is scored against question i, so the list must line up with questions.
        for (int i = 0; i < listOfAnswers.size(); i++) {
            recordTextAnswer(i, listOfAnswers.get(i));
        }
    }

    public boolean checkTimeOver() {
        // Only real tests are blocked, at three or more exits. Blocking saves the reason, logs it
        // and moves the user to status 3 through setUserStatus.
        boolean isExceeded = getExitCount() >= 3 && !practiceMode;
        if (isExceeded) {
            preferences.saveDetailString(getTestId() + "_test_blocked", "time_over");
            logEvent(getTestId() + "_test_blocked", "time_over", getTestId(), true);
            setUserStatus(3);
        }
        return isExceeded;
    }

    /**
     * Fills answerMap and logs the answer event. Unlike saveOptionAnswer, it writes nothing to the
     * event store and applies no max-score cap.
     */
    public void recordOptionAnswer(int questionIndex, int selectedIndex) {
        if (selectedIndex == -1) {
            FirebaseCrashlytics.getInstance().log("Option selected index -1");
            return;
        }
        if (questionIndex == -1) {
            FirebaseCrashlytics.getInstance().log("Option index -1");
        }
        CambridgeQuestion question = questions.get(questionIndex);
        int correctIndex = question.getCorrectIndex();
        if (correctIndex == -1) {
            FirebaseCrashlytics.getInstance().log("Option selected Correct Answer index -1 " + question.getId());
        }
        int score = selectedIndex == correctIndex ? 1 : 0;
        String correctAnswer = question.getAnswers().get(correctIndex);
        if (score != 0) {
            answerMap.put(question.id, Collections.singletonList(correctAnswer));
        } else {
            answerMap.put(question.id, new ArrayList<>(Arrays.asList(correctAnswer, question.getAnswers().get(selectedIndex))));
        }
        logAnswerEvent(question.getId(), question.getAnswers().get(selectedIndex), score != 0, score);
    }

    public boolean hasCompletedTest() {
        return preferences.isCompleted(getTestId() + "_" + getModeLabel());
    }

    @Override
    public void onCleared() {
        // Cancels the countdown, so no tick or finish writes into this ViewModel after it is
        // cleared.
        super.onCleared();
        stopTimer();
    }

    public void recordOptionAnswers(@NonNull ArrayList<Integer> chosenIndexes) {
        // Choice i belongs to question i.
        for (int i = 0; i < chosenIndexes.size(); i++) {
            Logger3.debug(i + " Chosen index: " + String.valueOf(chosenIndexes.get(i)));
            recordOptionAnswer(i, chosenIndexes.get(i));
        }
    }

    public boolean isReviewMode() {
        return reviewMode;
    }

    public LiveData<String> getAudioUrl(int questionIndex) {
        // Builds a storage path from the question id with a .wav suffix and lets the repository
        // turn it into an observable value.
        String link = "https://storage.cloud.google.com/cambridge-storage/questions/audio/" + questions.get(questionIndex).getId() + ".wav";
        return repository.observeTitle(link);
    }

    public boolean isRunning() {
        return running;
    }

    public LiveData<ArrayList<String>> getAudioUrls() {
        ArrayList<String> links = new ArrayList<>();
        for (CambridgeQuestion q : questions) {
            // Questions with no audio file name, or a blank one, are skipped, so the list can be
            // shorter than questions or empty.
            if (q.getAudioFile() != null && !q.getAudioFile().trim().isEmpty()) {
                links.add("https://storage.cloud.google.com/cambridge-storage/questions/audio/" + q.getAudioFile());
            }
        }
        return repository.observeList(links);
    }

    public LiveData<Pair<Boolean, String>> validateCoupon(String couponCode) {
        return repository.observeCompletion(couponCode);
    }

    public LiveData<Boolean> canAccess() {
        // When analytics are enabled and a test id is known, access is granted at once without
        // asking the repository.
        if (AppUtils.analyticsEnabled && !getTestId().equals("")) {
            return new MutableLiveData<>(Boolean.TRUE);
        }
        return repository.observeSync();
    }

    public void clearPrice() {
        // Clears the coupon on the current Price object in place and drops the message; priceLive
        // is not re-emitted here.
        getCurrentPrice().setCouponData(null);
        messageLive.setValue(null);
        getPriceTitle();
    }

    public final void loadScoreTotals() {
        // Asks for the practice counts whatever the current mode is.
        scorePair = repository.getQuestionCounts(true);
    }

    public LiveData<Boolean> getSubscriptionLive() {
        return UserManager.getInstance().updateUserProfile(false, null, null);
    }

    public LiveData<QuestionResponse> getTestInfo(boolean refresh) {
        return repository.observeAllTests(refresh);
    }

    public void setAcceptedTerms(boolean flag) {
        preferences.saveDetailBoolean("acceptedTermsAndConditions", flag);
    }

    public void refreshData() {
        repository.observeSessions();
    }

    public void postReports(List<CambridgeTestReport> reports) {
        // postValue allows calls from a background thread; if several values are posted before
        // delivery, observers get only the newest.
        reportsLive.postValue(reports);
    }

    public LiveData<Boolean> isPurchased() {
        // A known test id and paper id count as purchased at once. Otherwise a real test in any
        // status other than 0 or 1 asks for sessions, and every other case asks for the submission
        // state of the current mode.
        if (!getTestId().equals("") && !CambridgeTestHelper.getTestPaperId(practiceMode).equals("")) {
            Logger3.debug("non-empty cambridge test ID is %s", getTestId());
            return new MutableLiveData<>(Boolean.TRUE);
        }
        int status = userStatus;
        if (status != 0 && status != 1 && !practiceMode) {
            return repository.observeSessions();
        }
        return repository.observeSubmission(practiceMode);
    }

    public void completeViewing() {
        // Logs first, then saves the view-completion key that isViewCompleted reads.
        logEvent("view_completion_finish", getTestId(), "page_view", false);
        preferences.saveCompletionBoolean(getTestId() + "_view_completion", true);
    }

    public LiveData<List<CambridgeTestReport>> getTests() {
        return repository.observeReports();
    }

    public void applyCoupon(CouponInfo.Coupon response) {
        Price currentPrice = priceLive.getValue();
        // The coupon data holds the base price, the coupon amount and their difference as the
        // final price; for example, a base of 1000 and an amount of 200 give 800. The other Price
        // fields are copied into a new Price that carries the coupon.
        ProductCouponData couponData = new ProductCouponData(BigDecimal.valueOf(currentPrice.getBasePrice()),
                BigDecimal.valueOf(response.getAmount()), BigDecimal.valueOf(currentPrice.getBasePrice() - response.getAmount()),
                response.getDiscountPercent(), response.getCode(), response.getTitle(), response.getScope(),
                response.getApplicableTo(), 1);
        Price priceClone = new Price(currentPrice.getINR(), currentPrice.getInternationalValue(),
                currentPrice.getInternationalDisplayString(), currentPrice.getCoins(), currentPrice.getDiscount(),
                currentPrice.getUsdDiscount(), currentPrice.getCoinDiscount(), currentPrice.getUsesCoinDiscount(),
                currentPrice.getMaxNumberOfShare(), currentPrice.getGstPercentage(), currentPrice.getCurrencyCode(),
                couponData);
        // postValue delivers later, so the message is built from the new Price directly instead of
        // reading priceLive back.
        priceLive.postValue(priceClone);
        messageLive.setValue(priceClone.getFormattedPrice());
    }

    public LiveData<Integer> getCountLive() {
        return repository.observeCount();
    }

    public void uploadImage(String path) {
        repository.uploadImage(path);
    }

    // The proctored screens call these members by other names.

    public String getTestType() {
        return getCurrentSkill();
    }

    public void logClick(String buttonName) {
        trackButtonClick(buttonName);
    }

    public LiveData<Boolean> beginTimedTest(String sectionName) {
        // This and the next two aliases each start a new section countdown and replace the
        // finished flag, so calling one only to observe time-up restarts the clock.
        return startSectionTimer(sectionName);
    }

    public LiveData<Boolean> getTimeUp(String sectionName) {
        return startSectionTimer(sectionName);
    }

    public LiveData<Boolean> getSectionTimeUp(String sectionName) {
        return startSectionTimer(sectionName);
    }

    public void startTest(boolean cleverTap) {
        // Despite its name, this ends the current section through finishSection.
        finishSection(cleverTap);
    }

    public void recordChoices(@NonNull ArrayList<Integer> chosenIndexes) {
        // Stored where the section's score is summed; a question keeps one stored answer.
        for (int i = 0; i < chosenIndexes.size(); i++) saveOptionAnswer(i, chosenIndexes.get(i));
        // After the event-store writes, the same choices fill answerMap and send the answer
        // events.
        recordOptionAnswers(chosenIndexes);
    }

    public void recordFlowAnswers(int index, ArrayList<Integer> upgradedAnswers) {
        recordOrderAnswer(index, upgradedAnswers);
    }

    public void saveRecording(int questionIndex, String answer, int seconds) {
        recordTimedAnswer(questionIndex, answer, seconds);
    }

    public String getActivityKey() {
        return getActivityType();
    }

    public void removeCoupon(String skill) {
        // Only switches the current skill; no price or coupon state changes.
        setCurrentSkill(skill);
    }

    public int countAnswers(String skill) {
        return repository.getSkillCount(skill);
    }

    public int countCorrectAnswers(String skill, int partCount) {
        // Like countCompletedParts, this also saves the skill completion key when all parts are
        // done.
        return countCompletedParts(skill, partCount);
    }

    public boolean isCorrectAt(String skill, int part) {
        return isPartCompleted(skill, part);
    }

    public String[] getInstructions(String additionalInstruction) {
        return fillQuestionCount(additionalInstruction);
    }

    public LiveData<List<CambridgeQuestion>> getPartQuestions(int displayQuestionNumber) {
        return getQuestionsFor(displayQuestionNumber);
    }

    public int getPartNumber() {
        return getQuestionNumber();
    }

    public boolean isRunningNow() {
        return isRunning();
    }

    public boolean getRunning() {
        return isRunning();
    }

    public boolean hasViewedCompletion() {
        return isViewCompleted();
    }

    public boolean isSectionComplete() {
        return isPracticeCompleted();
    }

    public int getDurationMinutes(String sectionName) {
        return getTimeLimitMinutes(sectionName);
    }

    public int getSectionDurationMinutes(String sectionName) {
        return getTimeLimitMinutes(sectionName);
    }
}
