/*
 * Shows a full-screen welcome popup that hosts one WelcomeFragment and reports how it was closed.
 * A caller builds the launch intent with createIntent, which stores the patient context and
 * NowInfo as parcelable extras. onCreate reads those extras back and hands them to the fragment.
 * The fragment's dismiss callback and the system back press each set their own result code before
 * finishing, so the caller can tell the two exits apart. Edge-to-edge padding and branded colors
 * are applied only when EdgeToEdgeHelper reports that mode as enabled.
 */
package com.brivitra.patientengagement.mychartnow.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionThemes;
import com.brivitra.patientengagement.core.utilities.EdgeToEdgeHelper;
import com.brivitra.patientengagement.mychartnow.R;
import com.brivitra.patientengagement.mychartnow.fragments.WelcomeFragment;
import com.brivitra.patientengagement.mychartnow.models.NowInfo;

/**
 * Welcome Popup Activity
 */
public class MyChartNowWelcomePopupActivity extends AppCompatActivity implements WelcomeFragment.Listener {
    private final static String KEY_PATIENT_CONTEXT = ".mychartnow.activities.MyChartNowWelcomePopupActivity.KEY_PATIENT_CONTEXT";
    private final static String KEY_NOW_INFO = ".mychartnow.activities.MyChartNowWelcomePopupActivity.KEY_NOW_INFO";

    /**
     * Result codes passed to setResult. The launching activity receives one of these as its result
     * code, depending on whether the fragment dismissed the popup or back was pressed.
     */
    public static final int EXIT_TYPE_DISMISS = 1;
    public static final int EXIT_TYPE_BACK = 2;

    /**
     * Creates the intent to start Welcome Activity
     * @param context Context to create the intent. Cannot be null.
     * @param patientContext Patient Context. Cannot be null.
     * @return Intent to start Welcome Activity.
     */
    public static Intent createIntent(@NonNull Context context, @NonNull PatientContext patientContext, @NonNull NowInfo nowInfo) {
        Intent intent = new Intent(context, MyChartNowWelcomePopupActivity.class);
        intent.putExtra(KEY_PATIENT_CONTEXT, patientContext);
        intent.putExtra(KEY_NOW_INFO, nowInfo);
        return intent;
    }

    @Override
    public void onWelcomeDismissed() {
        // Called by WelcomeFragment through its Listener interface. The result must be set before
        // finish so that it is delivered to the caller.
        setResult(EXIT_TYPE_DISMISS);
        finish();
    }

    @Nullable
    private PatientContext getPatientContext() {
        // Returns null when the activity was started without this extra, for example by an intent
        // not built with createIntent. WelcomeFragment then receives null.
        if (getIntent() != null && getIntent().hasExtra(KEY_PATIENT_CONTEXT)) {
            return getIntent().getParcelableExtra(KEY_PATIENT_CONTEXT);
        }
        return null;
    }

    /**
     * Apply branded background color to the fragment holder and system bars for edge-to-edge compatibility
     */
    private void applyBrandedBackground() {
        IPETheme theme = SessionThemes.getCurrentPETheme();
        View rootView = findViewById(R.id.welcome_fragment_holder);

        // All three conditions must hold. Otherwise the layout's own background and the default
        // system bar colors stay in place.
        if (EdgeToEdgeHelper.isEdgeToEdgeEnabled() && rootView != null && theme != null) {
            int backgroundColor = theme.getBrandedColor(this, IPETheme.BrandedColor.BACKGROUND_COLOR);
            rootView.setBackgroundColor(backgroundColor);
            // Using the same color for the holder and the system bars lets the bars blend into the
            // content drawn behind them.
            EdgeToEdgeHelper.applyColorToSystemBars(this, backgroundColor);
        }
    }

    @Nullable
    public final NowInfo getNowInfo() {
        if (getIntent() != null && getIntent().hasExtra(KEY_NOW_INFO)) {
            return getIntent().getParcelableExtra(KEY_NOW_INFO);
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Enable edge-to-edge display if needed
        if (EdgeToEdgeHelper.isEdgeToEdgeEnabled()) {
            // Edge-to-edge is enabled before super.onCreate so the window is configured before any
            // content is attached.
            EdgeToEdge.enable(this);
        }

        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.wp_mychart_now_welcome_activity);

        View fragmentHolder = findViewById(R.id.welcome_fragment_holder);
        if (EdgeToEdgeHelper.isEdgeToEdgeEnabled() && fragmentHolder != null) {
            // Inset padding keeps the fragment's content clear of the status and navigation bars
            // drawn over it.
            EdgeToEdgeHelper.applyEdgeToEdgePaddingAll(fragmentHolder);
        }

        // Apply branded background color for edge-to-edge
        applyBrandedBackground();

        FragmentManager fm = getSupportFragmentManager();
        if (fm == null) {
            return;
        }
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        if (fragmentTransaction == null) {
            return;
        }
        // On recreation the fragment manager restores the existing WelcomeFragment by itself, so
        // adding another here would stack a duplicate in the holder.
        if (savedInstanceState == null) {
            Fragment fragment = WelcomeFragment.newInstance(getPatientContext(), getNowInfo());
            fragmentTransaction.add(R.id.welcome_fragment_holder, fragment);
            fragmentTransaction.commit();
        }

        // Registered on every creation, including recreation, because the callback belongs to this
        // activity instance.
        getOnBackPressedDispatcher().addCallback(onBackPressedCallback);
    }

    /**
     * Used to handle back button presses.
     */
    public OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // The callback is created enabled, so it consumes every back press while the activity
            // is alive. The result code lets the caller tell a back exit from a dismiss.
            setResult(EXIT_TYPE_BACK);
            finish();
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // The slide-out plays only when the popup is finishing, which covers both exit paths. The
        // 0 means no enter animation for the screen it returns to.
        if (isFinishing()) {
            overridePendingTransition(0, R.anim.slide_out);
        }
    }
}
