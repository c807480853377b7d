/*
 * Holds a list of ExecutionContext and one Out, tagged with the JsonName values "executionContext"
 * and "out". The accessors drop the m prefix and pass the list reference through uncopied.
 */
package org.kp.tpmg.ttg.model;

import e.e.d.x.JsonName;

import java.util.List;

public class PlaceOrder {
    @JsonName(value = "executionContext")
    public List<ExecutionContext> mExecutionContext;
    @JsonName(value = "out")
    public Out mOut;

    public List<ExecutionContext> getExecutionContext() {
        return mExecutionContext;
    }

    public Out getOut() {
        return mOut;
    }

    public void setExecutionContext(List<ExecutionContext> executionContext) {
        mExecutionContext = executionContext;
    }

    public void setOut(Out out) {
        mOut = out;
    }
}
