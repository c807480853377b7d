package com.brivitra.patientengagement.authentication.models

import com.brivitra.patientengagement.core.session.PhonebookEntry

/**
 * A helper class for the fetching of phonebook entries
 */
data class LoadPhonebookEntriesResponse(
    /**
     * A list of all of the phonebook entries
     */
    val phonebookEntries: List<PhonebookEntry>,
    /**
     * A flag denoting whether the entries were retrieved from cache or not
     */
    val retrievedFromCache: Boolean,
    /**
     * A flag denoting whether or not the metadata about cached Phonebook has changed.
     */
    val cacheSourceChanged: Boolean
)
