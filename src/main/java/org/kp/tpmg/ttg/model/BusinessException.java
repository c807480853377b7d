package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.Expose;

/**
 * A business rule the prescription broke, as the server reports it.
 */
public class BusinessException {
    @Expose
    public String code;
    @Expose
    public String description;
}
