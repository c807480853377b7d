/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's BOJavaHelper calls.
 */
package us.zoom.component.sdk.meetingsdk.api.bo

interface BOJavaHelper
