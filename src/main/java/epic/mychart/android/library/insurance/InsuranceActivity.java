/*
 * Lists the user's insurance coverages as tappable cards that open CoverageDetailsActivity.
 * loadContent asks CoverageRepository for the list; with exactly one coverage it fetches that
 * coverage's card, opens its details directly and finishes, otherwise onContentReady shows either
 * the rows or an empty-state message. The list and card survive recreation in an InsuranceState
 * returned by getRetainedState and read back by validateResult, and the flags coverageListLoaded,
 * restoredFromState and contentShown answer isAvailable and isLoaded. onContentReady uses views
 * that setupViews binds, so setupViews must run first.
 */
package epic.mychart.android.library.insurance;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customactivities.TitledMyChartActivity;
import epic.mychart.android.library.customobjects.CustomObject;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.ClickTracker;

import java.util.Iterator;
import java.util.List;

public class InsuranceActivity extends TitledMyChartActivity {
    private boolean coverageListLoaded;
    private boolean contentShown;
    private boolean restoredFromState;
    private View rootView;
    private View containerView;
    private LinearLayout coveragesList;
    private TextView noCoveragesView;
    /**
     * Holds CoverageItem elements; stays null until a load succeeds or retained state supplies a
     * list.
     */
    private List coverages;
    /**
     * Set only when a single coverage's card was fetched, then retained with the list.
     */
    private InsuranceCard card;
    private View loadingView;

    @Override
    public void saveState(Bundle bundle) {
    }

    /**
     * Appends one card per coverage to coveragesList without clearing it first.
     */
    private void populateCoverageRows() {
        LayoutInflater layoutInflater = getLayoutInflater();
        Iterator iterator = coverages.iterator();
        while (iterator.hasNext()) {
            final CoverageItem coverageItem = (CoverageItem) iterator.next();
            // Inflated with attachToRoot false so the layout parameters come from coveragesList
            // while addView below does the single attach.
            CardView cardView = (CardView) layoutInflater.inflate(R.layout.wp_ins_coverage_row, coveragesList, false);
            ((TextView) cardView.findViewById(R.id.wp_coverageName)).setText(coverageItem.getName());
            ((TextView) cardView.findViewById(R.id.wp_memberNumber)).setText(String.format(getString(R.string.wp_insurance_memberId), coverageItem.getMemberId()));
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.trackClick(view);
                    // Row taps pass no card, so the details screen gets only the coverage id.
                    openCoverageDetails(coverageItem, null);
                }
            });
            coveragesList.addView(cardView);
        }
    }

    private void loadCoverages() {
        CoverageRepository.loadCoverages(new CoverageRepository.CoverageListCallback() {
            @Override
            public void onSuccess(CoverageListResult coverageListResult) {
                coverages = coverageListResult.getCoverages();
                coverageListLoaded = true;
                // A single coverage opens its details directly
                if (coverages.size() == 1) {
                    loadCardAndOpen();
                } else {
                    onContentReady();
                }
            }

            @Override
            public void onError(CustomObject customObject) {
                // A failed list load leaves coverages and coverageListLoaded unchanged.
                handleErrorResult(customObject, true);
            }
        });
    }

    private void loadCardAndOpen() {
        // Only reached when the list has exactly one entry, so index 0 is that coverage.
        CoverageRepository.loadCard(((CoverageItem) coverages.get(0)).getCoverageId(), new CoverageRepository.CardCallback() {
            @Override
            public void onSuccess(InsuranceCard insuranceCard) {
                card = insuranceCard;
                openCoverageDetails((CoverageItem) coverages.get(0), card);
                // Finishing after starting the details screen removes this screen from the back
                // stack.
                finish();
            }

            @Override
            public void onError(CustomObject customObject) {
                // A failed card fetch leaves card null and does not open details.
                handleErrorResult(customObject, true);
            }
        });
    }

    @Override
    public boolean validateResult(Object obj) {
        if (obj != null) {
            InsuranceState insuranceState = (InsuranceState) obj;
            coverages = insuranceState.coverages;
            card = insuranceState.card;
            // A retained state whose list is null counts as not restored; when obj is null the
            // earlier flag value is returned unchanged.
            restoredFromState = coverages != null;
        }
        return restoredFromState;
    }

    private void openCoverageDetails(CoverageItem coverageItem, InsuranceCard insuranceCard) {
        Intent intent = new Intent(this, CoverageDetailsActivity.class);
        intent.putExtra("epic.mychart.android.library.insurance.EXTRA_COVERAGE_ID", coverageItem.getCoverageId());
        if (insuranceCard != null) {
            intent.putExtra("epic.mychart.android.library.insurance.EXTRA_COVERAGE_ID_CARD", insuranceCard.getCardId());
        }
        startActivity(intent);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.wp_ins_insurance;
    }

    @Override
    public void restoreSavedState(Bundle bundle) {
    }

    @Override
    public void onContentReady() {
        this.loadingView.setVisibility(View.GONE);
        // coverages is non-null here because this runs only after a successful load.
        if (coverages.isEmpty()) {
            noCoveragesView.setVisibility(View.VISIBLE);
        } else {
            containerView.setVisibility(View.VISIBLE);
            populateCoverageRows();
        }
        // isLoaded reports true only after the views have been filled.
        contentShown = true;
    }

    @Override
    public void loadContent() {
        loadCoverages();
    }

    @Override
    public boolean isLoaded() {
        return contentShown;
    }

    @Override
    public boolean isAvailable() {
        // True once either a fresh load succeeded or validateResult accepted a retained list.
        return coverageListLoaded || restoredFromState;
    }

    @Override
    public Object getRetainedState() {
        // Built fresh on each call; both fields may be null if nothing has loaded yet.
        InsuranceState insuranceState = new InsuranceState();
        insuranceState.coverages = coverages;
        insuranceState.card = card;
        return insuranceState;
    }

    @Override
    public void setupViews() {
        setTitle(BaseFeatureType.INSURANCE_LEGACY.getName(this));
        this.rootView = findViewById(R.id.wp_insuranceRoot);
        this.containerView = findViewById(R.id.wp_insurance_container);
        this.noCoveragesView = (TextView) findViewById(R.id.wp_noCoveragesView);
        this.coveragesList = (LinearLayout) findViewById(R.id.wp_coveragesList);
        this.loadingView = findViewById(R.id.wp_loading_dialog);
        // With no theme the layout's own background colours stay in place.
        IPETheme themeForCurrentOrganization = SessionManager.getThemeForCurrentOrganization();
        if (themeForCurrentOrganization != null) {
            int brandedColor = themeForCurrentOrganization.getBrandedColor(this, IPETheme.BrandedColor.BACKGROUND_COLOR);
            this.rootView.setBackgroundColor(brandedColor);
            this.containerView.setBackgroundColor(brandedColor);
            this.loadingView.setBackgroundColor(brandedColor);
        }
    }

    /**
     * Holder for the list and card handed back to validateResult; only the enclosing activity can
     * create it.
     */
    public class InsuranceState {
        private InsuranceCard card;
        private List coverages;

        private InsuranceState() {
        }
    }
}
