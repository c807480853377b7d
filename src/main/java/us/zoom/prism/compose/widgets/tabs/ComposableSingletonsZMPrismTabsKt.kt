/*
 * Holds three composable lambdas that each render a demo tab row on the theme background: a fixed
 * row of three tabs, a scrollable row of five, and an aligned scrollable row of six. Each lambda
 * keeps its own remembered selected index, starting at 0, and passes it to the tabs widget. It
 * then stores whatever Int the widget reports through its trailing callback. That write-back is
 * what changes the selection on the next recomposition, and the three lambdas share no state.
 */
package us.zoom.prism.compose.widgets.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import us.zoom.prism.compose.theme.ZMPrismTheme

// Cached composable lambdas, each registered under a fixed key for recomposition.
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsZMPrismTabsKt {

    /**
     * The integer is a fixed key for this lambda instance, and false marks it as not tracked,
     * which fits a body that captures no outside values.
     */
    val lambda1 : Function2<Composer, Int, Unit> = composableLambdaInstance(-662534022, false, @Composable {
            
            // Labels come from a 1-based range, so this gives "Tab 1" to "Tab 3", while the
            // selected index stays 0-based and index 0 highlights "Tab 1".
            val tabs = (1..3).map { "Tab $it" }
            
            // Without remember, every recomposition would reset the selection to 0; the delegated
            // state also makes each write trigger recomposition.
            var selectedTab by remember { mutableStateOf(0) }
            
            
    
            Column(modifier = Modifier
                .background(ZMPrismTheme.colors.background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                
                
                ZMFixedTabs(
                    modifier = Modifier.fillMaxWidth(),
                    variation = PrismVariation.Default,
                    selectedTabIndex = selectedTab,
                    tabs = tabs,
                ) {
                    // Dropping this assignment would leave selectedTab at 0 whatever index the
                    // widget reports.
                    selectedTab = it
                }
                
                
    
            }
            
            
    }) as Function2<Composer, Int, Unit>

    val lambda2 : Function2<Composer, Int, Unit> = composableLambdaInstance(-1764691967, false, @Composable {
            
            // Five labels, so valid selected indices here run from 0 to 4.
            val tabs = (1..5).map { "Tab $it" }
    
            var selectedTab by remember { mutableStateOf(0) }
    
            
    
            Column(modifier = Modifier
                .background(ZMPrismTheme.colors.background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                
                
                ZMScrollableTabs(
                    modifier = Modifier.fillMaxWidth(),
                    variation = PrismVariation.Default,
                    selectedTabIndex = selectedTab,
                    tabs = tabs,
                ) {
                    selectedTab = it
                }
                
                
    
            }
            
            
    }) as Function2<Composer, Int, Unit>

    val lambda3 : Function2<Composer, Int, Unit> = composableLambdaInstance(-702283101, false, @Composable {
            
            // Six labels, so valid selected indices here run from 0 to 5.
            val tabs = (1..6).map { "Tab $it" }
    
            var selectedTab by remember { mutableStateOf(0) }
    
            // This goes to the widget as contentAlignment, while the surrounding Column stays
            // Start-aligned, so only the widget's own content placement is centred.
            val alignment = Alignment.Center
    
            Column(modifier = Modifier
                .background(ZMPrismTheme.colors.background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                
                
                ZMAlignedScrollableTabs(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = alignment,
                    variation = PrismVariation.Default,
                    selectedTabIndex = selectedTab,
                    tabs = tabs,
                ) {
                    // Same write-back as the other two lambdas, and this one's selection is
                    // independent of theirs.
                    selectedTab = it
                }
                
            }
            
    }) as Function2<Composer, Int, Unit>
}
