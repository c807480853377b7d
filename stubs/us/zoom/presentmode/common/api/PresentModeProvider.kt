/**
 * Stand-in for the present-mode module's entry (see PrismVariation): makes one present mode, a
 * renderer that draws nothing, for each share viewer that asks.
 */
package us.zoom.presentmode.common.api

class PresentModeProvider {
    fun createPresentMode(): PrismVariation = PrismVariation()
}
