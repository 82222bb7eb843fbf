/*
 * Shows hotel search results, one hotel per row, with picture, name, address, score, description
 * and lowest price. A row is inflated from the review item layout only when the list has no view
 * to recycle. Every field is then rewritten, so a reused row keeps none of its old hotel's data.
 */
package cn.cyrenia.vertify.activity.reserve.hotel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.cyrenia.ckj10746147.R;
import cn.cyrenia.ckj10746147.YYGYContants;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelInfoVo;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.ArrayList;

/**
 * Hotel search results; the rows reuse the review row layout.
 */
public class HotelFilterListAdapter extends ArrayAdapter<HotelInfoVo> {

	public HotelFilterListAdapter(ArrayList<HotelInfoVo> itemList, Context context) {
		// Resource 0 is passed because getView inflates its own layout and never uses the
		// ArrayAdapter default.
		super(context, 0, itemList);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = View.inflate(getContext(), R.layout.hotel_comm_detail_item, null);
		}
		HotelInfoVo vo = getItem(position);
		((RemoteImageView) view.findViewById(R.id.riv_hotel_img)).setImageUrl(vo.getPicUrl());
		((TextView) view.findViewById(R.id.tv_hotel_name)).setText(vo.getName());
		((TextView) view.findViewById(R.id.tv_hotel_address)).setText(vo.getAddress());
		((TextView) view.findViewById(R.id.tv_hotel_like)).setText(vo.getScore());
		((TextView) view.findViewById(R.id.tv_hotel_des)).setText(vo.getDescription());
		((TextView) view.findViewById(R.id.tv_hotel_money)).setText(YYGYContants.moneyFlag + vo.getLowestPrice());
		return view;
	}
}
