/*
 * Ticket order screen. It reads price, title, activity id and goods from the launch extras and
 * lists the goods through GoodsAdapter for single selection. Each quantity change recalculates the
 * total. At start, SystemInfoCallback loads payment account settings into PayConfig. goPay builds
 * a PayOrderInfo from the selected good, quantity, totals and a notify URL, and hands it to
 * PaymentTask. Back presses ask for confirmation.
 */
package com.tornevel.eagle.activity.magicalmusic;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.model.MagicalGoodsBean;
import com.tornevel.eagle.model.TaobaoInfoBean;
import com.tornevel.eagle.ui.dialog.AlertDialogHelper;
import com.tornevel.eagle.pay.alipay.util.PayOrderInfo;
import com.tornevel.eagle.pay.alipay.util.PaymentTask;
import com.umeng.socom.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class OrderActivity extends NetBaseActivity {
    public static final String TAG = OrderActivity.class.getName();
    double unitPrice;
    /**
     * Kept equal to unitPrice * quantity by refreshTotal; for example, 45.5 with quantity 3 gives
     * 136.5.
     */
    double totalAmount;
    /**
     * Starts at 1; the minus control is disabled at 1, so the UI cannot take it lower.
     */
    int quantity = 1;
    String title3;
    String activityId;
    private TextView reduceView;
    private TextView quantityView;
    private TextView totalPriceView;
    private ListView goodsListView;
    GoodsAdapter adapter;
    /**
     * Shared with GoodsAdapter and GoodsClickListener. Each bean's selected flag (1 selected, 0
     * not) is the only record of the choice.
     */
    List<MagicalGoodsBean> goods = null;
    int selectedIndex = -1;
    TaobaoInfoBean taobaoInfo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        title = "";
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getIntent().getExtras();
        unitPrice = bundle.getDouble("price");
        title3 = bundle.getString("title");
        activityId = bundle.getString("activityID");
        goods = bundle.getParcelableArrayList("goods");
        // Every good starts unselected, so the user must pick one; goPay shows an alert if none is
        // chosen.
        for (MagicalGoodsBean good : goods) {
            good.setSelected(0); //初始默认不选
        }
        adapter = new GoodsAdapter(this);
        totalAmount = unitPrice;
        setContentView(R.layout.activity_magical_order);
        reduceView = (TextView) findViewById(R.id.reduce);
        quantityView = (TextView) findViewById(R.id.quantity);
        totalPriceView = (TextView) findViewById(R.id.totalPrice);
        goodsListView = (ListView) findViewById(R.id.goodsList);
        goodsListView.setAdapter(adapter);
        refreshTotal();
        if (quantity == 1) {
            reduceView.setTextColor(getResources().getColor(R.color.grey));
            reduceView.setClickable(false);
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", Prefs.getString2("uid"));
        params.put("", AppConfig.versionName);
        params.put("ctype", "1");
        String URL = AppConfig.baseUrl + "getSystemInitInfo";
        HttpHelper.post(this, URL, new SystemInfoCallback(this, this), params);
    }
    
     public void reduceQuantity(View v) {
     quantity = quantity - 1;
     refreshTotal();
     // Greys out and disables minus at 1, so quantity never reaches 0.
     if (quantity == 1) {
     reduceView.setTextColor(getResources().getColor(R.color.grey));
     reduceView.setClickable(false);
     }
     }

     public void plusQuantity(View v) {
     quantity = quantity + 1;
     refreshTotal();
     // Re-enables minus as soon as quantity leaves 1.
     if (quantity > 1 || reduceView.isClickable() == false) {
     reduceView.setTextColor(getResources().getColor(R.color.grgray));
     reduceView.setClickable(true);
     }
     }
     
    private void showNoGoodsAlert() {
        AlertDialogHelper.showAlertDialog(this, getString(R.string.alert), getString(R.string.noGoodChosed), R.drawable.alipay_info);
    }

    public void goPay(View v) {
        MagicalGoodsBean selectedGood = null;
        // Takes the first good flagged as selected; GoodsClickListener keeps at most one flagged.
        for (MagicalGoodsBean good : goods) {
            if (good.getSelected() == 1) {
                selectedGood = good;
                break;
            }
        }
        if (selectedGood == null) {
            showNoGoodsAlert();
        } else {
            PaymentTask pay = new PaymentTask();
            PayOrderInfo order = new PayOrderInfo();
            order.setType(1);
            order.setTitle(title3);
            order.setGoodsName(selectedGood.getGoodsItemName());
            order.setOrderNo(generateOrderNo());
            order.setPrice(unitPrice);
            order.setTotalAmount(totalAmount);
            order.setQuantity(quantity);
            // The URL ends with comma-separated fields: uid, version name, a fixed 1, goods item
            // id, activity id, unit price and quantity, e.g. "payin?u1,v,1,g7,a3,45.5,2".
            StringBuffer notifyUrl = new StringBuffer();
            if (AppConfig.baseUrl.equals("")) {
                notifyUrl.append(new StringBuffer("http://test.example:8881/demo/payin?"));
            } else if (AppConfig.baseUrl.equals("")) {
                notifyUrl.append(new StringBuffer(AppConfig.baseUrl + "payin?"));
            } else {
                notifyUrl.append(new StringBuffer(AppConfig.baseUrl + "payin?"));
            }
            notifyUrl.append("" + Prefs.getString2("uid"));
            notifyUrl.append("," + AppConfig.versionName);
            notifyUrl.append(",1");
            notifyUrl.append("," + selectedGood.getGoodsItemId());
            notifyUrl.append("," + activityId);
            notifyUrl.append("," + unitPrice);
            notifyUrl.append("," + quantity);
            Log.e(TAG, "notifyUrl=" + notifyUrl.toString());
            order.setNotifyUrl(notifyUrl.toString());
            // PaymentTask runs the payment; OrderListNavListener is its dialog action that opens
            // the order list and closes this screen.
            pay.pay(this, order, new OrderListNavListener(this));
        }
    }

    /**
     * Shows the quantity and recomputes the total; for example, unit 30.0 with quantity 3 gives
     * 90.0, which AlertDialogHelper.formatPrice formats.
     */
    private void refreshTotal() {
        quantityView.setText(String.valueOf(quantity));
        totalAmount = unitPrice * quantity;
        totalPriceView.setText(AlertDialogHelper.formatPrice(totalAmount));
    }

    /**
     * Joins the current date, formatted by df, with a random int and keeps the first 15
     * characters; nextInt can be negative, which adds a minus sign.
     */
    private String generateOrderNo() {
        DateFormat df = new SimpleDateFormat("");
        String date = df.format(new Date());
        Random r = new Random();
        return (date + r.nextInt()).substring(0, 15);
    }
    
     @Override
     public void onBackPressed() {
     // Back does not close the screen directly; confirming the dialog runs ExitOnClickListener,
     // which finishes the activity.
     AlertDialogHelper.showConfirmDialog(this, new ExitOnClickListener(this),
     getString(R.string.alert), getString(R.string.confrimCancle), R.drawable.alipay_info);
     }
     
    /**
     * Adapter over the outer goods list; rows reuse views through GoodsViewHolder and highlight
     * the selected good.
     */
    class GoodsAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        // Outer activity, used by the item click listeners
        final OrderActivity orderActivity = OrderActivity.this;

        public GoodsAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return goods.size();
        }

        @Override
        public Object getItem(int position) {
            return goods.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Log.e("MyListViewBase", "getView " + position + " " + convertView);

            GoodsViewHolder holder = null;
            // A recycled row keeps its holder in the view tag, so view lookups happen only when a
            // row is first inflated.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.goods_item, null);

                holder = new GoodsViewHolder();
                holder.itemFrame = (RelativeLayout) convertView.findViewById(R.id.goodItemFrame);
                holder.nameView = (TextView) convertView.findViewById(R.id.goodName);

                convertView.setTag(holder);
            } else {
                holder = (GoodsViewHolder) convertView.getTag();
            }
            holder.nameView.setText(goods.get(position).getGoodsItemName());
            // Yellow border marks the selected good and white the others; both branches must set
            // it, because a recycled row still has the previous row's background.
            if (goods.get(position).getSelected() == 1) {
                holder.itemFrame.setBackgroundDrawable(getResources().getDrawable(R.drawable.magical_yellow_btn_border));
            } else {
                holder.itemFrame.setBackgroundDrawable(getResources().getDrawable(R.drawable.magical_white_btn_border));
            }

            // A new listener on each bind ties clicks to the row's current position, since
            // recycled views change position.
            holder.itemFrame.setOnClickListener(new GoodsClickListener(this, position));
            return convertView;
        }
    }

    public final class GoodsViewHolder {
        public RelativeLayout itemFrame;
        public TextView nameView;
    }

}
