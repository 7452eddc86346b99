/*
 * Shows purchased tickets from TicketBean entries. Each row shows the title, item name, place and
 * code, and a picture is loaded through FinalBitmap into the QR image view. Rows are inflated from
 * the order-detail layout once and then reused through a holder stored in the view tag.
 */
package com.tornevel.eagle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.model.TicketBean;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

public class TicketAdapter extends BaseAdapter {

	private ArrayList<TicketBean> tickets = new ArrayList<TicketBean>();
	private FinalBitmap imageLoader;
	private LayoutInflater inflater;

	public TicketAdapter(Context context, ArrayList<TicketBean> tickets) {
		this.tickets = tickets;
		inflater = LayoutInflater.from(context);
		// No loading image, failure image or thread count is configured here, so FinalBitmap's
		// defaults apply to the QR pictures.
		imageLoader = FinalBitmap.create(context);
	}

	@Override
	public int getCount() {
		return tickets.size();
	}

	@Override
	public Object getItem(int position) {
		return tickets.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		TicketViewHolder viewHolder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_order_detail, null);
			viewHolder = new TicketViewHolder();
			viewHolder.title = (TextView) convertView
					.findViewById(R.id.titleTv);
			viewHolder.address = (TextView) convertView
					.findViewById(R.id.addressTv);
			viewHolder.ticketNumber = (TextView) convertView
					.findViewById(R.id.ticketNumberTv);
			viewHolder.date = (TextView) convertView.findViewById(R.id.dateTv);
			viewHolder.qrImg = (ImageView) convertView.findViewById(R.id.QRImg);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (TicketViewHolder) convertView.getTag();
		}

		TicketBean ticket = tickets.get(position);
		viewHolder.title.setText(ticket.title);
		// The view named for the date is filled from goodsItemName.
		viewHolder.date.setText(ticket.goodsItemName);
		viewHolder.address.setText(ticket.place);
		// Loaded asynchronously, so a recycled row can briefly keep its previous ticket's picture
		// until the new one arrives.
		imageLoader.display(viewHolder.qrImg, ticket.pic);
		viewHolder.ticketNumber.setText(ticket.code);

		return convertView;
	}

	private class TicketViewHolder {
		TextView title;
		TextView date;
		TextView address;
		TextView ticketNumber;
		ImageView qrImg;
	}
}
