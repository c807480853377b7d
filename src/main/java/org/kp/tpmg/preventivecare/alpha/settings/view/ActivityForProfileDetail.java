/*
 * Hosts MemberProfileFragment in a secure window with an up-navigating toolbar. onCreate sets up
 * the bar and passes its launch extras to showProfileFragment. The home button and the back press
 * both go through loadPreviousScreen, which pops the fragment back stack or finishes the activity.
 * Permission results are routed to the fragment stored in AppState.currentFragment rather than one
 * looked up from the fragment manager.
 */
package org.kp.tpmg.preventivecare.alpha.settings.view;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.appointment.state.AppState;
import app.member.adapter.MemberProfileFragment;
import app.common.util.PermissionUtils;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity;
import org.kp.tpmg.preventivecare.alpha.view.ActivityWithoutActionBarTabs;

public class ActivityForProfileDetail extends KPBaseActivity {

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, ActivityWithoutActionBarTabs.class.getName(), R.layout.kp_main_layout_notabs);
		// FLAG_SECURE keeps this window out of screenshots and screen recordings.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
				WindowManager.LayoutParams.FLAG_SECURE);

		final Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar);
		setSupportActionBar(toolbar); // Setting actionbar as toolbar

		AppState.getInstance().setHomeButtonPressed(0);

		getSupportActionBar().setIcon(android.R.color.transparent);

		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true); // for providing back button

		// The launch extras become the fragment's arguments, so null extras give the fragment null
		// arguments.
		showProfileFragment(getIntent().getExtras());

	}

	public final void showProfileFragment(final Bundle _bundle) {
		final FragmentTransaction supmrtFrgmr = getSupportFragmentManager().beginTransaction();

		final Fragment profileContainerFragment = new MemberProfileFragment();

		profileContainerFragment.setArguments(_bundle);

		supmrtFrgmr.replace(R.id.fragment_container, profileContainerFragment);

		supmrtFrgmr.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		// The first fragment is itself put on the back stack, so a count of 1 means only the
		// profile is showing. loadPreviousScreen depends on this to finish the activity rather
		// than pop to an empty container.
		supmrtFrgmr.addToBackStack(null);
		supmrtFrgmr.commit();
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		getSupportActionBar().setDisplayShowTitleEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Only android.R.id.home is handled here. Any other item is passed to super, and this
		// method then returns false whatever super returned.
		switch (item.getItemId()) {

		default:
			super.onOptionsItemSelected(item);
			break;
		case android.R.id.home:
			loadPreviousScreen();
			return true;
		}
		return false;
	}

	public void loadPreviousScreen() {
			// Popping the only entry would leave the container empty, so with one entry or none
			// the activity finishes instead.
			if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
				getSupportFragmentManager().popBackStack();
			} else {
				this.finish();
			}
	}

	@Override
	public void onContextMenuClosed(final Menu menu) {
		super.onContextMenuClosed(menu);
		AppState.getInstance().setContextMenuclosedFlg(true);
	}

	@Override
	public void onBackPressed() {

		// Back mirrors the up button: the bar is reset the same way and navigation goes through
		// loadPreviousScreen, so the default back handling in super is never called.
		getSupportActionBar().setDisplayShowTitleEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		loadPreviousScreen();
	}


	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onPermissionDenied(final int reqCode) {

		// The dialog text is chosen by permissionDeniedMessage from the request code.
		PermissionUtils.permissionDeniedDailogue(this, PermissionUtils.permissionDeniedMessage(reqCode, this));

	}

	@Override
	public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
		// A grant is judged on the first result only. Only request codes 101 and 107 are handled,
		// and only when the fragment in AppState is a MemberProfileFragment.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			if (requestCode == 101 && AppState.getInstance().currentFragment instanceof MemberProfileFragment) {
				((MemberProfileFragment) AppState.getInstance().currentFragment).onPermissionReceived(requestCode, true);
			} else if (requestCode == 107 && AppState.getInstance().currentFragment instanceof MemberProfileFragment) {
				((MemberProfileFragment) AppState.getInstance().currentFragment).onPermissionReceived(requestCode, true);
			}

		} else if (permissions.length > 0) {
			// After a denial, shouldShowRequestPermissionRationale separates a plain refusal,
			// which goes to onPermissionReceived, from a never-ask-again refusal, which goes to
			// onPermissionCheckWithNeverAskAgain. Empty result arrays, as from an interrupted
			// request, are ignored.
			if (requestCode == 101) {
				if (ActivityCompat.shouldShowRequestPermissionRationale(ActivityForProfileDetail.this, permissions[0])) {
					if (AppState.getInstance().currentFragment instanceof MemberProfileFragment) {
						((MemberProfileFragment) AppState.getInstance().currentFragment).onPermissionReceived(requestCode, false);
					}
				} else {
					if (AppState.getInstance().currentFragment instanceof MemberProfileFragment) {
						((MemberProfileFragment) AppState.getInstance().currentFragment).onPermissionCheckWithNeverAskAgain(requestCode, false);
					}
				}
			} else if (requestCode == 107) {
				if (ActivityCompat.shouldShowRequestPermissionRationale(ActivityForProfileDetail.this, permissions[0])) {
					if (AppState.getInstance().currentFragment instanceof MemberProfileFragment) {
						((MemberProfileFragment) AppState.getInstance().currentFragment).onPermissionReceived(requestCode, false);
					}
				} else {
					if (AppState.getInstance().currentFragment instanceof MemberProfileFragment) {
						((MemberProfileFragment) AppState.getInstance().currentFragment).onPermissionCheckWithNeverAskAgain(requestCode, false);
					}
				}
			}
		}

	}
}
