package unnamed

import app.proview.session.ProviewSession

/**
 * The arguments of one Proview.initializePreFlight call and the session it got.
 */
class PreFlightManager(
    val proviewToken: String,
    val candidateId: String,
    val externalId: String,
    val assessmentTitle: String,
    val repository: ProviewRepository
) {
    var session: ProviewSession? = null
}
