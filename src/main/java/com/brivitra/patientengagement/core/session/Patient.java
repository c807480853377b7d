package com.brivitra.patientengagement.core.session;

/**
 * A patient whose record the signed-in user can see: the user's own or a proxy subject's.
 */
public interface Patient extends Person {
}
