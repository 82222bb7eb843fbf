/*
 * Binds a list of HotelCityVo entries to city rows, each with a letter heading and a city name,
 * reusing row views through a holder kept in the view tag.
 */
package cn.cyrenia.vertify.activity.reserve.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cyrenia.ckj10746147.R;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelCityVo;
import cn.cyrenia.vertify.adapter.TempBaseAdapter;

import java.util.ArrayList;

import unnamed.CityViewHolder;

/**
 * Hotel city list.
 */
public class HotelCityListAdapter extends TempBaseAdapter {
	private LayoutInflater mInflater;
	private ArrayList<HotelCityVo> itemList;
	private Context context;

	public HotelCityListAdapter(Context context, ArrayList<HotelCityVo> itemList) {
		this.mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.itemList = itemList;
		this.context = context;
	}

	@Override
	public int getCount() {
		// itemList must not be null, as its size is read directly.
		return this.itemList.size();
	}

	@Override
	public Object getItem(int position) {
		return itemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityViewHolder cityHolder = null;
		// A new row is inflated and its holder stored only when no recycled view is given;
		// otherwise the holder is read back from the tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.hotel_city_adapter, null);
			cityHolder = new CityViewHolder();

			cityHolder.tvLetter = (TextView)convertView.findViewById(R.id.tv_hot_city_title);
			cityHolder.tvCityName = (TextView) convertView.findViewById(R.id.tv_hot_city_name);

			convertView.setTag(cityHolder);
		} else {
			cityHolder = (CityViewHolder) convertView.getTag();
		}

		HotelCityVo item = itemList.get(position);
		if (item != null) {
			// Letter entries show the heading above the name; others hide it. Both texts are set
			// on every bind, so a reused row keeps nothing of its last entry.
			if(item.isLetter()){
				cityHolder.tvLetter.setVisibility(View.VISIBLE);
				cityHolder.tvCityName.setVisibility(View.VISIBLE);
			}else{
				cityHolder.tvLetter.setVisibility(View.GONE);
				cityHolder.tvCityName.setVisibility(View.VISIBLE);
			}
			
			cityHolder.tvLetter.setText(item.getLetter());

			cityHolder.tvCityName.setText(item.getCityName());
		}

		return convertView;
	}
}
