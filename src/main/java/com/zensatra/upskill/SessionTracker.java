/*
 * Tracks app usage sessions: callers pass keys to beginSession and endSession, and the set of
 * active keys decides when a session starts. The first key added calls startSession. It reuses the
 * stored start time when the previous end was at most 30 seconds earlier, or writes a new one
 * otherwise, then adds or replaces a SessionDetail in both stored lists and syncs them. Each
 * endSession call while keys are active runs recordSessionEnd, which stores the end time and
 * stamps it on the matching list entries before syncing again.
 */
package com.zensatra.upskill;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.SessionDetail;
import unnamed.AppInitializer;

public class SessionTracker {
    /**
     * Keys of callers currently in the session; adding a key twice keeps one entry, and only the
     * first key added starts a session.
     */
    public final HashSet<String> activeSessions;
    public static SessionTracker instance;
    public final StoreRetrieveDetails storeDetails;
    public final AppInitializer preferences;

    public SessionTracker(){
        this.storeDetails = StoreRetrieveDetails.getInstance();
        this.preferences = AppInitializer.getInstance();
        this.activeSessions = new HashSet<>();
    }


    /**
     * The second null check inside the lock keeps two threads that both passed the first check
     * from creating two instances.
     */
    public static SessionTracker getInstance() {
        if (instance == null) {
            synchronized (SessionTracker.class) {
                if (instance == null) {
                    instance = new SessionTracker();
                }
            }
        }
        return instance;
    }

    public void endSession(String key) {
        int size = activeSessions.size();
        // With no active keys nothing is recorded; otherwise the end is recorded after removal,
        // even when other keys stay active or the key was absent.
        if(size==0) return;
        activeSessions.remove(key);
        recordSessionEnd();
    }

    /**
     * The id changes only when sessionStartTime changes, so start and end calls within one session
     * produce the same id and match the last list entries.
     */
    public String getSessionId(){
        String key = AppUtils.getLastThreeIdChars() + "_" + AppUtils.parseDateToMillis(preferences.getString("sessionStartTime"));
        return key;
    }

    public final Date parseDate(String date){
        // Null, empty or unparseable text gives null, which startSession treats as no previous
        // session end.
        if(date==null || date.equals("")) return null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        try {
            return format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void beginSession(String key) {
        int size = activeSessions.size();
        // Only the first key starts a session; later keys just join the set.
        if(size==0) {
            startSession();
        }
        activeSessions.add(key);

    }

    public final void startSession(){
        Date endTime = parseDate(preferences.getString("lastSessionEndTime"));
        Date startTime = parseDate(AppUtils.getUtcTimestamp());
        // A new session starts only if the previous one ended more than 30 seconds ago
        if(endTime==null || TimeUnit.MILLISECONDS.toSeconds(startTime.getTime() - endTime.getTime()) > 30){
            preferences.putString("sessionStartTime", AppUtils.getUtcTimestamp());
        }
        // A missing stored list becomes an empty one so the append below works.
        List<SessionDetail> freeSessions = storeDetails.allSessions.get()!=null?storeDetails.allSessions.get():new ArrayList<>();
        List<SessionDetail> paidSessions = storeDetails.pendingSessions.get()!=null?storeDetails.pendingSessions.get():new ArrayList<>();

        SessionDetail detail = new SessionDetail();
        detail.setSessionId(getSessionId());
        detail.setDeviceId(AppUtils.getAndroidId());
        detail.setStartTime(preferences.getString("sessionStartTime"));
        // If network info cannot be read or the speed is not a number, the error is printed and
        // the detail is still stored without those values.
        try {
            detail.setNetwork((String) AppUtils.getNetworkInfo().get("NETWORK"));
            detail.setSpeed(BigDecimal.valueOf(Float.parseFloat(
                    (String) AppUtils.getNetworkInfo().get("SPEED"))));
        }catch (Exception ex){
            ex.printStackTrace();
        }
        // A session resumed within 30 seconds has the same id as the last entry, so that entry is
        // replaced rather than duplicated; the pending list follows the same rule.
        if(freeSessions.size()>0 && freeSessions.get(freeSessions.size()-1).getSessionId().equals(getSessionId())){
            freeSessions.set(freeSessions.size() - 1, detail);
        } else {
            freeSessions.add(detail);
        }
        if(paidSessions.size()>0 && paidSessions.get(paidSessions.size()-1).getSessionId().equals(getSessionId())){
            paidSessions.set(paidSessions.size() - 1, detail);
        } else {
            paidSessions.add(detail);
        }
        storeDetails.allSessions.set(freeSessions);
        storeDetails.pendingSessions.set(paidSessions);
        storeDetails.syncToServer(StoreRetrieveDetails.modelType.session, false);
    }


    public final void recordSessionEnd() {
        String currentTime = AppUtils.getUtcTimestamp();
        // Stored first so a startSession within 30 seconds sees this end time and resumes the same
        // session.
        AppInitializer.getInstance().putString("lastSessionEndTime",currentTime);
        List<SessionDetail> freeSessions = StoreRetrieveDetails.getInstance().allSessions.get()!=null?StoreRetrieveDetails.getInstance().allSessions.get():new ArrayList<>();
        List<SessionDetail> paidSessions = StoreRetrieveDetails.getInstance().pendingSessions.get()!=null?StoreRetrieveDetails.getInstance().pendingSessions.get():new ArrayList<>();
        // A matching last entry gets its end time in place; the pending list gets a new entry when
        // its last item is another session.
        if(freeSessions.size()>0 && freeSessions.get(freeSessions.size()-1).getSessionId().equals(getSessionId())){
            freeSessions.get(freeSessions.size() - 1).setEndTime(currentTime);
            if(paidSessions.size()>0 && paidSessions.get(paidSessions.size()-1).getSessionId().equals(getSessionId())){
                paidSessions.get(paidSessions.size() - 1).setEndTime(currentTime);
            } else {
                SessionDetail detail = new SessionDetail();
                detail.setSessionId(getSessionId());
                detail.setDeviceId(AppUtils.getAndroidId());
                detail.setStartTime(AppInitializer.getInstance().getString("sessionStartTime"));
                detail.setEndTime(currentTime);
                paidSessions.add(detail);
            }
        } else {
            // No entry for this session exists yet, so one detail object, with times but no
            // network data, is appended to both lists.
            SessionDetail detail = new SessionDetail();
            detail.setSessionId(getSessionId());
            detail.setDeviceId(AppUtils.getAndroidId());
            detail.setStartTime(AppInitializer.getInstance().getString("sessionStartTime"));
            detail.setEndTime(currentTime);
            freeSessions.add(detail);
            paidSessions.add(detail);
        }
        StoreRetrieveDetails.getInstance().allSessions.set(freeSessions);
        StoreRetrieveDetails.getInstance().pendingSessions.set(paidSessions);
        StoreRetrieveDetails.getInstance().syncToServer(StoreRetrieveDetails.modelType.session,false);
    }
}
