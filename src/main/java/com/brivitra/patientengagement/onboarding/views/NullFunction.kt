package com.brivitra.patientengagement.onboarding.views

// Always returns null, whatever it is given.
object NullFunction : Function1<Any?, Nothing?> {
    /**
     * Nothing? admits only null, so callers get a typed null.
     */
    override operator fun invoke(obj: Any?): Nothing? = null
}
