package com.brivitra.patientengagement.homepage;

import android.content.Context;

import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.homepage.menu.MenuFeature;

/**
 * Takes a feature chosen on the home page (a menu entry, a feed button's post, patient switch or
 * reload) and carries it out for the person it was chosen for.
 */
public interface MenuActionHandler {
    void handleMenuAction(Context context, Person currentPerson, MenuFeature menuFeature);
}
