/*
 * Wraps the reschedule availability search parameters in one params object for Jackson, which
 * skips unknown JSON properties instead of failing.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AvailableApptsRescheduleJson implements Serializable {

    public static final long serialVersionUID = 1L;

    public AvailableApptsRescheduleParamsJson params;
    
    /**
     * Jackson calls this no-argument constructor first, then replaces params only if the JSON
     * carries that key; otherwise the eagerly built empty instance stays.
     */
    public AvailableApptsRescheduleJson(){
        params = new AvailableApptsRescheduleParamsJson();
    }

    /**
     * @return the params
     */
    public AvailableApptsRescheduleParamsJson getParams() {
        return params;
    }

    /**
     * @param params the params to set
     */
    public void setParams(AvailableApptsRescheduleParamsJson params) {
        this.params = params;
    }
    
}
