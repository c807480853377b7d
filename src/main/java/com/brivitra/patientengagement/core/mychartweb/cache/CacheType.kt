package com.brivitra.patientengagement.core.mychartweb.cache

/**
 * Enumerates all offline cache modes the MyChartWeb component will manage.
 */
enum class CacheType {
    /**
     * No caching.
     */
    NoCache,

    /**
     * Caching data in memory only.
     */
    PrivateRAMOnly,

    /**
     * Caching data on the filesystem storage.
     */
    FullCache
}
