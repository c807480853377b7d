package org.kp.tpmg.ttg.p2c.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.kp.tpmg.preventivecare.alpha.landingpage.upcomingappt.UpcomingAppointment
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils
import org.kp.tpmg.ttg.p2c.models.AppointmentListWrapperClass
import java.util.concurrent.Executors

/**
 * The member's appointments for the appointment and booking screens, as stored on the device.
 */
class AppointmentViewModel : ViewModel() {

    private val executor = Executors.newSingleThreadExecutor()

    /**
     * The stored appointment list; [isFromHomeScreen] narrows it to what the home screen shows.
     * Empty without a context.
     */
    fun retrieveApptsFromDB(context: Context?, isFromHomeScreen: Boolean): MutableList<AppointmentListWrapperClass> {
        if (context == null) {
            return ArrayList()
        }
        return ArrayList(DatabaseUtils.getInstance(context).getApptListData(context, isFromHomeScreen) ?: emptyList())
    }

    /**
     * Today's and tomorrow's upcoming appointments, read off the main thread.
     */
    fun getAppointmentsForTwoDays(context: Context): LiveData<ArrayList<UpcomingAppointment>> {
        val data = MutableLiveData<ArrayList<UpcomingAppointment>>()
        val appContext = context.applicationContext
        executor.execute {
            data.postValue(DatabaseUtils.getInstance(appContext).getAppointmentsForTwoDays(appContext) ?: ArrayList())
        }
        return data
    }

    override fun onCleared() {
        executor.shutdown()
    }
}
