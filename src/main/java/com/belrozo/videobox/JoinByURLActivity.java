package com.belrozo.videobox;

import us.zoom.uicommon.activity.ZMActivity;

/**
 * The screen a join link opens; the join screen, shown as a dialog over it, finishes it when
 * dismissed.
 */
public class JoinByURLActivity extends ZMActivity {
}
