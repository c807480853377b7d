/*
 * Runs when the menu hide animation ends after a person has been chosen. It lays a transparent
 * copy of the new person's avatar and tinted copies of the active button or buttons over the
 * current ones and fades them in over 300 ms together. It then passes the copies to
 * ViewRemovalListener, which rebinds the header and removes them. onPersonSwitched is sent as the
 * fade starts, and only when the person actually changed.
 */
package com.brivitra.patientengagement.homepage.header;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;

import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;
import com.brivitra.patientengagement.homepage.ActivePersonResolver;
import com.brivitra.patientengagement.homepage.R;

public class PersonSwitchListener implements Animation.AnimationListener {

    public final HeaderView headerView;
    public final Person person;
    /**
     * False when the user re-selected the person already shown.
     */
    public final boolean personChanged;

    public PersonSwitchListener(HeaderView setPersonTarget, Person personToSet, boolean isPersonChanged) {
        headerView = setPersonTarget;
        person = personToSet;
        personChanged = isPersonChanged;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        CollapsiblePersonImageView newImage = headerView.addPersonImage(person);
        CoreButton newSecondaryButton = null;
        int whiteColor = ContextCompat.getColor(headerView.getContext(), R.color.wp_White);
        int newColor = person.getColor(headerView.getContext());

        // Copies the search bar's primary button when the search bar has both buttons, and the
        // menu button otherwise.
        CoreButton newButton = ActivePersonResolver.createTintedCopy(
                headerView.getContext(),
                (headerView.searchBar != null && headerView.searchBar.primaryButton != null && headerView.searchBar.secondaryButton != null)?headerView.searchBar.primaryButton :headerView.menuButton,
                newColor,
                whiteColor
        );
        if(headerView.searchBar != null && headerView.searchBar.primaryButton != null && headerView.searchBar.secondaryButton != null) {
            CoreButton secondaryButton = headerView.searchBar.secondaryButton;

            // A secondary button whose tone override is set and not white gets the same color
            // order as the primary copy; otherwise the two colors are passed swapped.
            if(secondaryButton.getToneColorOverride() != null && secondaryButton.getToneColorOverride() != whiteColor){
                newSecondaryButton = ActivePersonResolver.createTintedCopy(
                        headerView.getContext(),
                        secondaryButton,
                        newColor,
                        whiteColor
                );
            } else {
                newSecondaryButton = ActivePersonResolver.createTintedCopy(
                        headerView.getContext(),
                        secondaryButton,
                        whiteColor,
                        newColor
                );
            }
        }

        AnimatorSet set = new AnimatorSet();
        Animator personFadeIn = ObjectAnimator.ofFloat(newImage, "alpha", 0f, 1f);
        Animator menuFadeIn = ObjectAnimator.ofFloat(newButton, "alpha", 0f, 1f);

        if(newSecondaryButton!=null) {
            Animator secondaryFadeIn = ObjectAnimator.ofFloat(newSecondaryButton, "alpha", 0f, 1f);

            set.play(personFadeIn).with(menuFadeIn).with(secondaryFadeIn);
        }else{
            set.play(personFadeIn).with(menuFadeIn);
        }
        set.setDuration(300L);
        // The listener removes the copies once all fades finish; newSecondaryButton may be null.
        set.addListener(new ViewRemovalListener(this, newImage, newButton, newSecondaryButton));
        set.start();

        if (personChanged && headerView.headerListener != null) {
            headerView.headerListener.onPersonSwitched();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) { }
}
