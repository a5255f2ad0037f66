/*
 * Shows a payment picker dialog for one order, with the product name, the price, two payment
 * options and a back button. show hides each option whose code isContain does not find in
 * pay_type. A click on an option hands the order to the matching payment manager, and every button
 * closes the dialog.
 */
package com.jalralio.zhifubao.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalralio.zhifubao.pay.ALiPayManage;
import com.jalralio.zhifubao.pay.WXPayManage;
import com.jalralio.zhifubao.sdk.base.Play800UIBase;
import com.jalralio.zhifubao.sdk.model.PayInfo;

import org.json.JSONArray;

public class PayUI extends Play800UIBase implements View.OnClickListener {
	private RelativeLayout p8_payview_ali_click;
	private RelativeLayout p8_payview_wx_click;
	private ImageView p8_payview_back;
	private TextView p8_payview_gamename;
	private TextView p8_payview_money;

	private PayInfo payInfo = null;

	private JSONArray pay_type;

	public PayUI(PayInfo info,JSONArray pay_type) {
		this.payInfo = info;
		this.pay_type = pay_type;
	}

	@Override
	protected void onCreateLandscape() {
		// Both orientations build the same layout with the same size factors.
		ThisDialog = getCustomSizeDialog(mContext, "play800_payview", 0.9, 0.95);
	}

	@Override
	protected void onCreatePortrait() {
		ThisDialog = getCustomSizeDialog(mContext, "play800_payview", 0.9, 0.95);
	}

	@Override
	protected void initEvent() {
		// Relies on the views that initview looked up, so initview has to run first.
		p8_payview_ali_click.setOnClickListener(this);
		p8_payview_wx_click.setOnClickListener(this);
		p8_payview_back.setOnClickListener(this);
	}

	@Override
	protected void initview() {
		p8_payview_gamename = (TextView) ThisDialog.findViewById(getResId(mContext, "id", "p8_payview_gamename"));
		p8_payview_money = (TextView) ThisDialog.findViewById(getResId(mContext, "id", "p8_payview_money"));
		p8_payview_ali_click = (RelativeLayout) ThisDialog.findViewById(getResId(mContext, "id", "p8_payview_ali_click"));
		p8_payview_wx_click = (RelativeLayout) ThisDialog.findViewById(getResId(mContext, "id", "p8_payview_wx_click"));
		p8_payview_back = (ImageView) ThisDialog.findViewById(getResId(mContext, "id", "p8_payview_back"));
	}

	
	@Override
	public void show() {
		
		// Code "2" keeps the first option and code "3" keeps the second.
		if(!isContain(pay_type, "2")){
			p8_payview_ali_click.setVisibility(View.GONE);
		}
		
		if(!isContain(pay_type, "3")){
			p8_payview_wx_click.setVisibility(View.GONE);
		}
		
		p8_payview_money.setText("￥" + payInfo.getMoney());
		p8_payview_gamename.setText(payInfo.getProductName());
		// Visibility and texts are set before super.show, so the dialog opens already filled.
		super.show();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Views are matched by id. With a null payInfo, an option click still closes the dialog
		// but starts no payment.
		if (id == p8_payview_ali_click.getId()) {
			if (payInfo != null) {
				ALiPayManage.getInstance().Pay(payInfo);
			}
			dismiss();

		}else if (id == p8_payview_wx_click.getId()) {
			if (payInfo != null) {
				WXPayManage.getInstance().Pay(payInfo);
			}
			dismiss();
		}else if (id == p8_payview_back.getId()) {
			dismiss();
		}
	}
}
