/*
 * Holds allergy descriptions grouped under string keys and flattens them into plain string lists,
 * either for every key at once or for one key matched without regard to case.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Allergies implements Serializable {

    @SerializedName("allergies")
    private Map<String, List<Allergy>> allergiesMap;

    /**
     * Builds a new map with the same keys, reducing each list to its allergyDesc strings in order;
     * for example {A: [desc x, desc y]} becomes {A: [x, y]}. It expects allergiesMap to be set.
     */
    public Map<String,List<String>> getAllergiesForDatabaseInsertion(){
        Map<String,List<String>> allergyForDatabaseInsertion=new HashMap<>();
        getAllergiesMap().entrySet().forEach(allergy->{
            List<String> stringList=new ArrayList<>();
            allergy.getValue().forEach(number->{
                stringList.add(number.getAllergyDesc());
            });
            allergyForDatabaseInsertion.put(allergy.getKey(),stringList);
        });
        return allergyForDatabaseInsertion;
    }

    public List<String> getAllergiesForMrn(String mrn){
        List<String> allergiesforMrn=new ArrayList<>();
        getAllergiesMap().entrySet().forEach(allergy->{

            // With equalsIgnoreCase, keys that differ only in case all match, so their
            // descriptions are joined in map iteration order, and a null mrn matches nothing.
            if(allergy.getKey().equalsIgnoreCase(mrn)) {

                allergy.getValue().forEach(number -> {
                    allergiesforMrn.add(number.getAllergyDesc());
                });
            }
        });
        return allergiesforMrn;
    }

    public Map<String, List<Allergy>> getAllergiesMap() {
        return allergiesMap;
    }

    public void setAllergiesMap(Map<String, List<Allergy>> allergiesMap) {
        this.allergiesMap = allergiesMap;
    }

}
