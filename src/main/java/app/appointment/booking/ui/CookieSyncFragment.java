/*
 * Copies every cookie held by the secure web view model into the platform CookieManager, and
 * onActivityCreated does this before handing off to the inherited setup. For each cookie, a URL is
 * built from its domain and a name=value header from its name and its UTF-8 URL-encoded value. The
 * three public fields keep the last cookie processed.
 */
package app.appointment.booking.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;

import java.net.URLEncoder;
import java.util.List;

import app.common.util.Logger;

import org.kp.tpmg.preventivecare.alpha.model.TTGCookie;
import org.kp.tpmg.preventivecare.alpha.model.TTGSecureWebViewModel;

public class CookieSyncFragment extends WebViewFragment {
	public String cookieHeader;
	public TTGCookie currentCookie;
	public String cookieUrl;

	public final void setCookies() {
		try {
			CookieManager cookieManager = CookieManager.getInstance();
			List<TTGCookie> cookieList = ((TTGSecureWebViewModel) webViewModel)
					.getCookies();
			for (int index = 0; index < cookieList.size(); index++) {
				currentCookie = cookieList.get(index);
				// A null cookie, domain or value is skipped, so cookies after it in the
				// list are still set.
				if(currentCookie == null || currentCookie.getDomain() == null || currentCookie.getValue() == null)
					continue;
				
				if(currentCookie.getDomain().startsWith("https://") || currentCookie.getDomain().startsWith("http://"))
					cookieUrl = currentCookie.getDomain();
				else
					cookieUrl = "https://" + currentCookie.getDomain();
				
				cookieHeader = currentCookie.getName() + "="
						+ URLEncoder.encode(currentCookie.getValue(), "utf-8");
				
				cookieManager.setAcceptCookie(true);
				cookieManager.setCookie(cookieUrl,
						cookieHeader);
				cookieManager.flush();
			}
		} catch (Exception e) {
			// Any exception, such as a model of another type failing the cast, ends the loop, so
			// later cookies are not set.
			Logger.exception(e.getMessage());
		}

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		setCookies();
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}
}
