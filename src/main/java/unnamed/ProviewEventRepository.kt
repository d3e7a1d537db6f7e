package unnamed

import io.reactivex.Single
import retrofit2.Retrofit

/**
 * Sends single proctoring events (face images) to the proctoring server.
 */
interface ProviewEventRepository {
    fun sendEvent(event: ProViewEvent): Single<EmptyResult>
}

/**
 * Local stand-in for the proctoring server: every event is accepted.
 */
class ProviewEventRepositoryImpl(private val retrofit: Retrofit) : ProviewEventRepository {
    override fun sendEvent(event: ProViewEvent): Single<EmptyResult> = Single.just(EmptyResult.INSTANCE)
}
