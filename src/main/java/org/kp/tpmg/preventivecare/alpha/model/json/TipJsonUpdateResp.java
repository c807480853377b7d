/*
 * Jackson wrapper that holds a list of tip update entries.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TipJsonUpdateResp implements Serializable {
    public static final long serialVersionUID = 1L;


   
    /**
     * Read from the key tip and starts as an empty list, so a reply without that key still yields
     * an empty list.
     */
    @JsonProperty("tip")
    public List<TipUpdateJsonObj> tips = new ArrayList<>();
    public List<TipUpdateJsonObj> getTips() {
        return tips;
    }
    public void setTips(List<TipUpdateJsonObj> tips) {
        this.tips = tips;
    }

}
