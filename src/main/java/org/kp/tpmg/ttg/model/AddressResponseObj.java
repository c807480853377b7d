/*
 * Gson wrapper whose one field binds the "personResponse" JSON key, so person data sits one level
 * below the response root and is null when that key is missing.
 */
package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.SerializedName;

public class AddressResponseObj {
    @SerializedName("personResponse")
    public PersonResponse personResponse;

    /**
     *
     * @return
     * The personResponse
     */
    public PersonResponse getPersonResponse() {
        return personResponse;
    }

    /**
     *
     * @param personResponse
     * The personResponse
     */
    public void setPersonResponse(PersonResponse personResponse) {
        this.personResponse = personResponse;
    }
}
