package org.kp.tpmg.ttg.views.payment.model;

import java.io.Serializable;

/**
 * A checking account saved in the member's payment profile.
 */
public class Check implements Serializable {
}
