package us.zoom.component.sdk.meetingsdk.di

import us.zoom.component.sdk.meetingsdk.api.container.InjectablesContainer

/**
 * The meeting SDK's sinks that take the app's implementations.
 */
class InjectablesContainerImpl : InjectablesContainer
