package unnamed

import io.reactivex.Single
import retrofit2.Retrofit
import app.network.call.ApiCall

/**
 * Sends single proctoring events (face images) to the proctoring server.
 */
interface ProviewEventRepository {
    fun sendEvent(event: ProViewEvent): Single<EmptyResult>
}

/**
 * Sends each event through ProviewApi on the SDK's Retrofit; a refusal fails it with the server's
 * error (ApiCall reads its message), no answer with the IO error.
 */
class ProviewEventRepositoryImpl(private val retrofit: Retrofit) : ProviewEventRepository {
    private val api = retrofit.create(ProviewApi::class.java)

    override fun sendEvent(event: ProViewEvent): Single<EmptyResult> = Single.fromCallable {
        val (body, error) = ApiCall(api.postEvent(event)).execute()
        if (error != null) throw ErrorTransformer.NetworkErrorException(error)
        body ?: EmptyResult.INSTANCE
    }
}
