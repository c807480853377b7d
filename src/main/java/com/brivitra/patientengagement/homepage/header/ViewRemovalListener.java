/*
 * When the avatar and button cross-fade ends, binds the new person to the real header views and
 * removes the temporary copies. It then moves accessibility focus back to the logo or menu button.
 */
package com.brivitra.patientengagement.homepage.header;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

import com.brivitra.patientengagement.core.ui.buttons.CoreButton;

public class ViewRemovalListener
        extends AnimatorListenerAdapter {

    public final PersonSwitchListener outerListener;
    public final CollapsiblePersonImageView personImage;
    public final CoreButton button, button1;

    public ViewRemovalListener(PersonSwitchListener listener,
                        CollapsiblePersonImageView image,
                        CoreButton primaryButton,
                        CoreButton secondaryButton) {
        outerListener = listener;
        personImage = image;
        button = primaryButton;
        button1 = secondaryButton;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Binding first means the real views already show the new person when the copies above
        // them are removed.
        outerListener.headerView.bindPerson(outerListener.person);
        ((ViewGroup)personImage.getParent()).removeView(personImage);
        ((ViewGroup)button.getParent()).removeView(button);
        // button1 is null when no secondary copy was made.
        if(button1 != null)
            ((ViewGroup)button1.getParent()).removeView(button1);
        //Make sure the front facing view refocuses to the logo.
        outerListener.headerView.focusLogo();
    }
}
