package org.kp.tpmg.preventivecare.alpha.landingpage

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.brilavo.mdo.epicmychart.feature.EpicFeatureCallback
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.google.GoogleApiCallback
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementListener
import org.kp.tpmg.preventivecare.alpha.landingpage.listener.CarouselListener
import org.kp.tpmg.preventivecare.alpha.landingpage.listener.LandingPageListener
import org.kp.tpmg.preventivecare.alpha.landingpage.todoSection.TodoSectionListener
import org.kp.tpmg.preventivecare.alpha.landingpage.todonewsection.listeners.TodoNewsListener
import org.kp.tpmg.preventivecare.alpha.landingpage.upcomingappt.UpcomingAppointmentsFragment
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.PermissionUtils
import org.kp.tpmg.preventivecare.alpha.view.CareTeamCardView
import org.kp.tpmg.preventivecare.alpha.view.mycareteam.MyCareTeamListener

class LandingPageActivity : KPBaseActivity(), View.OnClickListener, CarouselListener,
    CareTeamCardView.CareTeamClickListener, TodoSectionListener, LandingPageListener,
    TodoNewsListener, GoogleApiCallback, MyCareTeamListener, AnnouncementListener,
    EpicFeatureCallback {
    lateinit var mUpcomingAppointmentsFragment: UpcomingAppointmentsFragment
    lateinit var digitalMemberNameText: TextView
    lateinit var headerImage: ImageView

    companion object

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            // mUpcomingAppointmentsFragment is lateinit, so it must be assigned whenever that
            // fragment is current, or this access throws.
            109 -> if (RunTimeData.getInstance().currentFragment is UpcomingAppointmentsFragment) {
                mUpcomingAppointmentsFragment.permissionsCallback(
                    true,
                    requestCode,
                    permissions,
                    grantResults
                )
            }

            // Same forwarding as 109; only the first flag passed differs.
            115 -> if (RunTimeData.getInstance().currentFragment is UpcomingAppointmentsFragment) {
                mUpcomingAppointmentsFragment.permissionsCallback(
                    false,
                    requestCode,
                    permissions,
                    grantResults
                )
            }

            114 -> {
                // Reads results by position, so the request must have listed coarse location first
                // and fine second, and returned at least two results.
                val isCoarseLocationPermissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val isFineLocationPermissionGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED
                if (isCoarseLocationPermissionGranted && isFineLocationPermissionGranted) {
                    openMainActivity()
                }else{
                    // The counter only grows on Q and lower; on later versions only the rationale
                    // checks below end the re-ask loop.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        RunTimeData.getInstance().permissionDialog +=  1
                    }
                    val isCoarseLocationPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                    val isFineLocationPermissionRationale =
                        ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    // No rationale for either permission usually means the user chose not to be
                    // asked again, and a count above 1 means the user already saw a repeat prompt;
                    // either way stop asking and settle the result.
                    if ((!isCoarseLocationPermissionRationale && !isFineLocationPermissionRationale) || RunTimeData.getInstance().permissionDialog > 1) {
                            // Index 0 is coarse location here, so coarse alone is enough to
                            // continue.
                            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                                openMainActivity()
                            } else if ((ActivityCompat.shouldShowRequestPermissionRationale(
                                    this,
                                    permissions[0]
                                ))
                            ) {
                                onPermissionDenied(requestCode)
                            } else {
                                onPermissionDeniedNeverAskAgain(requestCode)
                            }
                    } else {
                        //facility location search logic
                        PermissionUtils.requestPermissionForFacility(
                            this,
                            114
                        )
                    }
                }

            }
            // Notification permission only logs its outcome; nothing else depends on it here.
            116 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AppLogger.info("PERMISSION_POST_NOTIFICATION Granted")
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    permissions[0]
                )
            ) {
                AppLogger.info("PERMISSION_POST_NOTIFICATION Not Granted and show the dialog")
            } else {
                AppLogger.info("PERMISSION_POST_NOTIFICATION Not Granted and don't show the dialog")
            }
        }
    }

}
