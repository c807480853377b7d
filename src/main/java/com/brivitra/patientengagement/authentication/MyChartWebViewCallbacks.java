package com.brivitra.patientengagement.authentication;

import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragmentManager;

/**
 * The callbacks of the two-factor opt-in web page (an epichttp link the page hands the app): the
 * web view's own handling, closing when the page asks.
 */
public class MyChartWebViewCallbacks extends MyChartWebViewFragmentManager {
}
