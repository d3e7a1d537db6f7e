/*
 * Room access for events and event types. Events are inserted, updated or deleted one at a time,
 * or deleted per session. Work still to do is found by excluding upload statuses, either as a
 * one-off list or as a Flowable stream.
 */
package unnamed;

import com.seltevex.android.sdk.proview.data.models.status.UploadStatus;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Room access to the proctoring events (pro_view_event) and their types (proview_event_type).
 */
public interface ProViewEventDao {
    long insertEvent(ProViewEvent event);

    void insertEventTypes(List<ConfigItem> configs);

    List<ConfigItem> getEventTypesByIds(List<Integer> ids);

    void deleteEvent(ProViewEvent event);

    int updateEvent(ProViewEvent event);

    void deleteEventsBySession(String sessionId);

    List<ProViewEvent> getEventsNotInStatuses(List<? extends UploadStatus> statuses);

    Flowable<List<ProViewEvent>> observeEventsNotInStatuses(List<? extends UploadStatus> statuses);
}
