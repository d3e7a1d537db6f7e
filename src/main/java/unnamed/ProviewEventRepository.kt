package unnamed

import io.reactivex.Single
import retrofit2.Retrofit
import java.io.IOException

/**
 * Sends single proctoring events (face images) to the proctoring server.
 */
interface ProviewEventRepository {
    fun sendEvent(event: ProViewEvent): Single<EmptyResult>
}

/**
 * Sends each event through ProviewApi on the SDK's Retrofit; an HTTP error or no answer fails it.
 */
class ProviewEventRepositoryImpl(private val retrofit: Retrofit) : ProviewEventRepository {
    private val api = retrofit.create(ProviewApi::class.java)

    override fun sendEvent(event: ProViewEvent): Single<EmptyResult> = Single.fromCallable {
        val response = api.postEvent(event).execute()
        response.body()?.takeIf { response.isSuccessful } ?: throw IOException("${response.code()} ${response.message()}")
    }
}
