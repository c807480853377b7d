/*
 * Adapts a NowContextID to the ItemFeedTheme interface. The constructor resolves the context name
 * once, and every getter passes straight through to that id.
 */
package com.brivitra.patientengagement.mychartnow.models;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.brivitra.patientengagement.core.component.IMyChartNowComponentAPI;

/**
 * How the home feed's MyChart Now item looks in a context (a NowContextID code): its context's
 * item-feed icons, images and header colors; an unknown code looks like no context.
 */
public class MyChartNowItemFeedTheme implements IMyChartNowComponentAPI.ItemFeedTheme {
    /**
     * Never null: set once in the constructor, with None used when the name cannot be resolved.
     */
    private final NowContextID _contextID;

    public MyChartNowItemFeedTheme(String contextName) {
        // Passing null or an unmatched name relies on getValueFromString returning null, which
        // then selects None.
        NowContextID contextID = NowContextID.getValueFromString(contextName);
        _contextID = contextID == null ? NowContextID.None : contextID;
    }

    @Override
    public int getLocationIcon() {
        return _contextID.getItemFeedLocationIcon();
    }

    @Override
    public int getStartDateIcon() {
        // The start and end date icons and the header background color call the NowContextID
        // methods without the ItemFeed prefix. The other getters use the item-feed variants.
        return _contextID.getStartDateIcon();
    }

    @Override
    public int getStartBackgroundImage() {
        return _contextID.getItemFeedStartBackgroundImage();
    }

    @Override
    public int getEndDateIcon() {
        return _contextID.getEndDateIcon();
    }

    @Override
    public int getEndBackgroundImage() {
        return _contextID.getItemFeedEndBackgroundImage();
    }

    @Override
    public int getHeaderBackgroundColor(Context context) {
        return _contextID.getHeaderBackgroundColor(context);
    }

    @Override
    public int getHeaderTextColor(Context context) {
        return _contextID.getItemFeedHeaderTextColor(context);
    }

    @Override
    public Drawable getHeaderBackgroundImage(Context context) {
        return _contextID.getItemFeedHeaderBackgroundImage(context);
    }
}
