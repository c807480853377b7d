/*
 * Carries one mutable Boolean flag, isTerminated, which stays false until a caller sets it.
 */
package org.kp.tpmg.ttg.p2c.models

class TerminateSlotsAPIWrapper {

    var isTerminated: Boolean = false

}
