package com.brivitra.patientengagement.core.inlineeducation;

/**
 * A record that inline education can be shown for (a procedure, a medication, an immunization):
 * the kind of education, the ID the server looks it up by, and the term to search for instead.
 */
public interface InlineEducationSource {

    InlineEducationContextProvider.InlineEducationType getInlineEducationContext();

    String getInlineEducationContextID();

    String getInlineEducationSearchTerm();

    boolean hasEducationSource();
}
