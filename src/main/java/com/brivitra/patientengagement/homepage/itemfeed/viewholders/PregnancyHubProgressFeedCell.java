/*
 * Binds a pregnancy progress feed item to its card, filling the gestation age and due date text,
 * the size comparison text and a size comparison image, and it handles the card's unenroll menu
 * action. bindViews looks up the three views that bind later fills, so it must run before bind.
 * bind also stores the item's care plan flag in a field. handleMenuAction reads that field to word
 * a confirmation dialog before unenrolling, and confirming goes through performDefaultMenuAction
 * to the base menu handling.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.app.AlertDialog;

import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.ui.ImageLoaderImageView;
import com.brivitra.patientengagement.core.ui.MyChartTextView;
import com.brivitra.patientengagement.homepage.ImageSources;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.PregnancyHubProgressFeedItem;
import com.brivitra.patientengagement.homepage.menu.MenuFeature;

public class PregnancyHubProgressFeedCell extends FeedCell {
    public ImageLoaderImageView sizeIcon;
    public MyChartTextView gestationAgeText;
    public MyChartTextView dueDateText;
    /**
     * Set from the item only when a pregnancy hub item is bound, so binding another item type
     * leaves the previous value in place; handleMenuAction reads it to choose which stop-alert
     * message to show.
     */
    public boolean selfEnrolledInCarePlan;

    public PregnancyHubProgressFeedCell(Context context) {
        super(context);
    }

    public PregnancyHubProgressFeedCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PregnancyHubProgressFeedCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bind(AbstractFeedItem item) {
        super.bind(item);
        if (item instanceof PregnancyHubProgressFeedItem) {
            PregnancyHubProgressFeedItem feed = (PregnancyHubProgressFeedItem) item;
            gestationAgeText.setText(feed.getGestationAgeDisplayText());
            dueDateText.setText(feed.getDueDateFormattedDisplayText());
            displayTextControl.setDisplayText(feed.getSizeComparisonDisplayText());

            // The item's icon key is turned into a drawable name first, because weekly keys are
            // mapped to a named size image rather than used directly.
            String sizeDrawableName = getSizeIconName(feed);
            ImageSource imageSource = ImageSources.getImageSource(getContext(), sizeDrawableName);

            // Load the size comparison image into the ImageView
            sizeIcon.setImage(imageSource,
                    null,
                    null,
                    null,
                    null);

            selfEnrolledInCarePlan = feed.getHasSelfEnrolledInCarePlan();
        }
    }

    @Override
    public void handleMenuAction(Context context, Person person, MenuFeature menuFeature) {
        // Only menu features whose launch URI contains this marker get the confirmation dialog;
        // every other feature goes straight to the base handling in the else branch.
        if (menuFeature.getLaunchUri().contains("UnenrollFromPregnancyHub")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(R.string.wp_home_feed_pregnancyhub_stopalert_title);

            // The message wording depends on whether the last bound item reported self-enrollment
            // in a care plan.
            if (selfEnrolledInCarePlan) {
                builder.setMessage(R.string.wp_home_feed_pregnancyhub_stopalert_msg);
            } else {
                builder.setMessage(R.string.wp_home_feed_pregnancyhub_stopalert_msg_nocareplan);
            }

            // Confirming calls performDefaultMenuAction rather than handleMenuAction, because
            // calling this override again would match the same URI and show the dialog a second
            // time instead of acting.
            builder.setPositiveButton(R.string.wp_home_feed_pregnancyhub_stopalert_confirm, (dialog, which) -> performDefaultMenuAction(context, person, menuFeature));
            // A null listener means cancelling just closes the dialog and the menu action is never
            // performed.
            builder.setNegativeButton(R.string.wp_home_feed_pregnancyhub_stopalert_cancel, null);

            AlertDialog alertDialog = builder.create();
            alertDialog.show();

        } else {
            super.handleMenuAction(context, person, menuFeature);
        }
    }

    /**
     *  Calls superclass implementation of handleMenuAction.
     */
    public final void performDefaultMenuAction(Context context, Person person, MenuFeature menuFeature) {
        // Runs the base class's menu handling directly, skipping this class's unenroll dialog
        // branch; the dialog's confirm button depends on this.
        super.handleMenuAction(context, person, menuFeature);
    }

    /**
     * Returns the drawable key for the item's size comparison icon. If the week in the key
     *  cannot be parsed, "" is returned instead.
     */
    public final String getSizeIconName(PregnancyHubProgressFeedItem item) {
        String sizeComparisonIconKey = item.getSizeComparisonIconKey();

        // Keys without the weekly size marker are returned unchanged in the else branch and are
        // not looked up in the table.
        if (sizeComparisonIconKey.contains("pregnancyhub_progresssizew")) {
            // The prefix holds no 'w' before its final one, so for example
            // "pregnancyhub_progresssizew10" splits into "pregnancyhub_progresssize" and "10".
            String[] keyArr = sizeComparisonIconKey.split("w");

            // The keys should be in the format "pregnancyhub_progresssizewN" where N = gestation
            //  week. Fail gracefully if the week cannot be parsed properly & show no icon.
            int week;
            try {
                // A key ending in "w" splits into one element because trailing empty strings are
                // dropped, so keyArr[1] throws; a non-numeric suffix throws NumberFormatException;
                // either way the catch returns "".
                week = Integer.parseInt(keyArr[1]);
            } catch (Exception e) {
                return "";
            }

            String[] sizeImageLookupArr = new String[]{
                    "smallerthanpoppyseed", // 0
                    "smallerthanpoppyseed", // 1
                    "smallerthanpoppyseed", // 2
                    "poppyseed", // 3
                    "sunflowerseed", // 4
                    "pea", // 5
                    "blueberry", // 6
                    "raspberry", // 7
                    "cherry", // 8
                    "strawberry", // 9
                    "lime", // 10
                    "plum", // 11
                    "peach", // 12
                    "lemon", // 13
                    "apple", // 14
                    "pear", // 15
                    "avocado", // 16
                    "bellpepper", // 17
                    "mango", // 18
                    "artichoke", // 19
                    "pomegranate", // 20
                    "grapefruit", // 21
                    "papaya", // 22
                    "rutabaga", // 23
                    "cauliflower", // 24
                    "lettuce", // 25
                    "acornsquash", // 26
                    "cabbage", // 27
                    "durian", // 28
                    "coconut", // 29
                    "jicama", // 30
                    "pineapple", // 31
                    "cantaloupe", // 32
                    "butternutsquash", // 33
                    "honeydewmelon", // 34
                    "celery", // 35
                    "wintermelon", // 36
                    "leek", // 37
                    "rhubarb", // 38
                    "pumpkin", // 39
                    "watermelon", // 40
                    "jackfruit", // 41
            };

            // Weeks are 1-based while the table is 0-based, so week N reads entry N-1: week 10
            // reads index 9 and yields "pregnancyhub_strawberry", and week 1 yields
            // "pregnancyhub_smallerthanpoppyseed".
            return "pregnancyhub_" + sizeImageLookupArr[week - 1];
        } else {
            // Use the key as given
            return sizeComparisonIconKey;
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // These lookups fill the fields that bind writes to; until this runs, the fields are null.
        sizeIcon = (ImageLoaderImageView) findViewById(R.id.wp_pregnancy_hub_progress_size_icon);
        gestationAgeText = (MyChartTextView) findViewById(R.id.wp_pregnancy_hub_progress_gestation_age);
        dueDateText = (MyChartTextView) findViewById(R.id.wp_pregnancy_hub_progress_due_date_formatted);
    }
}
