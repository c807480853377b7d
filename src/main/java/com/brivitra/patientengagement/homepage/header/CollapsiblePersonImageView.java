/*
 * Shows a person's image in the homepage header with header-specific padding: the one-argument
 * setPerson always forwards to the two-argument overload, passing the padding LayoutUtils computes
 * from this view's context, while the constructors only pass through to the superclass.
 */
package com.brivitra.patientengagement.homepage.header;

import android.content.Context;
import android.util.AttributeSet;

import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.ui.PersonImageView;
import com.brivitra.patientengagement.homepage.LayoutUtils;

/**
 * PersonImageView whose setPerson applies the homepage header's padding.
 */
public class CollapsiblePersonImageView extends PersonImageView {
    public CollapsiblePersonImageView(Context context) {
        super(context);
    }

    public CollapsiblePersonImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollapsiblePersonImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The padding is looked up from the view's context on every call rather than stored in a
     * field, so each new person is laid out with the value current at that moment.
     */
    public void setPerson(Person person) {
        setPerson(person, LayoutUtils.getPersonImagePadding(getContext()));
    }
}
