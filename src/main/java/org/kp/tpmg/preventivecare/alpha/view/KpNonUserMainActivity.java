/*
 * Shows the facilities screen to a visitor without a login, as fragments in one container below a
 * toolbar. onCreate secures the window and sets the title to the facilities string. When
 * PermissionUtils.checkVersionCode() holds, it installs FacilitiesMapFragment only if
 * fine-location permission (request 104) is already granted, and otherwise finishes. Later results
 * for request 104 go to the FacilitiesFragment held in AppState, and request 106 places a call
 * through PermissionUtils. Back and the toolbar's home button pop the fragment back stack,
 * finishing once it is empty.
 */
package org.kp.tpmg.preventivecare.alpha.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.analytics.GoogleAnalytics;

import app.appointment.state.AppState;
import app.data.facade.DataServiceFacade;
import app.appointment.booking.ui.FacilitiesFragment;
import app.appointment.booking.ui.FacilitiesMapFragment;
import app.common.util.AppUtils;
import app.common.util.LocationTracker;
import app.common.util.Logger;
import app.common.util.PermissionUtils;

import org.kp.tpmg.preventivecare.R;

public class KpNonUserMainActivity extends AppCompatActivity {

    public interface NonUserCallback {

    }

    /**
     * Passed to each installed fragment as its "tab" argument and shown in the action bar;
     * setTitle keeps the two in step.
     */
    public CharSequence title;
    public DataServiceFacade locationHelper;
    /**
     * Obtained through DataServiceFacade in onCreate; installFragment and onDestroy check it for
     * null before suspending it.
     */
    public LocationTracker locationUtil;
    public Toolbar toolbar;

    public final void showPermissionDeniedForever(int MyPermissionsRequestCallingBack) {
        PermissionUtils.permissionDeniedDailogueForNeverAskAgain(KpNonUserMainActivity.this, PermissionUtils.permissionDeniedMessage(MyPermissionsRequestCallingBack, this));

    }

    /**
     * Needs setContentView first, since it looks up R.id.app_bar. It enables the home button that
     * onOptionsItemSelected maps to navigateBack.
     */
    public final void initToolbar() {
        title = getTitle();
        toolbar = (Toolbar) findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    /**
     * Requires title to be non-null, as it becomes the "tab" argument. The locator is suspended
     * first, then the container's fragment is replaced with a fade. The transaction is not added
     * to the back stack, so back after it finishes the activity instead of returning to the
     * previous fragment.
     */
    public final void installFragment(Fragment fr) {

        if (locationUtil != null)
            locationUtil.suspendLocator(this);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        //Placing the context of fragment in bundle.
        Bundle bundle = new Bundle();
        bundle.putString("tab", title.toString());
        bundle.putBoolean("non_user", true);
        bundle.putInt("loaddata", 1);
        fr.setArguments(bundle);

        transaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
        transaction.replace(R.id.fragment_container, fr);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {

        Logger.info("BackStack count" + getSupportFragmentManager().getBackStackEntryCount());
        // Back-stack entries added elsewhere are popped one per press; with none left, the shared
        // facility marker details are cleared and the activity ends.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0)
            getSupportFragmentManager().popBackStack();
        else {
            super.onBackPressed();
            AppState.getInstance().setFacMarkerLocationDetails(null);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        title = getTitle();
        setContentView(R.layout.kp_non_user_main_layout);
        initToolbar();

        locationHelper = DataServiceFacade.getInstance(this);
        locationUtil = locationHelper.getLocationUtilInstance(this);
        // Overwrites the title taken from getTitle, so the fragment receives the facilities string
        // as its "tab".
        title = getString(R.string.title_facilities);

        // With checkVersionCode true, the map is installed only if location was already granted,
        // and the activity finishes otherwise. When it is false, the map is installed with no
        // runtime check.
        if (PermissionUtils.checkVersionCode()) {
            if (PermissionUtils.checkRuntimePermissionWithoutAlert(104,
                    Manifest.permission.ACCESS_FINE_LOCATION, KpNonUserMainActivity.this)) {
                // Permission has already been granted
                Logger.info("DEBUG : true");
                installFragment(new FacilitiesMapFragment());
            } else {
                Logger.info("DEBUG : false");
                finish();
            }
        } else {
            installFragment(new FacilitiesMapFragment());
        }

    }

    @Override
    public void onDestroy() {

        // Suspends the locator before super.onDestroy, as installFragment does before each
        // replace.
        if (locationUtil != null) {
            locationUtil.suspendLocator(this);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            navigateBack();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public void onPermissionDenied(int code) {
        PermissionUtils.permissionDeniedDailogue(KpNonUserMainActivity.this, PermissionUtils.permissionDeniedMessage(code, this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults) {
        // 106: a grant invokes the call only when a call option is available. A denial shows the
        // ordinary dialog when a rationale may still be shown, and the never-ask-again dialog
        // otherwise.
        switch (requestCode) {
            case 106: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (AppUtils.isCallOptionAvailable(this)) {
                        PermissionUtils.invokeCall(this);
                    }
                } else {
                    if (permissions.length > 0
                            && ActivityCompat.shouldShowRequestPermissionRationale(KpNonUserMainActivity.this, permissions[0])) {
                        onPermissionDenied(requestCode);
                    } else {
                        showPermissionDeniedForever(requestCode);
                    }
                }
            }
            break;

            // 104 is forwarded only when AppState's current fragment is a FacilitiesFragment and
            // pendingCharSequence is null; a number left there by GenericWebActivity's tel:
            // handling blocks it. A grant passes true to onPermissionReceived, a denial that still
            // allows a rationale passes false, and a permanent denial goes to
            // onPermissionCheckWithNeverAskAgain.
            case 104: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // pass the permission callback to the current facilities fragment
                    if (AppState.getInstance().currentFragment instanceof FacilitiesFragment) {
                        if (AppState.getInstance().pendingCharSequence == null)
                            ((FacilitiesFragment) AppState.getInstance().currentFragment).onPermissionReceived(requestCode, true);
                    }
                }else
                {
                    if(permissions.length > 0
                            && ActivityCompat.shouldShowRequestPermissionRationale(KpNonUserMainActivity.this,permissions[0])){

                        // pass the permission callback to the current facilities fragment
                        if (AppState.getInstance().currentFragment instanceof FacilitiesFragment) {
                            if (AppState.getInstance().pendingCharSequence == null)
                                ((FacilitiesFragment) AppState.getInstance().currentFragment).onPermissionReceived(requestCode, false);
                        }
                    }else{

                        // pass the permission callback to the current facilities fragment
                        if (AppState.getInstance().currentFragment instanceof FacilitiesFragment) {
                            if (AppState.getInstance().pendingCharSequence == null)
                                ((FacilitiesFragment) AppState.getInstance().currentFragment).onPermissionCheckWithNeverAskAgain(requestCode, false);
                        }
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        getSupportActionBar().setTitle(title);
    }

    /**
     * Same back-stack rule as onBackPressed, but it leaves the marker details in AppState
     * untouched.
     */
    public final void navigateBack() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }
}
