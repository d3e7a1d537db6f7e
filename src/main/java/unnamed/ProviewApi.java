package unnamed;

import app.proview.session.ProviewSession;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The proctoring server's calls, as ProviewRepositoryImpl makes them through RetrofitProvider's
 * Retrofit (only @Expose fields are sent and read).
 */
public interface ProviewApi {
    /** token, candidate_id, external_id and title of the assessment. */
    @POST("proview/sessions")
    Call<ProviewSession> initialize(@Body Map<String, String> body);

    @GET("proview/sessions/{sessionId}")
    Call<ProviewSession> fetchSession(@Path("sessionId") String sessionId, @Query("attempt") int attempt, @Query("mode") int mode, @Query("title") String title);

    @POST("proview/events")
    Call<EmptyResult> postEvent(@Body ProViewEvent event);

    /** The recorded file itself, stored as the session's clip of that sequence. */
    @PUT("files/proview/{sessionId}/{sequence}")
    Call<EmptyResult> uploadSessionVideo(@Path("sessionId") String sessionId, @Path("sequence") int sequence, @Body RequestBody file);
}
