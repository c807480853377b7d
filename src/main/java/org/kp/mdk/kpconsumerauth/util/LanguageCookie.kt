package org.kp.mdk.kpconsumerauth.util

import android.util.Patterns
import android.webkit.CookieManager
import android.webkit.URLUtil
import java.util.Locale

/** Name of the cookie that tells the sign-in web pages the language to show. */
private const val LANGUAGE_COOKIE = "lang"

/**
 * True when the web view's cookies for this URL don't carry the device language.
 */
fun String.isLangCookieIncorrect(): Boolean {
    val cookies = CookieManager.getInstance().getCookie(this) ?: return true
    val expected = "$LANGUAGE_COOKIE=${Locale.getDefault().language}"
    return cookies.split(";").none { it.trim() == expected }
}

/**
 * Sets the language cookie for this URL in the web view's cookies.
 */
fun String.setLanguageCookie(language: String) {
    CookieManager.getInstance().setCookie(this, "$LANGUAGE_COOKIE=$language")
}

/**
 * True for a well-formed http(s) web address.
 */
fun String.isValidUrl(): Boolean = URLUtil.isNetworkUrl(this) && Patterns.WEB_URL.matcher(this).matches()
