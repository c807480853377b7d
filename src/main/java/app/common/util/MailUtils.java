package app.common.util;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;

/**
 * Builds the intent that opens the device's mail app with an address, subject and body filled in.
 */
public class MailUtils {

	/**
	 * An empty address leaves the recipient for the member to fill in. The body may be HTML.
	 */
	public static Intent callMailClient(String toAddress, String subject, String body) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		if (toAddress != null && !toAddress.isEmpty()) {
			intent.putExtra(Intent.EXTRA_EMAIL, new String[] { toAddress });
		}
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(body == null ? "" : body, Html.FROM_HTML_MODE_LEGACY));
		return intent;
	}
}
