package com.brivitra.patientengagement.core.search;

import java.util.ArrayList;

/**
 * Something the organization search can find: the words it is found by.
 */
public interface SearchProvider {

    ArrayList<String> getSearchTerms();
}
