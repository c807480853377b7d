package org.kp.tpmg.ttg.pexipsdk.common.service.models;

/**
 * The result of a token refresh answer (RefreshTokenResponse). Nothing reads its fields yet, so it
 * holds none; Gson fills an empty object for the answer's result key.
 */
public class RefreshResult {
}
