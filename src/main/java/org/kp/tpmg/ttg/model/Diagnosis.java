/*
 * Diagnosis is its own Gson JsonDeserializer: deserialize builds a fresh Diagnosis from a JSON
 * object by reading "description" and then "codes". A single code object fills code and leaves
 * codesList null, while any other form fills codesList and leaves code null, so readers must check
 * both getters.
 */
package org.kp.tpmg.ttg.model;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;

import java.lang.reflect.Type;
import java.util.List;

public class Diagnosis implements JsonDeserializer<Diagnosis>{
    @Expose
    public String description;
    // For multiple diagnosis
    public List<Code> codesList = null;
    //for Single Diagnosis
    public Code code=null;



    public Code getCode() {
        return code;
    }

    public List<Code> getCodesList() {
        return codesList;
    }

    public String getDescription() {
        return description;
    }

    public void setCode(Code code) {
        this.code = code;
    }

    public void setCodesList(List<Code> codesList) {
        this.codesList = codesList;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public Diagnosis deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject diagnosisObject = json.getAsJsonObject();
        // A new default Gson parses the parts, so settings on the calling Gson, such as
        // Expose-only filtering, do not apply here.
        Gson gson = new GsonBuilder().create();
        Diagnosis diagnosis = new Diagnosis();
        diagnosis.description = gson.fromJson(diagnosisObject.get("description"), String.class);

        // "codes" holds either a single code object or a list of codes
        JsonElement codeObj = diagnosisObject.get("codes");
        // Requires a "codes" key: if it is absent, codeObj is null and this call throws.
        if (codeObj.isJsonObject()) {
            diagnosis.code=gson.fromJson(codeObj, Code.class);
        } else {
            // The anonymous TypeToken subclass keeps List<Code> at runtime so elements are built
            // as Code objects.
            diagnosis.codesList = gson.fromJson(codeObj, new TypeToken<List<Code>>() {
            }.getType());
        }

        return diagnosis;
    }
}
