/*
 * Each getter runs its data base read on the calling thread and wraps the result in a new
 * MutableLiveData. The value is set once, and a later call returns a separate LiveData rather than
 * updating one already observed. Nothing is kept in the view model between calls.
 */
package org.kp.tpmg.preventivecare.alpha.landingpage.announcements

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils

/**
 * Holds the cards of the landing-page carousel, read from the data base: the announcements, the
 * health timely tips and the health-library (health class) cards.
 */
class AnnouncementViewModel : ViewModel() {

    fun getAnnouncementOrAppAlertsForLandingPage(context: Context): LiveData<List<AnnouncementCard>> {
        // ANNOUNCEMENT is the only argument this fetch receives.
        return MutableLiveData(DatabaseUtils.getInstance(context).fetchAnnouncementOrAppAlertsFromDB(ANNOUNCEMENT))
    }

    fun getHealthTimelyTipsForLandingPage(context: Context): LiveData<List<AnnouncementCard>> {
        return MutableLiveData(DatabaseUtils.getInstance(context).fetchHealthTimelyTipsFromDB(context))
    }

    fun getHealthClassDataForLandingPage(context: Context, frontController: FrontController): LiveData<List<AnnouncementCard>> {
        // Health class cards are read through FrontController's data base instance, while the
        // other two getters use DatabaseUtils.getInstance directly.
        return MutableLiveData(frontController.getDataBaseUtilInstance(context).fetchAllHealthLibraryRecordsFromDB(context))
    }

    companion object {
        private const val ANNOUNCEMENT = "Announcement"
    }
}
