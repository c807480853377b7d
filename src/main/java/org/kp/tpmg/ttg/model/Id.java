package org.kp.tpmg.ttg.model;

import e.e.d.x.Exposed;

/**
 * An identifier of an order or a prescriber, with the kind of identifier it is.
 */
public class Id {
    @Exposed
    public String id;
    @Exposed
    public String type;
}
