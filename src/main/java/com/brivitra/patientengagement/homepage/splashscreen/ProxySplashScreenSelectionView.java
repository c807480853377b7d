/*
 * Shows a user context's persons as a centred grid of tappable images. On the first accepted tap
 * it fades the grid and labels and notifies a listener. setUserContext stores the context and
 * listener, but the grid is only built once a nonzero width is known. The global-layout listener,
 * registered while attached, records each new width in lastWidth and calls layoutPeople again.
 * layoutPeople derives the column count and side padding from that width, sorts persons with the
 * first listed person pinned first, and rebuilds the rows and holders that selectPerson later
 * fades.
 */
package com.brivitra.patientengagement.homepage.splashscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.ui.MyChartTextView;
import com.brivitra.patientengagement.core.ui.PersonImageView;
import com.brivitra.patientengagement.core.utilities.AccessibilityUtil;
import com.brivitra.patientengagement.homepage.LayoutUtils;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.header.Strings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The Proxy Splash Screen Selection View (grid view) used to select a person from the user context's list of
 * persons, a user and their proxies.
 */

public class ProxySplashScreenSelectionView extends FrameLayout {
    /**
     * Receives the chosen person and the tapped item view. It fires at most once, because
     * selectedPerson is never cleared here.
     */
    public interface SelectionListener {
        void onPersonSelected(Person person, View selectedView);
    }

    public FrameLayout rootView;
    public MyChartTextView titleLabel;
    public MyChartTextView subtitleLabel;
    public LinearLayout personList;
    public ScrollView scrollView;
    /**
     * Holds one holder per grid item. It is refilled on every layout pass, and selectPerson fades
     * each one.
     */
    public List<SelectionItemHolder> itemHolders = new ArrayList<>();
    public UserContext userContext;
    public SelectionListener listener;
    /**
     * Last nonzero measured width. Zero means the view has not been measured yet, so layoutPeople
     * builds nothing.
     */
    public int lastWidth;
    /**
     * Set by the first accepted tap; while it is non-null, later taps are ignored.
     */
    public Person selectedPerson;
    /**
     * Created in initView, added when the view is attached and removed when it is detached.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Every constructor runs initView, so the inflated children exist before bindViews looks them
     * up.
     */
    public ProxySplashScreenSelectionView(Context context) {
        super(context);
        initView();
    }

    public ProxySplashScreenSelectionView(Context context, AttributeSet set) {
        super(context, set);
        initView();
    }

    public ProxySplashScreenSelectionView(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        initView();
    }

    public void setUserContext(UserContext newUserContext, SelectionListener listener) {
        userContext = newUserContext;
        this.listener = listener;
        // Builds right away if the width is already known; otherwise the layout listener builds
        // the grid later.
        layoutPeople();
    }

    public void layoutPeople() {
        if (userContext == null) { return; }
        // Views are bound lazily on the first call that has a user context.
        if (titleLabel == null) { bindViews(); }
        if (lastWidth == 0) { return; }

        updateLabels();

        int imageDiameter = LayoutUtils.getGridItemWidth(getContext());
        int basePadding = LayoutUtils.getBasePadding(getContext());
        int interImagePadding = basePadding * 3;

        // Calculate number of columns to display
        int imageColumns = (int)Math.min(Math.floor(lastWidth/imageDiameter),
                userContext.getPersonList().size());

        // Calculate space leftover and drop a column if too little space is left
        int availableWidth = lastWidth - (imageColumns * imageDiameter);
        // Example: lastWidth 1080, diameter 300, basePadding 10 (gap 30), 5 persons give
        // min(3,5)=3 columns; leftover 1080-900=180, gaps 60, and 120 is at least 60, so 3 columns
        // stay.
        int spaceUsedByGaps = (imageColumns - 1) * interImagePadding;
        // If the leftover after gaps is under six base paddings, exactly one column is dropped.
        // For example, width 960 gives 3 columns with leftover 60 and gaps 60, so it drops to 2,
        // leaving leftover 360 and gaps 30.
        if (availableWidth - spaceUsedByGaps < basePadding * 6) {
            imageColumns--;
            availableWidth = lastWidth - (imageColumns * imageDiameter);
            spaceUsedByGaps = (imageColumns - 1) * interImagePadding;
        }

        // Get padding for both sides of the row
        int variablePadding =  availableWidth - spaceUsedByGaps;
        // Half the unused width goes on each side to centre the row; the examples above give 60
        // and 165.
        int sidePadding = variablePadding / 2;

        // Clears the old holders and views so a rerun after a width change does not add a second
        // copy of the grid.
        itemHolders.clear();
        personList.removeAllViews();
        RelativeLayout currentRow = new RelativeLayout(getContext());
        currentRow.setClipChildren(false);
        // The first row fills the width and wraps its height, and unlike later rows it has no top
        // margin.
        personList.addView(currentRow, new LinearLayoutCompat.LayoutParams(-1, -2));
        int gridColumns = 0;
        // Note that sortedPersons sorts the context's own list in place.
        List<Person> sortedPersonList = sortedPersons(userContext);
        for (int i = 0; i < sortedPersonList.size(); i ++) {
            final Person person = sortedPersonList.get(i);
            // Inflated without a parent; the RelativeLayout params below place it.
            View selectionView = LayoutInflater.from(getContext()).inflate(R.layout.wp_hmp_proxy_splash_screen_selection_item_view, null, false);
            addItemHolder(selectionView, person);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            selectionView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectPerson(person, view);
                }
            });
            AccessibilityUtil.setAccessibilityRole(selectionView, AccessibilityUtil.Role.BUTTON);
            // Column c starts at sidePadding + c*(diameter+gap), which gives 60, 390 and 720 in
            // the 1080 example.
            params.setMarginStart(imageDiameter * gridColumns + sidePadding + interImagePadding * gridColumns);
            currentRow.addView(selectionView, params);

            // Start a new row if we need to
            gridColumns++;
            if (gridColumns == imageColumns) {
                gridColumns = 0;
                // A new row is added only if more persons remain, so there is never an empty
                // trailing row; each new row gets a top margin of one base padding.
                if (i < sortedPersonList.size() - 1) {
                    currentRow = new RelativeLayout(getContext());
                    currentRow.setClipChildren(false);
                    LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    rowParams.topMargin = LayoutUtils.getBasePadding(getContext());
                    personList.addView(currentRow, rowParams);
                }
            }
        }
    }

    public final void initView() {
        // The root layout is inflated without a parent and then added to fill this frame.
        rootView = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.wp_hmp_proxy_splash_screen_selection_view, null);
        FrameLayout.LayoutParams rootViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        this.addView(rootView, rootViewLayoutParams);
        
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int newWidth = getMeasuredWidth();
                // Skips zero widths and unchanged widths. Otherwise the rebuild inside
                // layoutPeople would trigger yet another layout pass and rebuild again with no
                // change.
                if (newWidth > 0 && newWidth != lastWidth) {
                    lastWidth = newWidth;
                    layoutPeople();
                }
            }
        };
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the removal in onDetachedFromWindow, so the listener is active only while
        // the view is attached.
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    public void bindViews() {
        // These ids are looked up inside the inflated root layout added in initView.
        titleLabel = (MyChartTextView) findViewById(R.id.wp_select_patient_label);
        subtitleLabel = (MyChartTextView) findViewById(R.id.wp_select_patient_sublabel);
        personList = (LinearLayout) findViewById(R.id.wp_person_list);
        scrollView = (ScrollView) findViewById(R.id.wp_scroll_view);
    }

    public void updateLabels() {
        titleLabel.setText(R.string.wp_home_choose_someone_to_begin);
        String switchAccountsTitle = SessionManager.get().getContext().getOrganization()
                .getCustomString(getContext(), IPEOrganization.OrganizationCustomString.SWITCH_PATIENTS);

        String patient = getContext().getString(R.string.wp_home_header_switch_accounts);
        // The organization's custom string is used when the user has a patient record; otherwise
        // the default resource string is used. Either one fills the subheader format.
        if (userContext.getUser().getPatient() != null) {
            patient = switchAccountsTitle;
        }

        String subtitleText = getContext().getString(R.string.wp_home_select_patient_subheader, patient);
        subtitleLabel.setText(subtitleText);
    }

    public void setLabelTopMargin(int topMargin) {
        // Requires bindViews to have run and the title's parent to give LinearLayout params;
        // otherwise the cast fails.
        LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) titleLabel.getLayoutParams();
        titleLayoutParams.topMargin = topMargin;
        titleLabel.setLayoutParams(titleLayoutParams);
    }

    public List<Person> sortedPersons(UserContext userContext) {
        List<Person> personList = userContext.getPersonList();
        // A null list is returned unchanged.
        if (personList != null) {
            personList.sort((p1, p2) -> comparePersons(personList, p1, p2));
        }

        return personList;
    }

    public final int comparePersons(List<Person> personList, Person p1, Person p2) {
        // Whoever is at index 0 is pinned first, and the rest sort by nickname ignoring case, with
        // a null nickname treated as "". For example, [Alex, zoe, Ben] becomes Alex, Ben, zoe.
        if (Objects.equals(p1.getIdentifier(), personList.get(0).getIdentifier())) {
            return -1;
        }

        if (Objects.equals(p2.getIdentifier(), personList.get(0).getIdentifier())) {
            return 1;
        }

        String p1String = (String) Strings.valueOrDefault(p1.getNickname(getContext(), true), "");
        String p2String = (String) Strings.valueOrDefault(p2.getNickname(getContext(), true), "");

        return p1String.compareToIgnoreCase(p2String);
    }

    public void addItemHolder(View view, Person person) {
        SelectionItemHolder holder = new SelectionItemHolder(view);
        itemHolders.add(holder);
        holder.bindPerson(person);
        // The label text becomes the content description, so accessibility services announce the
        // person's name.
        view.setContentDescription(holder.personLabel.getText());
    }

    public void selectPerson(Person person, View view) {
        boolean personWasRemoved = false;
        // Make sure the selected person is still in the user's person list
        if (userContext != null) {
            List<Person> personList = userContext.getPersonList();
            if (personList != null) {
                personWasRemoved = true;
                String newIdentifier = person.getIdentifier();
                for (Person p : personList) {
                    if (p.getIdentifier().equals(newIdentifier)) {
                        personWasRemoved = false;
                        break;
                    }
                }
            }
        }

        // A person who is no longer listed only gets a toast; selectedPerson stays unset, so
        // another person can still be chosen.
        if (personWasRemoved) {
            Toast.makeText(
                    getContext(),
                    getContext().getString(R.string.wp_home_remote_proxies_lost_access_toast,
                            person.getNickname()),
                    Toast.LENGTH_SHORT
            ).show();
            return;
        }

        // Only the first accepted selection continues past this point.
        if (selectedPerson != null) { return; }
        selectedPerson = person;
        // Returning true consumes every touch, which blocks both scrolling and taps on other
        // items.
        scrollView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consume all touches so the user cannot scroll or select another person.
                return true;
            }
        });

        // Fade away the person images
        for (SelectionItemHolder holder : itemHolders) {
            holder.hideItem();
        }

        // Fade away the title label
        Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setDuration(250);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { /* Not Used */ }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The label is made INVISIBLE when the animation ends because an AlphaAnimation
                // without fillAfter snaps the view back to full opacity. INVISIBLE also keeps the
                // label's space in the layout.
                titleLabel.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) { /* Not Used */ }
        });
        titleLabel.startAnimation(fadeOut);

        // Fade away the sub title label
        Animation fadeOutSubLabel = new AlphaAnimation(1, 0);
        fadeOutSubLabel.setDuration(250);
        fadeOutSubLabel.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { /* Not Used */}

            @Override
            public void onAnimationEnd(Animation animation) {
                subtitleLabel.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) { /* Not Used */ }
        });
        subtitleLabel.startAnimation(fadeOutSubLabel);

        // Fire the listener
        if (listener != null) {
            // The listener fires right away, while the 250 ms fades are still running.
            listener.onPersonSelected(person, view);
        }
    }

    public View getLastTitleLabel() {
        // Returns the subtitle, which is the lower of the two labels.
        return subtitleLabel;
    }

    /**
     * Local RecyclerView ViewHolder for this view
     */
    public static class SelectionItemHolder extends RecyclerView.ViewHolder {
        /**
         * Used only to hold one grid item's views; no RecyclerView is involved here.
         */
        public PersonImageView personImage;
        public MyChartTextView personLabel;

        public SelectionItemHolder(View itemView) {
            super(itemView);
            personImage = (PersonImageView) itemView.findViewById(R.id.wp_person_image);
            personLabel = (MyChartTextView) itemView.findViewById(R.id.wp_person_label);
        }

        public void bindPerson(Person person) {
            // Sets the image, nickname text and the person's text color from that item's own
            // context.
            personImage.setPerson(person, LayoutUtils.getPersonImageSize(personImage.getContext()));
            personLabel.setText(person.getNickname(personLabel.getContext(), true));
            personLabel.setTextColor(person.getTextColor(personLabel.getContext()));
        }

        public void hideItem() {
            Animation fadeOut = new AlphaAnimation(1, 0);
            fadeOut.setDuration(250);
            fadeOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) { /* Not Used */ }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Hides the item once its fade ends, for the same snap-back reason as the
                    // labels.
                    itemView.setVisibility(INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) { /* Not Used */ }
            });
            itemView.startAnimation(fadeOut);
        }

        public View getImageView() {
            return personImage;
        }

        public void hideLabel() {
            // GONE, unlike the INVISIBLE used in the fades, removes the label's space from the
            // layout.
            personLabel.setVisibility(GONE);
        }
    }
}
