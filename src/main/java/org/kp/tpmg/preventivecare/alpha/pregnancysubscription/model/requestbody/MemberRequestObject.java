package org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.requestbody;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable member name of a subscribe request: first and last name, both checked non-null at
 * construction.
 */
public final class MemberRequestObject {

    public final String firstName;
    public final String lastName;

    public MemberRequestObject(String firstName, String lastName) {
        Intrinsics.checkParameterIsNotNull(firstName, "firstName");
        Intrinsics.checkParameterIsNotNull(lastName, "lastName");
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }
}
