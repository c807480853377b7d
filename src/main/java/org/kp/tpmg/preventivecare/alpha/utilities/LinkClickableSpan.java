package org.kp.tpmg.preventivecare.alpha.utilities;

import android.view.View;
import android.text.style.ClickableSpan;

/**
 * A link in a text: a tap hands the link's text to the click interface.
 */
public class LinkClickableSpan extends ClickableSpan {

    public String text;
    public LinkClickInterface clickInterface;

    @Override
    public void onClick(View widget) {
        if (clickInterface != null) {
            clickInterface.onLinkClicked(text);
        }
    }
}
