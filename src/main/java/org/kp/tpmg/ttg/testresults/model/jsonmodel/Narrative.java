/*
 * Declares an empty class with no fields, so Gson maps nothing into it.
 */
package org.kp.tpmg.ttg.testresults.model.jsonmodel;

public class Narrative {
}
