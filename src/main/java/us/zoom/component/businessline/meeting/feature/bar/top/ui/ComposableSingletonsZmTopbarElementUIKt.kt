/*
 * Holds four stored composable lambdas, each rendering one top-bar element from this package with
 * fixed inputs inside a container painted with the same background color. None takes parameters or
 * keeps state, and every click handler is an empty lambda, so tapping anything does nothing. Each
 * lambda is built once when the object initializes and can be invoked from any composable scope.
 */
package us.zoom.component.businessline.meeting.feature.bar.top.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import us.zoom.component.businessline.meeting.feature.bar.top.data.ZmTopbarItem
import us.zoom.videomeetings.R

object ComposableSingletonsZmTopbarElementUIKt {
  @JvmField
  val lambda1: @Composable () -> Unit = {
    Box(
      modifier = Modifier.background(color = Color(4280032286)),
      contentAlignment = Alignment.TopStart
    ) {
      // Shows the title button with the encryption icon and the app-name string as its tooltip.
      showTitleButton(
        icon = R.drawable.icon_topbar_encryption_gcm,
        toolTip = R.string.zm_app_name,
        onClick = {  }
      )
    }
  }

  @JvmField
  val lambda2: @Composable () -> Unit = {
    Box(
      modifier = Modifier.background(color = Color(4280032286)),
      contentAlignment = Alignment.TopStart
    ) {
      // Every argument is a fixed literal, and the content text embeds an HTML anchor tag inside
      // the sentence.
      showMeetingInfoPanel(
        meetingNo = "My Personal Meeting Room",
        meetingId = "999 888 9988",
        hostName = "Alex Morgan",
        passcode = "1234",
        link = "https://meeting.example/my/alex",
        container = "5",
        callInNumber = "480346",
        security = "Enhanced",
        youTubeLive = "On",
        content = "You are connected to the Example global network via a data center in the United States.(<a href=\"https://terms.example/en/terms/\">Learn more</a>)"
      )
    }
  }

  @JvmField
  val lambda3: @Composable () -> Unit = {
    Row(
      modifier = Modifier.background(color = Color(4280032286)),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    ) {
      // The same icon is drawn twice side by side, differing only in the boolean third argument,
      // so both states of that flag appear together; the last argument is an empty string.
      showTopbarButton(
        R.drawable.icon_topbar_switch_camera,
        {  },
        true,
        ""
      )
      showTopbarButton(
        R.drawable.icon_topbar_switch_camera,
        {  },
        false,
        ""
      )
    }
  }

  @JvmField
  val lambda4: @Composable () -> Unit = {
    Box(
      modifier = Modifier.fillMaxWidth().wrapContentHeight().background(color = Color(4280032286)),
      contentAlignment = Alignment.TopStart
    ) {
      // The outer Box fills the width and wraps its height, and floatingTopBar also fills the
      // width inside it.
      floatingTopBar(
        modifier = Modifier.fillMaxWidth(),
        title = R.string.zm_app_name,
        icon = R.drawable.icon_topbar_encryption_gcm,
        onBackClick = {  },
        onCameraSwitch = {  },
        barItemFirst = arrayListOf<ZmTopbarItem>().apply {
          // The first group holds a single enabled back item.
          add(ZmTopbarItem(
            onClick = {  },
            icon = R.drawable.icon_topbar_back,
            enabled = true
          ))
        },
        barItemSecond = arrayListOf<ZmTopbarItem>().apply {
          // The second group holds three enabled items, added in this order: speaker, camera
          // switch and gallery layout.
          add(ZmTopbarItem(
            onClick = {  },
            icon = R.drawable.icon_topbar_sound_speaker,
            enabled = true
          ))
          add(ZmTopbarItem(
            onClick = {  },
            icon = R.drawable.icon_topbar_switch_camera,
            enabled = true
          ))
          add(ZmTopbarItem(
            onClick = {  },
            icon = R.drawable.icon_topbar_layout_gallery,
            enabled = true
          ))
        }
      )
    }
  }
}
