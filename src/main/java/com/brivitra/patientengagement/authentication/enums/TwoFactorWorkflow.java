package com.brivitra.patientengagement.authentication.enums;

/**
 * Which two-factor workflow a screen or request is for: the second step of a sign-in, turning
 * two-factor authentication on or off in the account settings, or none known.
 */
public enum TwoFactorWorkflow {
    UNKNOWN,
    LOGIN,
    OPT_IN,
    OPT_OUT
}
