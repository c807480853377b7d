package com.brivitra.patientengagement.core.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * Base view model that carries a loading status alongside its data. loadingStatus starts as
 * UNSPECIFIED and is open, so subclasses may override it. Nothing here limits which status can
 * follow which, so callers must not assume an order.
 */
abstract class LiveModel(application: Application): AndroidViewModel(application) {
    /**
     * Enum describing the live model loading states/lifecycles.
     */
    enum class LoadingStatus {
        /** The unspecified lifecycle state. */
        UNSPECIFIED,
        /**
         * The loading lifecycle state. In this state it is assumed that loading has begun
         * and is not a final state.
         */
        LOADING,
        /**
         * The success lifecycle state. In this state it is assumed that loading has completed successfully,
         * though this does not necessarily mean that the model has successfully loaded any data.
         */
        SUCCESS,
        /**
         * The failure lifecycle state. In this state it is assumed that loading has completed, but has run
         * into some kind of error.
         */
        FAILURE,
        /**
         * The canceled lifecycle state. In this state it is assumed that loading has been canceled and
         * will not continue.
         */
        CANCELED
    }

    /**
     * Interface for classes which provide a LiveModel.
     */
    interface LiveModelProvider {
        /**
         * Gets the LiveModel associated with this provider.
         */
        val liveModel: LiveModel
    }

    /**
     * The [LoadingStatus] for the [LiveModel].
     */
    open var loadingStatus = LoadingStatus.UNSPECIFIED
}
