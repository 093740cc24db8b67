/*
 * Shows the privacy policy in a web view: the inflated layout itself is the WebView, which loads a
 * fixed page with JavaScript enabled and becomes the fragment's root view.
 */
package ro.solvodor.mandarinmobiledelivery.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.fragment.app.Fragment

import ro.solvodor.mandarinmobiledelivery.R

class PrivacyPolicyFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cast throws if the layout's root is not a WebView.
        val webView =
            inflater.inflate(R.layout.fragment_privacy_policy, container, false) as WebView
        webView.settings.javaScriptEnabled = true
        webView.loadUrl("https://delivery-app.example/privacy-policy-delivery")
        return webView
    }
}
