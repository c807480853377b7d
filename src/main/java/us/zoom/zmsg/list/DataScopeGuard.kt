package us.zoom.zmsg.list

/**
 * Marks a call that ties a list to its data for the scope (lifecycle) it is given: the list's
 * data follow that scope and no other.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class DataScopeGuard
