/*
 * A URL span that keeps the parent's link styling but turns underlining off.
 */
package org.kp.tpmg.preventivecare.alpha.utilities;

import android.text.TextPaint;
import android.text.style.URLSpan;

public class URLSpanWithoutUnderline extends URLSpan {
	public URLSpanWithoutUnderline(String url) {
		super(url);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		ds.setUnderlineText(false);
	}

}
