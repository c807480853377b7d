package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.Expose;

/**
 * An identifier of an order or a prescriber, with the kind of identifier it is.
 */
public class Id {
    @Expose
    public String id;
    @Expose
    public String type;
}
