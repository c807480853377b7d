package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.Expose;

/**
 * The identifier of a medicine in the system it comes from.
 */
public class SourceSystemId {
    @Expose
    public String id;
    @Expose
    public String type;
}
