package com.elvera.azil.ui.webview.view

import android.os.Bundle
import com.elvera.azil.R
import kotlinx.android.synthetic.main.activity_web_view.*
import unnamed.BaseActivity

/** Shows one of the shelter's web pages: "web_view_type" 1 is the privacy policy, 2 the terms. */
class WebViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        // Any value other than 2 loads the privacy policy. That includes a missing extra, which
        // defaults to 1.
        val page = if (intent.getIntExtra("web_view_type", 1) == 2) R.string.terms_url else R.string.privacy_policy_url
        webView.loadUrl(getString(page))
    }
}
