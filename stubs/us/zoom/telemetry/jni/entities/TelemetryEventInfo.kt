/**
 * Stand-in for the native telemetry engine's event details (see TelemetryHelper): the extra
 * details of one usage event; the one caller sends none.
 */
package us.zoom.telemetry.jni.entities

class TelemetryEventInfo
