/*
 * Outcome of a check: not needed, failed, or succeeded.
 */
package com.belrozo.videobox.push.handle

enum class CheckResult { NO_NEED_CHECK, CHECK_FAILED, CHECK_SUCCESS }
