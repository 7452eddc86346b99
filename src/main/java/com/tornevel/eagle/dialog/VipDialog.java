/*
 * Centered offer dialog whose texts come from preferences. The description is rendered as HTML,
 * and the price and validity values are wrapped in red font tags. The close icon cancels the
 * dialog. The pay button gets the constructor's url, which VipPayClickListener stores as orderId.
 */
package com.tornevel.eagle.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.common.PreferenceUtil;

public class VipDialog extends Dialog {


    public VipDialog(Context context, int theme, String url) {
        super(context, theme);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_newsinging_upvip, null);
        // A missing key gives an empty string, so the description view is left blank.
        String description = PreferenceUtil.getString2("video_pay_desc");
        TextView descriptionView = (TextView) view.findViewById(R.id.descriptionTv);
        descriptionView.setText(Html.fromHtml(description));
        // The stored price is put into a red font tag; Html.fromHtml turns the tag into colored
        // text.
        String priceStr = String.format("优惠价：<font color='#FF0000'>%s</font>", PreferenceUtil.getString2("video_pay_price"));
        TextView priceView = (TextView) view.findViewById(R.id.priceTv);
        priceView.setText(Html.fromHtml(priceStr));
        // Works like the price line, using the validity value from video_pay_dayInteval.
        String timeStr = String.format("有效期： <font color='#FF0000'>%s</font>", PreferenceUtil.getString2("video_pay_dayInteval"));
        TextView timeView = (TextView) view.findViewById(R.id.timeTv);
        timeView.setText(Html.fromHtml(timeStr));

        ImageView closeView = (ImageView) view.findViewById(R.id.imgClose);
        closeView.setOnClickListener(new VipCloseListener(this));

        Button buyButton = (Button) view.findViewById(R.id.payBtn);
        // The url argument becomes the orderId field of the listener.
        buyButton.setOnClickListener(new VipPayClickListener(this,url));

        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setContentView(view);
        // The dialog can't be closed by touching outside it; the close icon and the back key still
        // cancel it.
        setCanceledOnTouchOutside(false);
    }

}
