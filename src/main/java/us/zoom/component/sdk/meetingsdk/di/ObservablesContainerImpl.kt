package us.zoom.component.sdk.meetingsdk.di

import us.zoom.component.sdk.meetingsdk.api.container.ObservablesContainer

/**
 * The meeting SDK's sinks that the app observes.
 */
class ObservablesContainerImpl : ObservablesContainer
