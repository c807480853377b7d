package org.kp.tpmg.ttg.model;

import e.e.d.x.Exposed;

/**
 * The identifier of a medicine in the system it comes from.
 */
public class SourceSystemId {
    @Exposed
    public String id;
    @Exposed
    public String type;
}
