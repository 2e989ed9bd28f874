/*
 * Shows a web page in a fragment: onAttach fills shopConfig if it is still unset, onCreateView
 * builds the web view with JavaScript and zoom and wires its two clients and a progress bar, and
 * onViewCreated loads the URL passed under "key_url". The title is set twice, and the checkout
 * title set last replaces the item-details title.
 */
package app.webview;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;

import storefront.ClientConfig;

import com.fentazo.auctions.ProgressChromeClient;
import com.fentazo.auctions.databinding.FragmentRetailWebviewBinding;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Shows the retail checkout page in a web view.
 */
public class RetailWebViewFragment extends BaseFragment {

   public WebView mWebView;
   public final static int DEFAULT_STATE = 0;
   /**
    * Keeps a value set before attach; otherwise onAttach copies it from the application's shop.
    */
   public ClientConfig shopConfig;

   public ProgressBar mProgressBar;

   public RetailWebViewFragment() {
      // Required empty public constructor
   }

   @Override
   public final String getAnalyticsScreenName() {
      return null;
   }

   /**
    * Both clients are built with the fragment and hold it from construction on.
    */
   public final MessagingServiceType webViewClient = new MessagingServiceType(this);
   public final ProgressChromeClient webChromeClient = new ProgressChromeClient(1, this);

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      if (shopConfig == null) {
         shopConfig = getBaseApplication().getShop().config;
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      FragmentRetailWebviewBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_retail_webview, container, false, null);
      getSupportActionBar().setTitle(R.string.item_details);
      mWebView = binding.webView;
      mWebView.getSettings().setJavaScriptEnabled(true);
      mWebView.getSettings().setBuiltInZoomControls(true);
      // Pinch zoom stays on while the on-screen zoom buttons are hidden.
      mWebView.getSettings().setDisplayZoomControls(false);
      mWebView.setWebChromeClient(webChromeClient);
      mWebView.setWebViewClient(this.webViewClient);
      mProgressBar = binding.loader;
      // With a maximum of 100, a progress value of 50 fills half the bar.
      mProgressBar.setMax(100);
      return binding.getRoot();
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);

      getSupportActionBar().setTitle(R.string.checkout);
      // A missing "key_url" entry yields null, and missing arguments make getArguments return
      // null.
      String requestedUrl = getArguments().getString("key_url");
      mWebView.loadUrl(requestedUrl);
   }
}
