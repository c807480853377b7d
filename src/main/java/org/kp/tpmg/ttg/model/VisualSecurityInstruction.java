/*
 * Pairs an instruction string with an objectPath string, both exposed to Gson under their field
 * names. Prescriptions keeps a list of these under the key "VisualSecurityInstructions".
 */
package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.Expose;

public class VisualSecurityInstruction {

    @Expose
    public String instruction;
    /**
     * Neither field is checked, and either may be null when its key is missing.
     */
    @Expose
    public String objectPath;

    /**
     * @return
     *     The instruction
     */
    public String getInstruction() {
        return instruction;
    }

    /**
     * @param instruction
     *     The instruction
     */
    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    /**
     * @return
     *     The objectPath
     */
    public String getObjectPath() {
        return objectPath;
    }

    /**
     * @param objectPath
     *     The objectPath
     */
    public void setObjectPath(String objectPath) {
        this.objectPath = objectPath;
    }

}
