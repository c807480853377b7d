package com.belrozo.videobox.conference.viewmodel.model;

/**
 * The layout of the shown share: the bottom margin its labels keep (0 unless the layout sets one;
 * nothing in the build sets one).
 */
public class ShareLayoutState {

    private int bottomMargin;

    public int getBottomMargin() {
        return bottomMargin;
    }
}
