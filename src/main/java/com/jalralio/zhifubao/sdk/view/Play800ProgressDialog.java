/*
 * Wraps a small progress dialog, with the same layout for both orientations. show fills its text
 * view and opens it, and dismiss closes it. Both calls do nothing below API level 14.
 */
package com.jalralio.zhifubao.sdk.view;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.widget.TextView;

import com.jalralio.zhifubao.sdk.base.Play800UIBase;

public class Play800ProgressDialog extends Play800UIBase {
	private final static String TAG = "Play800ProgressDialog";

	@Override
	protected void onCreateLandscape() {
		ThisDialog = getDialog(mContext, "play800_progress_dialog_small");
	}

	@Override
	protected void onCreatePortrait() {
		ThisDialog = getDialog(mContext, "play800_progress_dialog_small");
	}



	@Override
	protected void initview() {

	}

	@Override
	protected void initEvent() {

	}

	public void show(Context context, String text) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// The text view is looked up by resource name on each call, so ThisDialog must already
			// have been built by onCreateLandscape or onCreatePortrait.
			TextView textView = (TextView) ThisDialog.findViewById(getResId(mContext, "id", "tv_dialog"));
			textView.setText(text);
			ThisDialog.show();
		}
	}

	@Override
	public void dismiss() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// Repeated or early dismiss calls only log an error.
			if (ThisDialog != null && ThisDialog.isShowing()) {
				ThisDialog.dismiss();
			}else {
				Log.e(TAG,"dismiss Dialog Is empty");
			}
		}
	}
}
