/*
 * Tracks proctoring events over the tracker's lifetime. The constructor loads config items and
 * subscribes on the IO scheduler to the repository's pending events and pending videos; each
 * emission starts an upload service and each error is logged. trackEvent filters events by profile
 * level and event priority, remembers first occurrences per session in occurrenceTable, and
 * inserts the event into the repository whether or not it is tracked. Both subscriptions share one
 * CompositeDisposable, so close must be called to stop them and clear the table.
 */
package unnamed;

import app.proview.model.PhotoDocType;
import app.proview.model.Priority2;
import app.proview.session.ProviewSession;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.io.Closeable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ProviewSessionTracker implements Closeable {
    public final CompositeDisposable disposables;
    public ProviewRepository repository;
    public ProviewProfile profile;
    public ProviewSession session;
    public final String title;
    public String externalId;
    public List<ConfigItem> candidates;
    /**
     * Maps a session id to the event ids already tracked in it; each inner value is always 1, so
     * only key presence matters.
     */
    public final HashMap<String, HashMap<Integer, Integer>> occurrenceTable;

    /**
     * candidateId is null-checked but never stored, and work starts before the constructor returns
     * because both subscriptions are made here.
     */
    public ProviewSessionTracker(String candidateId, String externalId, String title, ProviewRepository proviewRepositoryI, ProviewProfile proviewProfile, ProviewSession proviewSession) {
        super();
        this.disposables = new CompositeDisposable();
        this.occurrenceTable = new HashMap();
        Intrinsics.checkNotNullParameter(candidateId, "candidateId");
        Intrinsics.checkNotNullParameter(externalId, "externalId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(proviewRepositoryI, "proviewRepositoryI");
        Intrinsics.checkNotNullParameter(proviewProfile, "proviewProfile");
        Intrinsics.checkNotNullParameter(proviewSession, "proviewSession");
        this.externalId = externalId;
        this.title = title;
        this.repository = proviewRepositoryI;
        this.profile = proviewProfile;
        this.session = proviewSession;
        this.loadCandidates();
        this.subscribeToEventUploads();
        this.subscribeToVideoUploads();
    }

    public final void loadCandidates() {
        this.candidates = this.repository.getConfigItems();
    }

    public final void subscribeToEventUploads() {
        Flowable events = this.repository.getPendingEvents((List)null);
        // A null flowable, or a null result from subscribeOn, skips the subscription without any
        // error and leaves nothing to dispose.
        if (events == null || (events = events.subscribeOn(Schedulers.io())) == null) {
            return;
        }

        // Each emitted item starts the event upload service; an error is logged and, as in RxJava,
        // ends this subscription.
        Disposable subscription = events.subscribe((Consumer)UploadServiceStarter.INSTANCE, (Consumer)UploadErrorLogger.INSTANCE);
        if (subscription == null) {
            return;
        }

        CompositeDisposable target = this.disposables;
        target.add(subscription);
    }

    public final void subscribeToVideoUploads() {
        Flowable videos = this.repository.getPendingVideos();
        if (videos == null || (videos = videos.subscribeOn(Schedulers.io())) == null) {
            return;
        }

        // Same pattern for videos: each emission asks Proview to start the video upload service.
        Disposable subscription = videos.subscribe((Consumer)VideoUploadTrigger.INSTANCE, (Consumer)VideoUploadErrorLogger.INSTANCE);
        if (subscription == null) {
            return;
        }

        CompositeDisposable target = this.disposables;
        target.add(subscription);
    }

    /**
     * Returns true when the event counts. Level high accepts any defined priority every time.
     * Level medium accepts HIGH or CRITICAL every time, and MEDIUM or LOW only on first
     * occurrence. Level low accepts any defined priority only on first occurrence, and any other
     * level accepts nothing. For example, at medium a LOW event 7 in session s1 returns true once
     * and false on repeats.
     */
    public final boolean trackEvent(String sessionId, PhotoDocType proViewEvents) {
        Intrinsics.checkNotNullParameter(proViewEvents, "proViewEvents");
        ErrorLogger.log(proViewEvents.toString());
        boolean trackStatus = false;
        // A null or blank session id, or an UNDEFINED priority, returns false after logging the
        // same session message.
        boolean sessionInvalid = sessionId == null || StringsKt.isBlank(sessionId);
        check: {
            if (!sessionInvalid && proViewEvents.priority != Priority2.UNDEFINED) {
                if (!Intrinsics.areEqual(this.profile.level, "high")) {
                    if (Intrinsics.areEqual(this.profile.level, "medium")) {
                        Priority2 priority = proViewEvents.priority;
                        if (priority == Priority2.HIGH || priority == Priority2.CRITICAL) {
                            trackStatus = true;
                            break check;
                        }
                    }
                    if (!Intrinsics.areEqual(this.profile.level, "low")) {
                        if (!Intrinsics.areEqual(this.profile.level, "medium")) {
                            break check;
                        }
                        Priority2 priority = proViewEvents.priority;
                        if (priority != Priority2.MEDIUM && priority != Priority2.LOW) {
                            break check;
                        }
                    }

                    // each event is tracked only on its first occurrence within a session
                    if (!this.occurrenceTable.containsKey(sessionId)) {
                        // The first event seen in a session creates that session's inner map with
                        // the event already recorded.
                        HashMap eventOccurence = MapsKt.hashMapOf(TuplesKt.to(proViewEvents.eventId, 1));
                        this.occurrenceTable.put(sessionId, eventOccurence);
                        trackStatus = true;
                    } else {
                        if (this.occurrenceTable.get(sessionId) == null) {
                            Intrinsics.throwNpe();
                        }

                        if (!((HashMap)this.occurrenceTable.get(sessionId)).containsKey(proViewEvents.eventId)) {
                            Map occurrences = (Map)this.occurrenceTable.get(sessionId);
                            if (occurrences == null) {
                                Intrinsics.throwNpe();
                            }
                            Intrinsics.checkNotNullExpressionValue(occurrences, "proViewEventOccurrenceTable[sessionId]!!");
                            occurrences.put(proViewEvents.eventId, 1);
                            trackStatus = true;
                        }
                    }
                } else {
                    trackStatus = true;
                }
            } else {
                ErrorLogger.log("Session Id is null");
            }
        }

        ProviewRepository target = this.repository;
        Integer eventId = proViewEvents.eventId;
        String eventCause = proViewEvents.eventCause;
        // Runs after every decision, tracked or not; only the session id, event cause and event id
        // come from the input.
        target.insertEvent(new ProViewEvent((Integer)null, sessionId, (String)null, eventCause, eventId, (String)null, null, 0, 229));
        return trackStatus;
    }

    @Override
    public void close() {
        // Disposing the shared container stops both upload subscriptions; RxJava disposes at once
        // any subscription added to it later.
        this.occurrenceTable.clear();
        this.disposables.dispose();
    }
}
