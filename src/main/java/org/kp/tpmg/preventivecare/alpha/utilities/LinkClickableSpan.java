package org.kp.tpmg.preventivecare.alpha.utilities;

import android.view.View;
import android.text.style.ClickableSpan;

/**
 * A link in a text: a tap hands the link's text to the click interface.
 */
public class LinkClickableSpan extends ClickableSpan {

    private String text;
    private LinkClickInterface clickInterface;

    public void setText(String text) {
        this.text = text;
    }

    public void setClickInterface(LinkClickInterface clickInterface) {
        this.clickInterface = clickInterface;
    }

    @Override
    public void onClick(View widget) {
        if (clickInterface != null) {
            clickInterface.onLinkClicked(text);
        }
    }
}
