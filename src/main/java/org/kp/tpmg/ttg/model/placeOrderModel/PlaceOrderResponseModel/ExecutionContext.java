package org.kp.tpmg.ttg.model.placeOrderModel.PlaceOrderResponseModel;

/**
 * One entry of a place-order reply's execution context list: its severity, code, description and
 * type.
 */
public class ExecutionContext {
    public String severity;
    public String code;
    public String description;
    public String type;

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setType(String type) {
        this.type = type;
    }
}
