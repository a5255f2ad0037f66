/*
 * Hosts a web payment page in an activity. The page URL, order id and pay info come from the
 * launching intent. The page panel is sized to 95% of the display width and 90% of its height.
 * Links with payment-app schemes open in an external app, while a URL matching the success address
 * reports success to the listener and closes the activity. The back-to-game button closes it and
 * asks the server for the order result, and the hardware back key is swallowed.
 */
package com.jalralio.zhifubao.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.jalralio.zhifubao.sdk.WXCallBackListener;
import com.jalralio.zhifubao.sdk.base.Play800SDKBase;
import com.jalralio.zhifubao.sdk.common.Play800SDKHTTP;
import com.jalralio.zhifubao.sdk.model.PayInfo;
import com.jalralio.zhifubao.sdk.utils.Play800LogUtil;

public class Play800PayViewActivity extends Play800SDKBase {
	/**
	 * isPaySuccessUrl compares only the scheme, host, port and path prefix of this address.
	 */
	private static String WXSUCCESSURL = "http://pay.vendor.example/pay/success";
	private String order_id;
	private PayInfo payInfo;
	private WebView mWebView;
	private ProgressBar p8_payview_pb;
	private LinearLayout p8_paywiew_ll;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(getResId(mContext, "layout", "play800_payview_webview"));
		initview();
		initEvent();
	}

	protected void initview() {
		mWebView = (WebView) findViewById(getResId(this, "id", "p8_payview_wv"));
		p8_payview_pb = (ProgressBar) this.findViewById(getResId(this, "id", "p8_payview_pb"));
		p8_paywiew_ll = (LinearLayout) this.findViewById(getResId(this, "id", "p8_paywiew_ll"));

		WindowManager m = getWindowManager();
		Display d = m.getDefaultDisplay();
		// For example, a 1080x1920 display gives a 1026x1728 panel, with the int cast truncating
		// any fraction.
		int width = (int) (d.getWidth() * 0.95);
		int height = (int) (d.getHeight() * 0.9);

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
		params.gravity = Gravity.CENTER;
		p8_paywiew_ll.setLayoutParams(params);


		String pay_url = this.getIntent().getStringExtra("pay_url");
		order_id = this.getIntent().getStringExtra("order_id");
		payInfo = (PayInfo) this.getIntent().getSerializableExtra("PayInfo");
		// Without a pay_url extra the web view stays empty, but the rest of setup still runs.
		if (pay_url != null) {
			mWebView.loadUrl(pay_url);
		}
	}

	protected void initEvent() {
		setWebView();
	}

	private void setWebView() {
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Play800LogUtil.d("Play800SDK", "URL:" + url);
				// Returning true for app schemes keeps the web view from trying to load them
				// itself.
				boolean superOverride = true;
				// payment app schemes are handed to the installed client
				if (url.startsWith("weixin:") || url.startsWith("alipays:")) {
					try {
						// Request code 1 comes back to onActivityResult, which only forwards to
						// super. If no app can handle the scheme, a toast is shown instead.
						startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), 1);
					} catch (ActivityNotFoundException e) {
						Toast.makeText(Play800PayViewActivity.this, "请检测是否安装客户端", Toast.LENGTH_SHORT).show();
					}
				} else {
					if (isPaySuccessUrl(url)) {
						listener.onPaySuccess(WXCallBackListener.PAYSUCCESS, payInfo.getOrder());
						finish();
					}
					// A success URL still reaches the default handling after finish is called.
					superOverride = super.shouldOverrideUrlLoading(view, url);
				}
				return superOverride;
			}
		});
		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				p8_payview_pb.setVisibility(View.VISIBLE);
				p8_payview_pb.setProgress(newProgress);
				// The bar is shown on every progress event and hidden once loading reaches 100.
				if (newProgress >= 100) {
					p8_payview_pb.setVisibility(View.GONE);
				}
			}
		});
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setUseWideViewPort(true);
		mWebView.getSettings().setLoadWithOverviewMode(true);
		mWebView.requestFocusFromTouch();
		mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		findViewById(getResId(this, "id", "p8_payview_backgame")).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				// A plain new Handler is passed, so its reply is not routed back to this activity.
				Play800SDKHTTP.getInstance().checkOrderResult(order_id, new Handler());
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private static boolean isPaySuccessUrl(String url) {
		Uri uri = Uri.parse(url);
		Uri success = Uri.parse(WXSUCCESSURL);
		String path = uri.getPath();
		// Scheme and host compare case-insensitively. getPort returns -1 when no port is given, so
		// an explicit port never matches an address without one. Any path starting with the
		// success path passes, including longer ones.
		return success.getScheme().equalsIgnoreCase(uri.getScheme())
				&& success.getHost().equalsIgnoreCase(uri.getHost())
				&& success.getPort() == uri.getPort()
				&& path != null && path.startsWith(success.getPath());
	}

	public static int getResId(Context context, String type, String name) {
		// getIdentifier returns 0 when no resource of that type and name exists in the package.
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops and destroys the web view, then clears the field so it is not used again.
		if (mWebView != null) {
			mWebView.stopLoading();
			mWebView.destroy();
			mWebView = null;
		}
	}
}
