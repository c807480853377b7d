package com.belrozo.videobox.billing.webview
