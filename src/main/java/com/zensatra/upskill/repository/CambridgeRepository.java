/*
 * Keeps the local and shared state of a four-skill test (Reading, Listening, Speaking, Writing)
 * and hands remote work to the UserManager. Question and score payloads become CambridgeQuestion
 * rows, which are written to the database on its shared executor. Test ids, paper ids, completion
 * flags, counters and scores are kept in StoreRetrieveDetails and the test helper. Several public
 * methods block the caller on executor Futures to read totals or answered rows before they build
 * events. The state number, the current skill and the per-skill part-count map are shared across
 * calls: updateState triggers blocking, exit-count resets or finishing, and handleSyncItems reads
 * the stored state. syncTests and updateState both end in finishTest, which can send the skill
 * scores and sets the paper's completed status.
 */
package com.zensatra.upskill.repository;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import androidx.collection.ArrayMap;
import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zensatra.upskill.AppUtils;
import com.zensatra.upskill.CambridgeTestHelper;
import com.zensatra.upskill.ForegroundServiceAudioUpload;
import com.zensatra.upskill.ForegroundServiceFileUpload;
import com.zensatra.upskill.StoreRetrieveDetails;
import com.zensatra.upskill.UserManager;
import com.zensatra.upskill.pojo.CambridgeTestReport;
import com.zensatra.upskill.pojo.Price;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Future;

import unnamed.AppInitializer;
import unnamed.CambridgeQuestion;
import unnamed.EventsResponse;
import unnamed.Logger3;
import unnamed.CambridgeProduct;
import unnamed.QuestionData;
import unnamed.QuestionModel;
import unnamed.QuestionResponse;
import unnamed.RepositoryListener;
import unnamed.SkillPartCount;
import unnamed.SyncItem;
import unnamed.UserEvent;

/**
 * One shared instance is normally used through getInstance, so currentSkill, state and scoreMap
 * carry over between screens that call into it.
 */
public class CambridgeRepository {

    /**
     * Every event, sample, status and report call goes through this UserManager.
     */
    public final UserManager upskillRepository;
    public final ZensatraDatabase database;
    public final StoreRetrieveDetails storeRetrieveDetails;

    /**
     * Set lazily by getInstance; the injecting constructor does not assign it.
     */
    public static CambridgeRepository instance;

    /**
     * Empty until setCurrentSkill is called; getSkillCount and isTestCompleted fall back to it
     * when given a null skill, and trackTestEvent uses it for a default activity type.
     */
    public String currentSkill = "";
    public RepositoryListener listener;
    /**
     * Fixed order used when counting completed skills and when building one score event per skill
     * in sendSkillScores.
     */
    public List<String> skills = Arrays.asList("Reading", "Listening", "Speaking", "Writing");

    /**
     * Part count per skill name, filled by loadScoreMap and read by getSkillCount; a skill with no
     * entry falls back to the hard-coded counts.
     */
    public final ArrayMap<String, Integer> scoreMap = new ArrayMap<>();
    /**
     * Last value passed to updateState, starting at 0; the values 2, 3 and 4 trigger side effects
     * there, and 3 also lets handleSyncItems take a blocked live test id.
     */
    public int state = 0;

    /**
     * Constructor that takes every collaborator, including the listener, as an argument.
     */
    public CambridgeRepository(ZensatraDatabase database, StoreRetrieveDetails storeRetrieveDetails, UserManager upskillRepository, RepositoryListener listener) {
        this.upskillRepository = upskillRepository;
        this.database = database;
        this.storeRetrieveDetails = storeRetrieveDetails;
        this.listener = listener;
    }

    /**
     * Constructor used by getInstance: it takes the shared store, user manager and database, and
     * leaves listener null.
     */
    public CambridgeRepository(Context context) {
        storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        upskillRepository = UserManager.getInstance();
        database = ZensatraDatabase.getInstance(context);
    }

    /**
     * Static accessor that the anonymous upload listeners below use to reach the UserManager of
     * the enclosing repository.
     */
    public static UserManager getUserManager(CambridgeRepository repository) {
        return repository.upskillRepository;
    }

    /**
     * Double-checked creation: the unsynchronized check skips the lock once the instance exists,
     * and the second check inside the lock stops two racing threads from each building one.
     */
    public static CambridgeRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (CambridgeRepository.class) {
                if (instance == null) {
                    instance = new CambridgeRepository(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns how many parts (attempts) a skill has; isAllTestsCompleted uses this number as its
     * loop bound.
     */
    public int getSkillCount(String skill) {
        skill = skill == null ? getCurrentSkill() : skill;
        // For a skill with no map entry, get returns null and unboxing it to int throws, so
        // control reaches the switch; for example "Writing" or "W" gives 2, while an unknown name
        // such as "" gives 5.
        try {
            //noinspection ConstantConditions
            return scoreMap.get(skill);
        } catch (Exception ignored) {
            // Fallback part counts when no count is stored for the skill
            switch (skill) {
                case "Reading":
                case "R":
                    return 5;
                case "Listening":
                case "L":
                    return 5;
                case "Speaking":
                case "S":
                    return 5;
                case "Writing":
                case "W":
                    return 2;
                default:
                    return 5;
            }
        }
    }

    /**
     * Prefers the price cached under "upskill_price"; otherwise it maps the product fetch through
     * convertToPrice and returns whatever value that mapped LiveData holds at that moment.
     */
    public Price getPrice() {
        Price price = (Price) AppInitializer.getInstance().getObject("upskill_price", Price.class);
        return price != null ? price : Transformations.map(UserManager.getInstance().fetchCambridgeProducts(), this::convertToPrice).getValue();
    }

    /**
     * Builds a Price from the first product only and returns null for an empty list; null product
     * fields become 0, 0.0, "" or null instead of throwing.
     */
    public final Price convertToPrice(List<CambridgeProduct> products) {
        if (!products.isEmpty()) {
            CambridgeProduct product = products.get(0);
            // The USD amount is scaled by one million and also formatted for display, so 4.99
            // gives 4990000.0 and "$4.99". The INR amount and the "INR" currency are used only
            // when hasNoCountryCode is true; otherwise the currency is "USD" and the INR value is
            // 0.
            Price price = new Price(product.getProductId() == null ? 0 : product.getProductId().intValue(),
                    product.getUsdPrice() == null ? 0.0F : product.getUsdPrice().floatValue() * 1E06F,
                    product.getUsdPrice() == null ? "" : String.format(Locale.US, "$%.02f", product.getUsdPrice()),
                    product.getValidity() == null ? null : Integer.valueOf(product.getValidity().intValue()),
                    product.getOriginalPrice() == null ? 0.0F : product.getOriginalPrice().floatValue(), product.getSalePrice() == null ? 0.0F : product.getSalePrice().floatValue(),
                    product.getDiscount() == null ? 0.0F : product.getDiscount().floatValue(), product.getDiscount() != null && product.getDiscount().intValue() > 0,
                    product.getDuration() == null ? 0 : product.getDuration().intValue(), product.getInrPrice() != null && storeRetrieveDetails.hasNoCountryCode() ? product.getInrPrice().floatValue() : 0.0F,
                    storeRetrieveDetails.hasNoCountryCode() ? "INR" : "USD", null);
            // Caching the price and setting debugFlag is what lets getPriceLive return the cached
            // value on later calls instead of fetching again.
            AppInitializer.getInstance().putObject("upskill_price", price);
            AppUtils.debugFlag = true;
            return price;
        } else return null;
    }

    public LiveData<String> observeTitle(String path) {
        return upskillRepository.fetchProfileImageUrl(path);
    }

    public LiveData<ArrayList<String>> observeList(ArrayList<String> path) {
        return upskillRepository.fetchImageUrls(path);
    }

    /**
     * Room-style observable query for one test, skill and part; its results change when
     * storeQuestions, storeScores or updateScore write rows.
     */
    public LiveData<List<CambridgeQuestion>> observeQuestions(String testID, String skill, int part) {
        return database.getDao().observeQuestions(testID, skill, part);
    }

    /**
     * Counts the skills whose completion flag is set, checking keys of the form
     * "<testId>_<skill>_<mode>". For example, test id "T1" and practice false checks
     * "T1_reading_test", "T1_listening_test" and so on, so the result runs from 0 to 4.
     */
    public int countCompletedSkills(boolean practice) {
        int count = 0;
        for (int i = 0; i < skills.size(); i++) {
            if (storeRetrieveDetails.isCompleted(CambridgeTestHelper.getTestId(practice) + "_" + skills.get(i).toLowerCase() + "_" + getModeName(practice)))
                count++;
        }
        return count;
    }

    /**
     * Builds the "<testId>_<skill>_score" event that processEvents later saves and getSkillScore
     * reads. It blocks the calling thread until both database totals are ready. If a step fails,
     * it returns null (failure before construction) or a partly filled event.
     */
    public final UserEvent buildScoreEvent(String paperId, String testId, String skill, boolean practice) {
        UserEvent scoreEvent = null;
        try {
            // Both queries are submitted before either result is awaited, so they can run at the
            // same time on the executor.
            Future<Integer> totalScoreTask = ZensatraDatabase.executor.submit(() ->
                    getScore(testId, skill));
            Future<Integer> maxScoreTask = ZensatraDatabase.executor.submit(() ->
                    getMaxScore(testId, skill));

            scoreEvent = new UserEvent();
            scoreEvent.setEventName(testId + "_" + skill.toLowerCase(Locale.ENGLISH) + "_score");
            scoreEvent.setActivityType("skillScore");
            scoreEvent.setTaskId(skill.toLowerCase(Locale.ENGLISH));
            // A null total, which may occur when no scored rows exist, leaves the details null
            // instead of the string "null".
            if (totalScoreTask.get() != null) {
                scoreEvent.setDetails(String.valueOf(totalScoreTask.get()));
            } else scoreEvent.setDetails(null);
            scoreEvent.setActive(true);
            scoreEvent.setUserId(upskillRepository.getUserId());
            scoreEvent.setAppVersion(AppUtils.getAppVersion());
            scoreEvent.setTimestamp(AppUtils.getUtcTimestamp());
            ArrayMap<String, Object> scoreData = new ArrayMap<>();
            scoreData.put("test_paper_id", paperId);
            // String.valueOf turns a null maximum into the text "null".
            scoreData.put("max_score", String.valueOf(maxScoreTask.get()));
            scoreEvent.setMetaData(scoreData);
        } catch (Exception error) {
            error.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(error);
            FirebaseCrashlytics.getInstance().log("Failed to create score event");
        }
        return scoreEvent;
    }

    private Integer getScore(String testId, String skill) throws Exception {
        return database.getDao().getTotalScore(testId, skill);
    }

    private Integer getMaxScore(String testId, String skill) throws Exception {
        return database.getDao().getTotalMaxScore(testId, skill);
    }

    /**
     * Returns the first two integer columns of the score summary row as a pair, or (0, 0) when the
     * cursor is null, has no rows or the query fails. The caller blocks while the query runs on
     * the executor.
     */
    public Pair<Integer, Integer> getQuestionCounts(boolean practice) {
        String testId = CambridgeTestHelper.getTestId(practice);
        Pair<Integer, Integer> counts = Pair.create(0, 0);
        Future<Cursor> cursorFuture = ZensatraDatabase.executor.submit(() ->
                getScoreCursor(testId));
        try {
            Cursor cursor = cursorFuture.get();
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        counts = Pair.create(cursor.getInt(0), cursor.getInt(1));
                    }
                } finally {
                    // The finally block closes the cursor even when reading a column throws.
                    cursor.close();
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
            Logger3.logException(ignored);
            FirebaseCrashlytics.getInstance().recordException(ignored);
        }
        return counts;
    }

    private Cursor getScoreCursor(String testId) throws Exception {
        return database.getDao().getScoreSummary(testId);
    }

    public LiveData<List<String>> observeAnswers(String paperId, String testId) {
        return database.getDao().observeAnswers(paperId, testId);
    }

    public int getState() {
        return state;
    }

    /**
     * Posts the writing-result request to run after delay seconds on the looper of the calling
     * thread (for example 2.5 gives 2500 ms). This must be called from a thread that has a Looper,
     * because the no-argument Handler constructor requires one.
     */
    public void scheduleSend(String resultId, double delay, String questionId, boolean practice) {
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            requestWritingResult(resultId, questionId, practice);
        }, (int) (delay * 1000));

    }

    private void requestWritingResult(String resultId, String questionId, boolean practice) {
        upskillRepository.fetchWritingResult(this, resultId, questionId, practice);
    }

    /**
     * Checks one numbered attempt, using a key such as "T1_reading_practice_2". This key carries
     * the attempt number, while countCompletedSkills checks keys without one.
     */
    public boolean isTestCompleted(String skill, int attempt, boolean practice) {
        skill = skill == null ? getCurrentSkill() : skill;
        String id = CambridgeTestHelper.getTestId(practice) + "_" + skill.toLowerCase(Locale.ENGLISH) + (practice ? "_practice_" : "_test_") + attempt;
        return storeRetrieveDetails.isCompleted(id);
    }

    /**
     * Converts a server question payload into CambridgeQuestion rows and inserts them on the
     * executor. Insertion only starts after every item has converted, so a part or order that is
     * not numeric makes Integer.parseInt throw and drops the whole batch. The catch logs the last
     * question that did convert.
     */
    public void storeQuestions(QuestionResponse questionItem) {
        List<CambridgeQuestion> cambridgeQuestions = new ArrayList<>();
        try {
            for (QuestionData item : questionItem.getQuestions()) {
                CambridgeQuestion question = new CambridgeQuestion();
                question.qid = item.getQid();
                question.setQidUuid(item.getQidUuid());
                question.setGroupId(item.getGroupId());
                question.testId = item.getTestId();
                question.setSkill(item.getSkill());
                question.rubric = item.getRubric();
                question.responseInstructions = item.getResponseInstructions();
                question.inputText = item.getInputText();
                question.question = item.getQuestion();
                question.answerA = item.getAnswerA();
                question.answerB = item.getAnswerB();
                question.answerC = item.getAnswerC();
                question.answerD = item.getAnswerD();
                question.answerE = item.getAnswerE();
                question.correctAnswer = item.getCorrectAnswer();
                question.responseType = item.getResponseType();
                question.audioFile = item.getAudioFile();
                question.setMaxScore(item.getMaxScore());
                question.setPart(Integer.parseInt(item.getPart()));
                question.setOrder(Integer.parseInt(item.getOrder()));
                cambridgeQuestions.add(question);
            }
            ZensatraDatabase.executor.execute(() -> insertQuestions(cambridgeQuestions));
        } catch (Exception ignored) {
            Logger3.logException(ignored);
            ignored.printStackTrace();
            if (!cambridgeQuestions.isEmpty())
                Logger3.log("questionItem: %s", cambridgeQuestions.get(cambridgeQuestions.size() - 1).getQuestionText());
        }
    }

    /**
     * Runs on the executor thread; see storeQuestions.
     */
    private void insertQuestions(List<CambridgeQuestion> questionItem) {
        database.getDao().insertQuestions(questionItem);
    }

    /**
     * Same conversion as storeQuestions, but for QuestionModel items whose part and order are
     * already integers and which carry no max score. The rows are inserted on the executor.
     */
    public final void storeQuestionItems(List<QuestionModel> questionItem) {
        List<CambridgeQuestion> cambridgeQuestions = new ArrayList<>();
        try {
            for (QuestionModel item : questionItem) {
                CambridgeQuestion question = new CambridgeQuestion();
                question.qid = item.getQid();
                question.setQidUuid(item.getQidUuid());
                question.setGroupId(item.getGroupId());
                question.testId = item.getTestId();
                question.setSkill(item.getSkill());
                question.rubric = item.getRubric();
                question.responseInstructions = item.getResponseInstructions();
                question.inputText = item.getInputText();
                question.question = item.getQuestion();
                question.answerA = item.getAnswerA();
                question.answerB = item.getAnswerB();
                question.answerC = item.getAnswerC();
                question.answerD = item.getAnswerD();
                question.answerE = item.getAnswerE();
                question.correctAnswer = item.getCorrectAnswer();
                question.responseType = item.getResponseType();
                question.audioFile = item.getAudioFile();
                question.setPart(item.getPart());
                question.setOrder(item.getOrder());
                cambridgeQuestions.add(question);
            }
            ZensatraDatabase.executor.execute(() -> insertQuestionItems(cambridgeQuestions));
        } catch (Exception ignored) {
            Logger3.logException(ignored);
            ignored.printStackTrace();
            Logger3.log("questionItem: %s", cambridgeQuestions.get(cambridgeQuestions.size() - 1).getQuestionText());
        }
    }

    private void insertQuestionItems(List<CambridgeQuestion> questionItem) {
        database.getDao().insertQuestions(questionItem);
    }

    /**
     * Applies sync items in order, so the first item that supplies a test id for a mode wins until
     * that id is cleared elsewhere.
     */
    public void handleSyncItems(List<SyncItem> data) {
        for (SyncItem item : data) {
            // Question items can seed the practice or live test id and paper id, but only while
            // that id is still empty. Their questions are stored either way.
            if (item.getCategory().contains("questions")) {
                boolean practice = item.getMode().contains("practice");
                if (CambridgeTestHelper.getTestId(practice).equals("")) {
                    CambridgeTestHelper.setTestId(practice, item.getTestId());
                    CambridgeTestHelper.setTestPaperId(practice, item.getTestPaperId());
                }
                storeQuestionItems(item.getData().getQuestions());
            } else if (CambridgeTestHelper.getTestId(false).equals("")
                    && getState() == 3) {
                if (item.getCategory().contains("blocked")
                        && item.getMode().equalsIgnoreCase("live"))
                    CambridgeTestHelper.setTestId(false, item.getTestId());
            }

            // The live paper id is taken only from a non-practice item for the stored live test id.
            if (item.getMode() != null && !item.getMode().contains("practice")
                    && CambridgeTestHelper.getTestId(false).equals(item.getTestId()))
                CambridgeTestHelper.setTestPaperId(false, item.getTestPaperId());
        }
    }

    /**
     * Clears the exit counter: the practice one uses a fixed key, and the live one uses a key with
     * the live test id, such as "cambridge_T1_exit_count".
     */
    public void resetExitCount(boolean practice) {
        if (practice) {
            storeRetrieveDetails.saveProgressInt("cambridge_practice_exit_count", 0);
        } else
            storeRetrieveDetails.saveProgressInt("cambridge_" + CambridgeTestHelper.getTestId(false) + "_exit_count", 0);
    }

    /**
     * Applies server events to local storage. The checks run in order, so a name that contains
     * both "_finish" and "_score" is only treated as finished. Events of the finish, score and
     * deadline kinds are skipped when their details or end date are null.
     */
    public void processEvents(List<UserEvent> userEvents) {
        for (int i = 0; i < userEvents.size(); i++) {
            String eventType = userEvents.get(i).getEventName();
            String taskDetails = userEvents.get(i).getDetails();
            if (eventType.equals("temp_sync")) {
                handleTempSync(userEvents.get(i));
            } else if (eventType.contains("_finish") && taskDetails != null) {
                markFinished(eventType, taskDetails);
            } else if (eventType.contains("_score") && taskDetails != null) {
                // The score is saved under the full event name, for example "T1_reading_score",
                // which is the key getSkillScore reads for the live test. Details that are not
                // numeric make parseInt throw and end the loop early.
                StoreRetrieveDetails.getInstance().saveProgressInt(eventType, Integer.parseInt(userEvents.get(i).getDetails()));
            } else if (eventType.contains("deadline") && userEvents.get(i).getEndDate() != null) {
                // The deadline end date is stored under "<details>_end_date".
                StoreRetrieveDetails.getInstance().saveDetailString(userEvents.get(i).getDetails() + "_end_date", userEvents.get(i).getEndDate());
                Logger3.log("Storing deadline %s end date %s", userEvents.get(i).getDetails(), userEvents.get(i).getEndDate());
            }
        }
        // Set only after every event has been handled without throwing.
        AppUtils.analyticsEnabled = true;
    }

    /**
     * The "_finish" suffix is removed and the value is put in front. For example, key
     * "T1_reading_practice_finish" with value "abc" marks "abc_T1_reading_practice" complete and
     * also sets the practice-started flag.
     */
    public final void markFinished(String key, String value) {
        StoreRetrieveDetails.getInstance().saveCompletionBoolean(value + "_" + key.replace("_finish", ""), true);
        if (key.contains("practice"))
            StoreRetrieveDetails.getInstance().saveCompletionBoolean("upskill_practice_started", true);
        // When the finish event belongs to the practice test as a whole, the practice test id
        // itself is also marked complete.
        if (key.equals(CambridgeTestHelper.getTestId(true) + "_finish")) {
            StoreRetrieveDetails.getInstance().saveCompletionBoolean(CambridgeTestHelper.getTestId(true), true);
        }
    }

    /**
     * Same conversion as storeQuestions, plus each question's score. It returns true as soon as
     * the insert is queued, before it finishes, and false when any item fails to convert, in which
     * case nothing is inserted.
     */
    public LiveData<Boolean> storeScores(QuestionResponse scoreData) {
        List<CambridgeQuestion> scoreList = new ArrayList<>();
        try {
            for (QuestionData item : scoreData.getQuestions()) {
                CambridgeQuestion question = new CambridgeQuestion();
                question.qid = item.getQid();
                question.setQidUuid(item.getQidUuid());
                question.setGroupId(item.getGroupId());
                question.testId = item.getTestId();
                question.setSkill(item.getSkill());
                question.rubric = item.getRubric();
                question.responseInstructions = item.getResponseInstructions();
                question.inputText = item.getInputText();
                question.question = item.getQuestion();
                question.answerA = item.getAnswerA();
                question.answerB = item.getAnswerB();
                question.answerC = item.getAnswerC();
                question.answerD = item.getAnswerD();
                question.answerE = item.getAnswerE();
                question.correctAnswer = item.getCorrectAnswer();
                question.responseType = item.getResponseType();
                question.audioFile = item.getAudioFile();
                question.setMaxScore(item.getMaxScore());
                question.setPart(Integer.parseInt(item.getPart()));
                question.setOrder(Integer.parseInt(item.getOrder()));
                question.setScore(item.getScore());
                scoreList.add(question);
            }
            ZensatraDatabase.executor.submit(() -> {
                insertScoreItems(scoreList);
            });
            return new MutableLiveData<>(true);
        } catch (Exception e) {
            Logger3.logException(e);
            e.printStackTrace();
            if (!scoreList.isEmpty())
                Logger3.log("scoreItem: %s", scoreList.get(scoreList.size() - 1).getQuestionText());
            return new MutableLiveData<>(false);
        }
    }

    private void insertScoreItems(List<CambridgeQuestion> scoreItem) {
        database.getDao().insertQuestions(scoreItem);
    }

    /**
     * The test id is read on the executor thread when the update runs, not when this method is
     * called.
     */
    public void updateScoreAsync(double score, String questionId, boolean practice) {
        ZensatraDatabase.executor.execute(() -> updateScore(practice, questionId, score));
    }

    private void updateScore(boolean practice, String questionId, double score) {
        database.getDao().updateScore(CambridgeTestHelper.getTestId(practice), questionId, score);
    }

    /**
     * Sends a "clicked" event to the backend, then logs an analytics "button" event whose context
     * is "cambridge_<name>". The paper id is added only for names that contain "_start".
     */
    public void trackButtonClick(String name, boolean practice, String userState) {
        UserEvent buttonEvent = new UserEvent();
        buttonEvent.setEventName(name);
        buttonEvent.setDetails("clicked");
        buttonEvent.setUserState(userState);
        sendEvent(buttonEvent);
        ArrayMap<String, Object> eventParams = new ArrayMap<>();
        eventParams.put("upskillUserState", userState);
        eventParams.put("context", "cambridge_" + name);
        if (name.contains("_start"))
            eventParams.put("test_paper_id", CambridgeTestHelper.getTestPaperId(practice));
        AppUtils.logAnalyticsEvent("button", eventParams);
    }

    /**
     * An empty type defaults to "<current skill>_<mode>", such as "reading_test". The same map
     * first becomes the event metadata, then gets details, task id, activity type and user state
     * added before it goes to trackEventAsync.
     */
    public void trackTestEvent(String event, String taskId, String type, boolean timeUp, boolean practice, String userState) {
        ArrayMap<String, Object> additionalData = new ArrayMap<>();
        type = type.equals("") ? getCurrentSkill().toLowerCase(Locale.ENGLISH) + "_" + getModeName(practice) : type;
        UserEvent analyticsEvent = new UserEvent();
        analyticsEvent.setEventName(event);
        analyticsEvent.setActivityType(type);
        analyticsEvent.setTaskId(taskId);
        analyticsEvent.setUserState(userState);
        analyticsEvent.setDetails(CambridgeTestHelper.getTestId(practice));
        analyticsEvent.setActive(true);
        if (timeUp)
            additionalData.put("timeUp", true);
        additionalData.put("test_paper_id", CambridgeTestHelper.getTestPaperId(practice));
        analyticsEvent.setMetaData(additionalData);
        sendEvent(analyticsEvent);
        additionalData.put("details", CambridgeTestHelper.getTestId(practice));
        additionalData.put("taskID", taskId);
        additionalData.put("activityType", type);
        additionalData.put("upskillUserState", userState);
        AppUtils.trackEventAsync("cambridge_" + event, additionalData, true);
    }


    /**
     * Stamps user id, app version and current UTC time, then sends the event as a batch of one.
     * sendEventBatch does not stamp, so events sent that way must already carry these fields.
     */
    public LiveData<Boolean> sendEvent(UserEvent event) {
        event.setUserId(upskillRepository.getUserId());
        event.setAppVersion(AppUtils.getAppVersion());
        event.setTimestamp(AppUtils.getUtcTimestamp());
        EventsResponse eventRequest = new EventsResponse();
        eventRequest.setEvents(Collections.singletonList(event));
        return upskillRepository.sendCambridgeEvents(eventRequest);
    }

    public LiveData<Boolean> sendEventBatch(EventsResponse eventBatch) {
        return upskillRepository.sendCambridgeEvents(eventBatch);
    }

    /**
     * Like trackButtonClick, except that the analytics name is prefixed "upskill_", the paper id
     * is added whenever it is not empty, and a Crashlytics breadcrumb is left.
     */
    public void trackMainEvent(String name, String userState, boolean practice) {
        UserEvent mainEvent = new UserEvent();
        mainEvent.setEventName(name);
        mainEvent.setDetails("clicked");
        mainEvent.setUserState(userState);
        sendEvent(mainEvent);
        ArrayMap<String, Object> eventData = new ArrayMap<>();
        eventData.put("upskillUserState", userState);
        if (!CambridgeTestHelper.getTestPaperId(practice).equals(""))
            eventData.put("test_paper_id", CambridgeTestHelper.getTestPaperId(practice));
        AppUtils.trackEventAsync("upskill_" + name, eventData, false);
        FirebaseCrashlytics.getInstance().log("Clicked main event: " + name);
    }

    /**
     * A null result from buildScoreEvent makes sendEvent throw, and that lands in this catch
     * instead of reaching the caller.
     */
    public void sendScoreEvent(String paperId, String testId, String skill, boolean practice) {
        try {
            sendEvent(buildScoreEvent(paperId, testId, skill, practice));
        } catch (Exception ignored) {
            FirebaseCrashlytics.getInstance().recordException(ignored);
            FirebaseCrashlytics.getInstance().log("Failed to send score event");
        }
    }

    /**
     * Sends one score event per skill for the live test only, as a single batch; nothing is sent
     * while the live test id is empty. Each build blocks on database totals, and any null event is
     * dropped.
     */
    public final void sendSkillScores() {
        EventsResponse eventBatch = new EventsResponse();
        List<UserEvent> events = new ArrayList<>();
        if (!CambridgeTestHelper.getTestId(false).isEmpty()) {
            for (String s : skills) {
                UserEvent scoreEvent = buildScoreEvent(CambridgeTestHelper.getTestPaperId(false), CambridgeTestHelper.getTestId(false), s, false);
                if (scoreEvent != null) events.add(scoreEvent);
            }
            eventBatch.setEvents(events);
            sendEventBatch(eventBatch);
        }
    }

    /**
     * True only when every attempt from 1 up to the current skill's part count is complete. For
     * example, Writing with the fallback count 2 checks attempts 1 and 2, and a count of 0 gives
     * true.
     */
    public boolean isAllTestsCompleted(boolean practice) {
        String skill = getCurrentSkill();
        int count = getSkillCount(skill);
        for (int i = 1; i <= count; i++) {
            if (!isTestCompleted(skill, i, practice)) return false;
        }
        return true;
    }

    /**
     * Reads all answered questions for a test, blocking until the query finishes. It sends one
     * user_answer event per item as a batch, then marks the paper completed through finishTest
     * with reportLanguage true, so finishTest skips sendSkillScores.
     */
    public LiveData<Pair<Boolean, String>> syncTests(String paperId, String testId) {
        List<UserEvent> eventList = new ArrayList<>();
        Future<List<CambridgeQuestion>> answerTask = ZensatraDatabase.executor.submit(() ->
                getAnswers(testId));
        try {
            if (!answerTask.get().isEmpty()) {
                boolean readingInserted = false;
                boolean listeningInserted = false;
                // Writing and Speaking answers are sent as samples right away. Reading and
                // Listening are only noted here so that a score event is sent for each after the
                // answer batch.
                for (CambridgeQuestion item : answerTask.get()) {
                    switch (item.getSkill()) {
                        case "Reading":
                            readingInserted = true;
                            break;
                        case "Writing":
                            upskillRepository.sendWritingSample(this, item.getAnswer(), item, false);
                            break;
                        case "Listening":
                            listeningInserted = true;
                            break;
                        case "Speaking":
                            upskillRepository.sendSpeakingSample(item.getRecordingPath(), item, false);
                    }
                    eventList.add(buildAnswerEvent(paperId, testId, item));
                }

                EventsResponse eventBatch = new EventsResponse();
                eventBatch.setEvents(eventList);
                if (!eventList.isEmpty())
                    sendEventBatch(eventBatch);
                if (readingInserted) sendScoreEvent(paperId, testId, "Reading", false);
                if (listeningInserted) sendScoreEvent(paperId, testId, "Listening", false);
                // An empty answer list returns false with a message and skips finishTest; an
                // exception returns false with an empty message.
                return finishTest(true, paperId);
            } else
                return new MutableLiveData<>(Pair.create(false, "No test data available."));

        } catch (Exception ignored) {
            ignored.printStackTrace();
            return new MutableLiveData<>(Pair.create(false, ""));
        }
    }

    private List<CambridgeQuestion> getAnswers(String testId) throws Exception {
        return database.getDao().getAnsweredQuestions(testId);
    }

    public LiveData<Pair<Boolean, String>> observeCompletion(String type) {
        return upskillRepository.generateCambridgeTestReport(type);
    }

    /**
     * The timestamp comes from the answered question instead of the current time, and the user
     * state is fixed to "pro_account". Skill, score, max score and both ids go into the metadata.
     */
    public final UserEvent buildAnswerEvent(String paperId, String testId, CambridgeQuestion item) {
        ArrayMap<String, Object> metaData = new ArrayMap<>();
        metaData.put("answer", item.getAnswer());
        metaData.put("score", item.getScore());
        metaData.put("max_score", item.getMaxScore());
        metaData.put("test_paper_id", paperId);
        metaData.put("test_id", testId);
        Logger3.log(item.qid + " Answer event: " + item.getAnswer());
        UserEvent answerEvent = new UserEvent();
        answerEvent.setEventName("user_answer");
        answerEvent.setActivityType(item.getSkill().toLowerCase(Locale.ENGLISH) + "_test");
        answerEvent.setTaskId(item.qid);
        answerEvent.setTimeSpent(item.getTimeSpent());
        answerEvent.setUserState("pro_account");
        answerEvent.setUserId(upskillRepository.getUserId());
        answerEvent.setAppVersion(AppUtils.getAppVersion());
        answerEvent.setTimestamp(item.getTimestamp());
        answerEvent.setMetaData(metaData);
        return answerEvent;
    }

    public void setCurrentSkill(String s) {
        currentSkill = s;
    }

    public LiveData<Boolean> observeSync() {
        return upskillRepository.fetchCambridgeEvents(this);
    }

    /**
     * Converts each element of the "certificates" list by serializing it to JSON and parsing it
     * back as a report. If an element fails, parsing stops there, but the reports already parsed
     * are still returned.
     */
    public List<CambridgeTestReport> parseCertificates(Map<String, Object> object) {
        List<CambridgeTestReport> certificates = new ArrayList<>();
        Gson gson = new Gson();
        if (object.get("certificates") != null) {
            try {
                for (int i = 0; i < ((ArrayList) object.get("certificates")).size(); i++) {
                    // noinspection unchecked
                    certificates.add(gson.fromJson(gson.toJson(((ArrayList<Object>) object.get("certificates")).get(i)), CambridgeTestReport.class));
                }
            } catch (Exception ignored) {
                Logger3.logException(ignored);
                ignored.printStackTrace();
            }
        }
        return certificates;
    }

    /**
     * Returns the cached price only when a cached price exists and debugFlag is true
     * (convertToPrice sets both). Otherwise it maps a fresh product fetch through convertToPrice.
     */
    public LiveData<Price> getPriceLive() {
        Price price = (Price) AppInitializer.getInstance().getObject("upskill_price", Price.class);
        return price == null || !AppUtils.debugFlag ? Transformations.map(UserManager.getInstance().fetchCambridgeProducts(), this::convertToPrice) :
                new MutableLiveData<>(price);

    }

    /**
     * Entering state 4 from any other state finishes the live test without any status call. Other
     * values, including a repeated 4, send the user status, and 2 and 3 first reset the exit count
     * or mark the test blocked. The new state is stored last, so the check compares against the
     * previous value.
     */
    public void updateState(int state, boolean practice) {
        if (state == 4 && this.state != 4) {
            finishTest(false, CambridgeTestHelper.getTestPaperId(false));
        } else {
            if (state == 2) resetExitCount(practice);
            else if (state == 3) markBlocked();
            upskillRepository.sendUserStatus(state);
        }
        this.state = state;
    }

    public final String getModeName(boolean practice) {
        return practice ? "practice" : "test";
    }

    public LiveData<Boolean> observeSubmission(boolean practice) {
        return upskillRepository.fetchCambridgeQuestions(this, practice);
    }

    public LiveData<QuestionResponse> observeAllTests(boolean practice) {
        return upskillRepository.fetchCambridgeScores();
    }

    /**
     * A later entry for the same skill overwrites an earlier one.
     */
    public void loadScoreMap(List<SkillPartCount> scores) {
        for (SkillPartCount s : scores) {
            scoreMap.put(s.skill, s.partCount);
        }
    }

    public LiveData<Boolean> observeSessions() {
        return upskillRepository.fetchCambridgeTestDetails(this);
    }

    /**
     * An active temp_sync stores its "TestID" and "test_paper_id" metadata values; an inactive one
     * clears both keys to "". The metadata is logged in both cases.
     */
    public final void handleTempSync(UserEvent userEvent) {
        if (userEvent.isActive()) {
            //noinspection ConstantConditions
            storeRetrieveDetails.saveDetailString("upskill_test_sync", userEvent.getMetaData().get("TestID").toString());
            //noinspection ConstantConditions
            storeRetrieveDetails.saveDetailString("upskill_test_sync_test_paper_ID", userEvent.getMetaData().get("test_paper_id").toString());
        } else {
            storeRetrieveDetails.saveDetailString("upskill_test_sync", "");
            storeRetrieveDetails.saveDetailString("upskill_test_sync_test_paper_ID", "");
        }
        Logger3.log("Upskill temp_sync details %s", userEvent.getMetaData().entrySet());
    }

    public LiveData<List<CambridgeTestReport>> observeReports() {
        return upskillRepository.fetchCambridgeTestReports(this);
    }

    /**
     * Queues the insert on the executor, passing the arguments in order as type, paper id,
     * details, time, ready flag, state and skill.
     */
    public void insertEventAsync(String s, String s1, String s2, int exitCount, Boolean readyForClose, String state, String skill) {
        ZensatraDatabase.executor.execute(() -> insertEvent(s, s1, s2, exitCount, readyForClose, state, skill));
    }


    private void insertEvent(String type, String paperId, String details, int time, Boolean ready, String state, String skill) {
        database.getDao().insertEvent(type, paperId, details, time, ready, state, skill);
    }

    public LiveData<Integer> observeCount() {
        return upskillRepository.fetchCambridgeUserStatus();
    }

    public void sendAnswer(String paperId, CambridgeQuestion question, boolean reportLanguage) {
        upskillRepository.sendWritingSample(this, paperId, question, reportLanguage);
    }

    public void refreshTestData() {
        upskillRepository.generateCambridgeTestReport(CambridgeTestHelper.getTestPaperId(false));
    }

    /**
     * The blocked status is sent only when a live paper id exists.
     */
    public void markBlocked() {
        if (!CambridgeTestHelper.getTestPaperId(false).isEmpty())
            upskillRepository.sendTestStatus("blocked", 3);
    }

    public String getCurrentSkill() {
        return currentSkill;
    }

    public void markExpired() {
        upskillRepository.sendTestStatus("expired", 0);
    }

    /**
     * When reportLanguage is false, skill scores are sent first, even if the paper id then turns
     * out to be empty. An empty paper id returns false with "No test found" and sets no status;
     * otherwise the report is refreshed and the completed status (4) is set.
     */
    public LiveData<Pair<Boolean, String>> finishTest(boolean reportLanguage, String paperId) {
        if (!reportLanguage) {
            sendSkillScores();
        }
        if (!paperId.isEmpty()) {
            refreshTestData();
            return upskillRepository.setTestStatusWithResult(paperId, "completed", 4, reportLanguage);
        } else return new MutableLiveData<>(Pair.create(false, "No test found"));

    }

    /**
     * Starts a foreground audio upload whose answer id is the user id. On error, a support email
     * is sent with the exception message, the file path and the network state.
     */
    public void uploadAudio(String filePath, CambridgeQuestion answerReference, boolean updateRecord) {
        ForegroundServiceAudioUpload.AudioUploadRequest uploadRequest = new ForegroundServiceAudioUpload.AudioUploadRequest();
        uploadRequest.setAnswerId(upskillRepository.getUserId());
        uploadRequest.setFilePath(filePath);
        uploadRequest.setReference(answerReference);
        uploadRequest.overwrite = updateRecord;
        ForegroundServiceAudioUpload.AudioUploader.create(uploadRequest, new ForegroundServiceAudioUpload.AudioUploader.AudioUploadListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {
                Logger3.log("upload:Cambridge audio success");
            }

            @Override
            public void onError(Exception exception) {
                exception.printStackTrace();
                String message = "Origin- sendCambridgeAudioFiles " +
                        "onError()-" + exception.getMessage() + "" +
                        "FileName: " + filePath + "Network Status :" + (AppUtils.isNetworkConnected() ? "Network available" : "NO NETWORK");
                getUserManager(CambridgeRepository.this).sendSupportEmail(null, message, null);
            }
        }).start();
    }

    public LiveData<List<SkillPartCount>> observeScores(boolean practice) {
        return database.getDao().observePartCounts(CambridgeTestHelper.getTestId(practice));
    }

    /**
     * The stored profile path is the bucket, a slash, "profile_image/<userId>/" and the file name.
     * For example, "/x/pic.jpg" for user "u1" ends in "/profile_image/u1/pic.jpg". It is saved to
     * the profile only after the upload completes.
     */
    public void uploadImage(String filePath) {
        Uri uri = Uri.fromFile(new File(filePath));
        String fileName = uri.getLastPathSegment();
        ForegroundServiceFileUpload.FileUploadRequest uploadRequest = new ForegroundServiceFileUpload.FileUploadRequest();
        uploadRequest.ignoreValue(upskillRepository.getUserId());
        uploadRequest.setFilePath(filePath);
        uploadRequest.setBucketUrl("gs://files.example");
        uploadRequest.setPathPrefix("profile_image/" + upskillRepository.getUserId() + "/");
        final String profilePath = uploadRequest.getBucketUrl() + "/" + uploadRequest.getPathPrefix() + fileName;
        ForegroundServiceFileUpload.FileUploader.create(uploadRequest, new ForegroundServiceFileUpload.FileUploader.FileUploadListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {
                Logger3.log("upload:Cambridge image success");
                getUserManager(CambridgeRepository.this).updateProfilePic(profilePath);
            }

            @Override
            public void onError(Exception exception) {
                exception.printStackTrace();
                String message = "Origin- sendCambridgeAudioFiles " +
                        "onError()-" + exception.getMessage() + "" +
                        "FileName: " + filePath + "Network Status :" + (AppUtils.isNetworkConnected() ? "Network available" : "NO NETWORK");
                getUserManager(CambridgeRepository.this).sendSupportEmail(null, message, null);
            }
        }).start();
    }

    /**
     * The live test's stored score of a skill, from the "<test id>_<skill>_score" event.
     */
    public int getSkillScore(String skill) {
        // Returns 0 when no score was saved for this skill of the live test.
        return storeRetrieveDetails.getProgressInt(CambridgeTestHelper.getTestId(false) + "_" + skill.toLowerCase(Locale.ENGLISH) + "_score", 0);
    }

    /**
     * A speaking answer: the recording is uploaded and sent as the speaking sample.
     */
    public void sendTimedAnswer(String filePath, CambridgeQuestion question, boolean practice) {
        // The upload and the sample request both start without waiting for each other, and the
        // upload does not overwrite an existing record.
        uploadAudio(filePath, question, false);
        upskillRepository.sendSpeakingSample(filePath, question, practice);
    }
}
