/*
 * Shows one insurance coverage's details in a swipeable pager, taking the coverage id and an
 * optional card id from the launching intent. The coverage id survives recreation through the
 * saved-state bundle, while the card id travels through the retained-state object from
 * getRetainedState, which validateResult reads back. The screen counts as available only while a
 * coverage id is known.
 */
package epic.mychart.android.library.insurance;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customactivities.TitledMyChartActivity;
import epic.mychart.android.library.springboard.BaseFeatureType;

public class CoverageDetailsActivity extends TitledMyChartActivity {
    private String coverageId;
    private String coverageCardId;
    private boolean loaded;

    @Override
    public void saveState(Bundle outState) {
        // Only the coverage id goes into the bundle; the card id is carried by getRetainedState
        // instead.
        outState.putString("coverageId", this.coverageId);
    }

    @Override
    public boolean validateResult(Object restoredState) {
        if (restoredState != null) {
            // Any non-null retained object is cast to String, so getRetainedState must keep
            // returning the card id as a String or this cast throws ClassCastException.
            this.coverageCardId = (String) restoredState;
            return true;
        }
        return false;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.wp_ins_coverage_details;
    }

    @Override
    public void restoreSavedState(Bundle savedInstanceState) {
        this.coverageId = savedInstanceState.getString("coverageId");
    }

    @Override
    public void onContentReady() {
        // The card id may be null when the launcher sent only a coverage id, as InsuranceActivity
        // does for row taps.
        CoverageDetailsPagerAdapter coverageDetailsPagerAdapter = new CoverageDetailsPagerAdapter(getSupportFragmentManager(), this.coverageId, this.coverageCardId);
        ((ViewPager) findViewById(R.id.wp_coverageDetailsPager)).setAdapter(coverageDetailsPagerAdapter);
        this.loaded = true;
    }

    @Override
    public void loadContent() {
        Intent intent = getIntent();
        this.coverageId = intent.getStringExtra("epic.mychart.android.library.insurance.EXTRA_COVERAGE_ID");
        this.coverageCardId = intent.getStringExtra("epic.mychart.android.library.insurance.EXTRA_COVERAGE_ID_CARD");
        // Both ids come straight from the intent with no fetch, so content is marked ready in the
        // same call.
        onContentReady();
    }

    @Override
    public boolean isLoaded() {
        return this.loaded;
    }

    @Override
    public boolean isAvailable() {
        return this.coverageId != null;
    }

    @Override
    public Object getRetainedState() {
        return this.coverageCardId;
    }

    @Override
    public void setupViews() {
        setTitle(BaseFeatureType.INSURANCE_LEGACY.getName(this));
    }
}
