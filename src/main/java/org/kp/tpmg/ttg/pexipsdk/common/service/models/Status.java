package org.kp.tpmg.ttg.pexipsdk.common.service.models;

/**
 * Declaration order fixes each constant's ordinal, so reorder only if nothing relies on ordinal().
 */
public enum Status {
    /**
     * Indicates successful API response.
     */
    SUCCESS,
    /**
     * Indicates error in API response.
     */
    ERROR,
    /**
     * Indicates that the related API request is in progress.
     */
    LOADING
}
