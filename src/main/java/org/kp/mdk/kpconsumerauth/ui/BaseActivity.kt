package org.kp.mdk.kpconsumerauth.ui

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding

open class BaseActivity : AppCompatActivity() {

    private fun edgeToEdgeSupport() {
        // Let the content draw behind the system bars for edge-to-edge.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Padding goes on the content root, so child layouts stay clear of bars and cutouts
        // without handling insets themselves.
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(android.R.id.content)
        ) { view, windowInsets ->
            val bars = windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat
                    .Type.displayCutout()
            )

            // Apply the system bar and display cutout insets as padding on all four sides.
            view.updatePadding(bars.left, bars.top, bars.right, bars.bottom)

            // Consume the insets so they are not passed down to descendant views.
            WindowInsetsCompat.CONSUMED
        }

    }

    private fun updateNavigationBarColor() {
        val window = window;
        // Light appearance gives dark bar icons, keeping them legible over light content drawn
        // behind the bars.
        val wic = WindowInsetsControllerCompat(window, window.decorView);
        wic.isAppearanceLightNavigationBars = true;
        wic.isAppearanceLightStatusBars = true;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge and light bar icons apply only on API 35 and newer. Older versions keep the
        // default window fitting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            updateNavigationBarColor()
            edgeToEdgeSupport()
        }
    }
}
