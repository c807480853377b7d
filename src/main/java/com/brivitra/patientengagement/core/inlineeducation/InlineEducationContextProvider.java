package com.brivitra.patientengagement.core.inlineeducation;

import com.brivitra.patientengagement.core.session.Patient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Defines the behavior for a class that provide information about what types of inline education are available.
 */
public class InlineEducationContextProvider {
    /**
     * Created lazily on first access. resetContextState drops it, so the next access starts over
     * with an empty map.
     */
    public static InlineEducationContextProvider instance;
    public Map<String, InlineEducationType> availableContexts;

    private InlineEducationContextProvider(){
        availableContexts = new HashMap<>();
    }

    /**
     * Singleton access to an instance of the InlineEducationContextProvider.
     * @return An instance of the InlineEducationContextProvider.
     */
    public static InlineEducationContextProvider getInlineEducationContextProviderInstance(){
        if (instance == null){
            instance = new InlineEducationContextProvider();
        }
        return instance;
    }

    /**
     * Checks if an inline education context is supported by the system.
     * @param inlineEducationType The context that is being check is supported.
     * @return Whether the context is supported
     */
    public boolean isContextAvailable(InlineEducationType inlineEducationType) {
        // Keys are the strings exactly as received. A type matches only when its key equals
        // getStringValue(), e.g. "1" for DIAGNOSES. An entry "01" would parse to DIAGNOSES but be
        // stored under "01" and never match.
        return availableContexts.size() > 0 && availableContexts.containsKey(inlineEducationType.getStringValue());
    }

    /**
     * Takes a list of stringified InlineEducationType values and stores them as available contexts.
     * Retrieve available contexts by calling isContextAvailable()
     * @param contextList The list of contexts that are available
     */
    public void setAvailableContexts(List<String> contextList){
        // The map is cleared first, so each call replaces the previous set instead of merging into
        // it. A null list leaves it empty. A non-numeric entry makes Integer.valueOf throw
        // NumberFormatException, leaving only the entries before it.
        availableContexts.clear();
        if (contextList == null)
            return;
        for(String type : contextList){
            // Value 3 always resolves to ORP_PROCEDURES, because getEnum returns the first match
            // in declaration order.
            InlineEducationType enumType = InlineEducationType.getEnum(Integer.valueOf(type));
            if (enumType != null)
                availableContexts.put(type, enumType);
        }
    }

    /**
     * Drops the singleton, which discards every stored context.
     */
    public static void resetContextState(){
        if (instance != null)
            instance = null;
    }

    /**
     * Convenience method for checking if a patient has a specific security point for an inline education context
     * @param inlineEducationType The context for which to check for a security point
     * @param patient Patient for which to check security points for
     * @return Whether the patient has the required security point for accessing this inline education context
     */
    public static boolean hasSecurityPointForContext(InlineEducationType inlineEducationType, Patient patient){
        // A null patient gets false for every type. Types with no case here (medications and both
        // procedure types) need no security point and return true. KEYWORD_LAB_RESULTS needs both
        // of its points.
        if (patient == null) return false;
        switch (inlineEducationType){
            case ALLERGIES:
                return patient.hasSecurityPoint("ALLERGYCONTENT");
            case DIAGNOSES:
                return patient.hasSecurityPoint("ICDDETAILS");
            case IMMUNIZATIONS:
                return patient.hasSecurityPoint("IMMUNIZATIONCONTENT");
            case LAB_RESULTS:
                return patient.hasSecurityPoint("LABCPTDETAILS");
            case KEYWORD_DIAGNOSES:
                return patient.hasSecurityPoint("KEYWORDSEARCH");
            case KEYWORD_LAB_RESULTS:
                return patient.hasSecurityPoint("KEYWORDSEARCH") && patient.hasSecurityPoint("LABCPTDETAILS");
        }
        return true;
    }

    /**
     * Every distinct type of reference that leads to an education article
     */
    public enum InlineEducationType {
        DIAGNOSES("LPL", 1),
        MEDICATIONS("ORD", 2),
        ORP_PROCEDURES("ORP", 3),
        EAP_PROCEDURES("EAP", 3),
        LAB_RESULTS("ORD", 4),
        ALLERGIES("LPL", 5),
        IMMUNIZATIONS("LIM", 6),
        KEYWORD_DIAGNOSES("LPL", 7),
        KEYWORD_LAB_RESULTS("ORD", 8);

        private final String _ini;
        private int _value;

        InlineEducationType(String ini, int value){
            _ini = ini;
            _value = value;
        }

        public int getValue(){
            return _value;
        }

        public String getStringValue(){
            return String.valueOf(_value);
        }

        public String getINI(){
            return _ini;
        }

        /**
         * Returns null for an unknown value; setAvailableContexts skips such entries.
         */
        public static InlineEducationType getEnum(int value){
            for(InlineEducationType inlineEducationType : InlineEducationType.values()){
                if (inlineEducationType.getValue() == value)
                    return inlineEducationType;
            }
            return null;
        }
    }
}
