/*
 * Creates a payment order on the app server. Order fields, an id from the token info, a cleaned
 * app id from the manifest config and the channel are wrapped as name-value pairs and posted to
 * the create-order endpoint. Each pair computes its value on every getValue call rather than when
 * it is added. Each instance keeps at most one request in flight: a new request cancels the
 * pending one, and either callback clears it. A response goes to onGotOraderInfo and a
 * cancellation to onGotTokenInfo(null).
 */
package com.wx.appserver;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.wx.platform.common.WXConfig;
import com.wx.platform.common.WXSdkHttpListener;
import com.wx.platform.common.WXSdkHttpTask;
import com.wx.platform.utils.WXHelper;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class WX_Create_Order {

	private static final String TAG = "WX_Create_Order";
	/**
	 * Pending request, or null once a callback has run; kept so a newer request can cancel it.
	 */
	private WXSdkHttpTask sdkHttpTask;

	/**
	 * Supplies the config, the logging and the HTTP task's context.
	 */
	private Activity activity;

	public WX_Create_Order(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Builds the full parameter list and sends it. info must be non-null, and tokeninfo is
	 * dereferenced only when info has a non-empty uid.
	 */
	public void CreateOrader(final WX_Pay_OraderInfo info, final WXTokenInfo tokeninfo, final WXInfoListener listener, final String channel) {

		final Bundle bundle = WXConfig.getParamBundle(activity);
		final ArrayList<NameValuePair> paramList = new ArrayList<NameValuePair>();

		paramList.add(new NameValuePair() {

			@Override
			public String getValue() {

				// Empty or null fields are sent as a single space rather than an empty value; the
				// same rule applies to the order fields that follow.
				return TextUtils.isEmpty(info.getOrderId()) ? " " : info.getOrderId();
			}

			@Override
			public String getName() {

				return "orderId";
			}

			@Override
			public String toString() {

				// The name=value form makes the logged list readable, for example [orderId=42,
				// serverId=1, ...].
				return getName() + "=" + getValue();
			}

		});

		paramList.add(new NameValuePair() {

			@Override
			public String getValue() {

				return TextUtils.isEmpty(info.getServerId()) ? " " : info.getServerId();
			}

			@Override
			public String getName() {

				return "serverId";
			}

			@Override
			public String toString() {

				return getName() + "=" + getValue();
			}

		});

		paramList.add(new NameValuePair() {

			@Override
			public String getValue() {

				return TextUtils.isEmpty(info.getExtraInfo()) ? " " : info.getExtraInfo();
			}

			@Override
			public String getName() {

				return "extraInfo";
			}

			@Override
			public String toString() {

				return getName() + "=" + getValue();
			}

		});
		paramList.add(new NameValuePair() {

			@Override
			public String getValue() {

				return TextUtils.isEmpty(info.getRoleId()) ? " " : info.getRoleId();
			}

			@Override
			public String getName() {

				return "roleId";
			}

			@Override
			public String toString() {

				return getName() + "=" + getValue();
			}

		});
		paramList.add(new NameValuePair() {

			@Override
			public String getValue() {

				return TextUtils.isEmpty(info.getRoleName()) ? " " : info.getRoleName();
			}

			@Override
			public String getName() {

				return "roleName";
			}

			@Override
			public String toString() {

				return getName() + "=" + getValue();
			}

		});
		paramList.add(new NameValuePair() {

			@Override
			public String getValue() {

				return TextUtils.isEmpty(info.getGrade()) ? " " : info.getGrade();
			}

			@Override
			public String getName() {

				return "grade";
			}

			@Override
			public String toString() {

				return getName() + "=" + getValue();
			}

		});
		paramList.add(new NameValuePair() {

			@Override
			public String getValue() {

				return TextUtils.isEmpty(info.getAmount()) ? " " : info.getAmount();
			}

			@Override
			public String getName() {

				return "amount";
			}

			@Override
			public String toString() {

				return getName() + "=" + getValue();
			}

		});
		paramList.add(new NameValuePair() {

			@Override
			public String getValue() {

				return TextUtils.isEmpty(info.getUsername()) ? " " : info.getUsername();
			}

			@Override
			public String getName() {

				return "username";
			}

			@Override
			public String toString() {

				return getName() + "=" + getValue();
			}

		});

		paramList.add(new NameValuePair() {

			@Override
			public String getValue() {

				return TextUtils.isEmpty(info.getSubject()) ? " " : info.getSubject();
			}

			@Override
			public String getName() {

				return "subject";
			}

			@Override
			public String toString() {

				return getName() + "=" + getValue();
			}

		});
		paramList.add(new NameValuePair() {

			@Override
			public String getValue() {

				return TextUtils.isEmpty(info.getDesc()) ? " " : info.getDesc();
			}

			@Override
			public String getName() {

				return "desc";
			}

			@Override
			public String toString() {

				return getName() + "=" + getValue();
			}

		});
		paramList.add(new NameValuePair() {

			@Override
			public String getValue() {

				return TextUtils.isEmpty(info.getProductDesc()) ? " " : info.getProductDesc();
			}

			@Override
			public String getName() {

				return "productDesc";
			}

			@Override
			public String toString() {

				return getName() + "=" + getValue();
			}

		});
		paramList.add(new NameValuePair() {

			@Override
			public String getValue() {

				return TextUtils.isEmpty(info.getProductName()) ? " " : info.getProductName();
			}

			@Override
			public String getName() {

				return "productName";
			}

			@Override
			public String toString() {

				return getName() + "=" + getValue();
			}

		});

		paramList.add(new NameValuePair() {

			@Override
			public String getValue() {

				// A non-empty uid in info sends tokeninfo's id instead of that uid; an empty uid
				// sends the literal Tmpuser.
				return TextUtils.isEmpty(info.getUid()) ? "Tmpuser" : tokeninfo.getId();
			}

			@Override
			public String getName() {

				return "uid";
			}

			@Override
			public String toString() {

				return getName() + "=" + getValue();
			}

		});
		paramList.add(new NameValuePair() {

			@Override
			public String getValue() {
				// A missing or empty aid becomes an empty string; otherwise every uppercase A is
				// removed, so A12A3 gives 123.
				String aid = bundle.getString("play800_aid");
				if (TextUtils.isEmpty(aid)) {
					aid = "";
				} else {
					aid = aid.replace("A", "");
				}
				return aid;
			}

			@Override
			public String getName() {

				return "aid";
			}

			@Override
			public String toString() {

				return getName() + "=" + getValue();
			}

		});
		paramList.add(new NameValuePair() {

			@Override
			public String getValue() {

				return channel;
			}

			@Override
			public String getName() {

				return "channel";
			}

			@Override
			public String toString() {

				return getName() + "=" + getValue();
			}

		});
		// Logging calls toString, and so getValue, on every pair before anything is sent.
		WXHelper.getInstance(activity).e(TAG, "Order Parame :" + paramList.toString());

		doRequest(listener, paramList);
	}

	/**
	 * Posts the pairs to the fixed endpoint, whose query string comes from WXConfig.getParameter,
	 * and reports back through listener.
	 */
	public void doRequest(final WXInfoListener listener, final ArrayList<NameValuePair> paramList) {

		String APP_SERVER_URL_CREATE_ORDER = "https://client.sdk.vendor.example/sdk/createorder?" + WXConfig.getParameter(activity);
		WXHelper.getInstance(activity).e(TAG, "APP_SERVER_URL_CREATE_ORDER:" + APP_SERVER_URL_CREATE_ORDER);
		// Cancel the older request so only the latest order request stays pending.
		if (sdkHttpTask != null) {
			sdkHttpTask.cancel(true);
		}
		sdkHttpTask = new WXSdkHttpTask(activity);
		sdkHttpTask.doPost(new WXSdkHttpListener() {

			@Override
			public void onResponse(final String response) {
				// Clearing the field after notifying means the next request has nothing to cancel.
				listener.onGotOraderInfo(response);

				sdkHttpTask = null;
			}

			@Override
			public void onCancelled() {

				// A cancelled order request reports a null token rather than an order response.
				listener.onGotTokenInfo(null);
				sdkHttpTask = null;

			}

		}, paramList, APP_SERVER_URL_CREATE_ORDER);
	}

}
