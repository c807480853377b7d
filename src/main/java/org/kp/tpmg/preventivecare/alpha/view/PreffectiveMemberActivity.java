/*
 * Shows a notice for pre-effective members with a header, a description, a button that opens a
 * configured URL in an external browser, and a close button. The layout is bound through data
 * binding, and the status bar is tinted on Lollipop and later. The activity finishes itself in
 * onStop, so it does not stay in the back stack once it is covered or the app goes to the
 * background.
 */
package org.kp.tpmg.preventivecare.alpha.view;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.common.util.AppUtils;
import app.pregnancy.binding.HeaderCardBinding;

import org.kp.tpmg.preventivecare.R;

public class PreffectiveMemberActivity extends AppCompatActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		final HeaderCardBinding binding = DataBindingUtil.setContentView(this, R.layout.preffective_member_layout);
		// setStatusBarColor exists only from Lollipop onward. The translucent-status flag must be
		// cleared and system bar backgrounds drawn for the color to show.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			final Window window = getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(ContextCompat.getColor(this, R.color.color_preffective));
		}

		Typeface sBoldFont = AppUtils.setFontStyle(this,
			"Roboto-Bold.ttf");
		Typeface sMediumFont = AppUtils.setFontStyle(this,
			"Roboto-Medium.ttf");
		Typeface sRegularFont = AppUtils.setFontStyle(this,
			"Roboto-Regular.ttf");
		// Fonts are applied only if all three loaded. If any is null, every view keeps its default
		// typeface.
		if (sRegularFont != null && sMediumFont != null && sBoldFont != null) {
				binding.description.setTypeface(sRegularFont);
				binding.header.setTypeface(sMediumFont);
				binding.visitKP.setTypeface(sBoldFont);
			}
		binding.visitKP.setOnClickListener((v) -> {
				AppUtils.loadExternalBrowser(PreffectiveMemberActivity.this, getString(R.string.pre_effective_url), "");
			});
		binding.closeButton.setOnClickListener((v) -> {
				this.finish();
			});
	}
	@Override
	public void onStop() {
		super.onStop();
		// Because of this, returning from the browser opened by visitKP lands on the previous
		// screen rather than this one.
		this.finish();
	}


}
