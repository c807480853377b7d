/*
 * Holds the display name sent in a token request, kept in a public field with a getter and a
 * setter.
 */
package org.kp.tpmg.ttg.pexipsdk.common.service.models;

import kotlin.jvm.internal.Intrinsics;

/**
 * Representation of request for Pexip Token api
 *
 */
public final class TokenRequest {

    public String display_name;

    public TokenRequest(String display_name) {
        // Throws at once on null and names the parameter. The setter checks the same way, but
        // direct writes to the public field skip the check.
        Intrinsics.checkParameterIsNotNull(display_name, "display_name");
        this.display_name = display_name;
    }

    public final String getDisplay_name() {
        return this.display_name;
    }

    public final void setDisplay_name(String display_name) {
        Intrinsics.checkParameterIsNotNull(display_name, "<set-?>");
        this.display_name = display_name;
    }
}
