package com.brivitra.patientengagement.homepage.menu;

import android.content.Context;

import com.brivitra.patientengagement.core.images.ImageSource;

/**
 * A feature that the home page's menus, quick links and feed actions offer: what it is called,
 * its icon, the words a search finds it by, and the URI that launches it.
 */
public interface MenuFeature {

    String getId();

    CharSequence getDisplayText();

    String[] getSynonyms();

    ImageSource getIcon(Context context);

    String getLaunchUri();
}
