package us.zoom.component.features.joinflow

/**
 * Where the meeting side registers its join flow API, and where the join flow's pages read it.
 */
object JoinFlowRegistry {

    @Volatile
    private var joinFlowApi: JoinFlowApi? = null

    /**
     * A later registration replaces the earlier one.
     */
    fun register(api: JoinFlowApi) {
        joinFlowApi = api
    }

    fun getJoinFlowApi(): JoinFlowApi? = joinFlowApi
}
