package com.brilavo.mdo.epicmychart.utils

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.brilavo.mdo.epicmychart.ui.EpicMyChartActivity
import com.brilavo.mdo.epicmychart.ui.EpicMyChartViewModel

private const val PROXY_LIST_ROUTE = "proxyList"

/**
 * The MyChart screen's navigation. Its first page lists the people the member may act for; with
 * nobody to list, the screen tells the member that no MyChart account is available and closes.
 */
@Composable
fun MDOMyChartNavigationComponent(
    viewModel: EpicMyChartViewModel,
    navController: NavHostController,
    resourceMap: Map<String, String>
) {
    NavHost(navController = navController, startDestination = PROXY_LIST_ROUTE) {
        composable(PROXY_LIST_ROUTE) {
            val people = viewModel.myChartProxyList.collectAsState().value
            val activity = LocalContext.current as? EpicMyChartActivity
            if (people.isEmpty()) {
                LaunchedEffect(Unit) { activity?.showNoProxyAlert() }
            } else {
                Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
                    people.forEach { person ->
                        Text(text = person.nickname.orEmpty(), modifier = Modifier.padding(vertical = 8.dp))
                    }
                }
            }
        }
    }
}
