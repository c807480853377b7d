package com.belrozo.videobox.sdk;

/** The meeting panels whose look an SDK host app may customize. */
public enum SDKDimensionUIType {
    SDK_DIMENSION_UI_TYPE_AI_COMPANION_PANEL
}
