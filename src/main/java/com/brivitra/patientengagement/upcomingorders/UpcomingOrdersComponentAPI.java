package com.brivitra.patientengagement.upcomingorders;

import com.brivitra.patientengagement.core.component.ComponentApiBase;

/**
 * The upcoming-orders component, registered under ComponentAPIKey.UpcomingOrders when the library starts.
 * Nothing asks it for anything yet.
 */
public class UpcomingOrdersComponentAPI implements ComponentApiBase {
}
