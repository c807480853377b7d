/*
 * Wraps a list of TipArticleAction objects that Gson reads from the JSON key Action, whose capital
 * A must match the payload.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The warning is silenced because no serialVersionUID is declared.
 */
@SuppressWarnings("serial")
public class Actions implements Serializable {
    @Expose
    @SerializedName("Action")
    public ArrayList<TipArticleAction> actions;

    public ArrayList<TipArticleAction> getActions() {
        return actions;
    }

    public void setActions(ArrayList<TipArticleAction> actions) {
        this.actions = actions;
    }
}
