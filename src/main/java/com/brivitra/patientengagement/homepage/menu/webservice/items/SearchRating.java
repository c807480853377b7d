package com.brivitra.patientengagement.homepage.menu.webservice.items;

/**
 * How well a menu feature matches a search, best first; search results sort by it.
 */
public enum SearchRating {
    EXACT_MATCH,
    NAME_STARTS_WITH,
    SYNONYM_MATCH,
    NAME_CONTAINS
}
