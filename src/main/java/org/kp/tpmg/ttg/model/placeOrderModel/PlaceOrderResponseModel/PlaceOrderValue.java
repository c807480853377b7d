/*
 * Holds the body found under "PlaceOrder". Gson fills the raw "executionContext" value and the
 * "out" object. The JSONObject form of the execution context, the list of ExecutionContext entries
 * and the partial-order flag carry no annotations. Nothing here derives them, so they stay null or
 * false until a caller assigns them.
 */
package org.kp.tpmg.ttg.model.placeOrderModel.PlaceOrderResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.json.JSONObject;

public class PlaceOrderValue {

    @SerializedName("executionContext")
    @Expose
    public java.lang.Object executionContext = null;
    public JSONObject executionContextJson ;

    @SerializedName("out")
    @Expose
    public Out out;

    public boolean isPartialOrder;

    public List<ExecutionContext> execContextList;

    public List<ExecutionContext> getExecContextList() {
        return execContextList;
    }

    public java.lang.Object getExecutionContext() {
        return executionContext;
    }

    public JSONObject getExecutionContextJson() {
        return executionContextJson;
    }

    public Out getOut() {
        return out;
    }

    public boolean isPartialOrder() {
        return isPartialOrder;
    }

    public void setExecContextList(List<ExecutionContext> execContextList) {
        this.execContextList = execContextList;
    }

    public void setExecutionContext(Object executionContext) {
        this.executionContext = executionContext;
    }

    public void setExecutionContextJson(JSONObject executionContextJson) {
        this.executionContextJson = executionContextJson;
    }

    public void setOut(Out out) {
        this.out = out;
    }

    public void setPartialOrder(boolean partialOrder) {
        isPartialOrder = partialOrder;
    }
}
