/*
 * Stand-in for the Dynatrace agent: a0 is the obfuscated name under which callers meet the web
 * request timing (see WebRequestTiming).
 */
package com.dynatrace.android.agent

typealias a0 = WebRequestTiming
