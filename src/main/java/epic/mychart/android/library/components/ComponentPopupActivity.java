/*
 * Shows a single component in a dialog-styled layout with its own action bar, opened by
 * ComponentActivity for INFORMATION_POPOVER on large screens. Inside it, further popovers become
 * drilldowns within the same activity, edge-to-edge setup is turned off, and titles go to the
 * custom action bar's text view, whose bar takes the organization's theme color.
 */
package epic.mychart.android.library.components;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;

import epic.mychart.android.library.R;

/**
 * An activity which governs a single component wrapped in a dialog, handling navigation, state, and general setup and teardown in that capacity.
 */
public class ComponentPopupActivity extends ComponentActivity {
    private View actionBarView;
    private ImageView actionBarIcon;
    private TextView actionBarTitle;

    @Override
    public void launchComponentFragment(@NonNull Fragment fragment, @NonNull NavigationType navigationType) {
        launchComponentFragment(fragment, navigationType, null);
    }

    @Override
    public void launchComponentFragment(@NonNull Fragment fragment, @NonNull NavigationType navigationType, Pair[] transitionElements) {
        // A popover raised from inside the popup would otherwise open yet another activity, so it
        // is pushed as a DRILLDOWN onto this activity's back stack instead.
        if (navigationType == NavigationType.INFORMATION_POPOVER) {
            super.launchComponentFragment(fragment, NavigationType.DRILLDOWN, transitionElements);
        } else {
            super.launchComponentFragment(fragment, navigationType, transitionElements);
        }
    }

    private void applyThemeColors() {
        // Without a theme for the current organization the bar keeps the background from its
        // layout.
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null) {
            actionBarView.setBackgroundColor(theme.getBrandedColor(this, IPETheme.BrandedColor.BAR_TINT_COLOR));
        }
        // The action bar title is always white
        actionBarTitle.setTextColor(getResources().getColor(R.color.wp_White));
    }

    /**
     * Creates an Intent that launches the ComponentPopupActivity.
     *
     * @param context The calling activity
     * @param componentFragment The component's fragment
     * @return An intent generated from the input fragment.
     */
    public static Intent createIntent(Context context, Fragment componentFragment) {
        // Unlike ComponentActivity.createIntent there is no null check, and no title bar or
        // animation extras are written, so those settings read their defaults.
        Intent intent = new Intent(context, ComponentPopupActivity.class);
        intent.putExtra("fragmentArguments", componentFragment.getArguments());
        intent.putExtra("fragmentClassName", componentFragment.getClass());
        return intent;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.wp_com_component_popup_activity;
    }

    /**
     * Left empty so the base onCreate's edge-to-edge call does nothing in the popup layout.
     */
    @Override
    public void configureEdgeToEdge() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The views are looked up only after super.onCreate returns; until then setTitle finds
        // actionBarTitle null.
        actionBarView = findViewById(R.id.wp_component_popup_action_bar);
        actionBarIcon = findViewById(R.id.wp_actionbar_icon);
        actionBarTitle = findViewById(R.id.wp_actionbar_title);

        applyThemeColors();

        initializeTitleBar();
    }

    @Override
    public void setComponentTitle(@Nullable String title) {
        setTitle(title);
    }

    @Override
    public void setTitle(CharSequence newTitle) {
        // Titles set before the action bar views are bound are dropped rather than failing.
        if (actionBarTitle != null) {
            actionBarTitle.setText(newTitle);
        }
    }
}
