/**
 * Stand-in for the meeting engine's native UI (no engine library is loaded here; no
 * meeting ever runs).
 */
package us.zoom.component.sdk.meetingsdk.jni.uiManagement

import us.zoom.component.sdk.meetingsdk.api.uiManagement.UI

class ZmUINative : UI
