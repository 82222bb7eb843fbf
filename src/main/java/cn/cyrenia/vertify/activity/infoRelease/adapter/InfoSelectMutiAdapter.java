/*
 * Shows option rows, each with text, an optional picture and a check image whose state mirrors the
 * option's select flag. A tap on the check image is handled by onCheckBoxClick. That class changes
 * the option stored in the list itself, then reports the position to the listener registered with
 * setClickListenner.
 */
package cn.cyrenia.vertify.activity.infoRelease.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.ckj10746147.R;
import cn.cyrenia.mcd.vo.inforelease.ItemOptions;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.ArrayList;

import unnamed.InfoSelectItemHolder;

/**
 * Multi-select option list; the checkbox state is read from each ItemOptions, and taps are passed
 * to onCheckBoxClick.
 */
public class InfoSelectMutiAdapter extends BaseAdapter {
	
	private LayoutInflater mInflater;			
	private Context context;
	private ArrayList<ItemOptions> itemList; 
	/**
	 * Only the string "1" shows the picture view; any other value, including null, hides it.
	 */
	private String showPic;
	InfoCheckBoxClickListenner clickListenner;

	/**
	 * Told the position of each option whose check image was tapped.
	 */
	public interface InfoCheckBoxClickListenner {
		void onCheckBoxClick(int position);
	}

	public void setClickListenner(InfoCheckBoxClickListenner clickListenner) {
		this.clickListenner = clickListenner;
	}

	
	public InfoSelectMutiAdapter(Context context,ArrayList<ItemOptions> itemList,String showPic) {
		this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.itemList = itemList;
		this.showPic = showPic;
	}	


	public int getCount() {

		// A null list counts as empty.
		return itemList == null ? 0 : itemList.size();
	}
	

	public Object getItem(int position) {
		return itemList.get(position);
	}
	

	public long getItemId(int position) {

		return 0;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
	
		InfoSelectItemHolder holder = null;
		
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.inforelease_listmuti_item, null);
			
			holder = new InfoSelectItemHolder();
			
			holder.tvContent = (TextView) convertView.findViewById(R.id.inforelease_listmuti_item_tv); 
			holder.imgCheck = (ImageView) convertView.findViewById(R.id.inforelease_listmuti_item_cb);
			holder.imgPic = (RemoteImageView) convertView.findViewById(R.id.inforelease_listmuti_item_img);
			
			// Picture visibility is set only when a row is first inflated. Because showPic is
			// fixed for the adapter, recycled rows already have the right visibility.
			if("1".equals(showPic))//如果是显示图片，则显示图片控件
			  holder.imgPic.setVisibility(View.VISIBLE);
			else
			  holder.imgPic.setVisibility(View.GONE);
			
			convertView.setTag(holder);
		}else {
			holder = (InfoSelectItemHolder) convertView.getTag();
		}
		
		holder.tvContent.setText(itemList.get(position).getContent());
	
		// The check image is reset on every bind, so a recycled row does not keep the state of the
		// option it showed before.
		if(itemList.get(position).isSelect()){
			holder.imgCheck.setBackgroundResource(R.drawable.order_check_select);
		}else {
			holder.imgCheck.setBackgroundResource(R.drawable.order_check_unselect);
		}
		
		holder.imgPic.setImageUrl(itemList.get(position).getPicUrl());
		
		// A new listener, bound to this row's check image and position, replaces the one from the
		// row's previous use.
		holder.imgCheck.setOnClickListener(new onCheckBoxClick(this, holder.imgCheck, position));
		
		return convertView;
		
	}

	/**
	 * Flips the option's select flag and its check image, then tells the listener, if any.
	 */
	static class onCheckBoxClick implements View.OnClickListener{

		final InfoSelectMutiAdapter adapter;
		final ImageView imageView;
		final int position;

		onCheckBoxClick(InfoSelectMutiAdapter adapter1, ImageView img, int p) {
			adapter = adapter1;
			imageView = img;
			position = p;
		}

		@Override
		public void onClick(View v) {
			// The option comes through getItem, so the flag changes on the object held in the
			// caller's list and survives redraws. The image is updated directly instead of
			// redrawing the list.
			ItemOptions option = (ItemOptions) adapter.getItem(position);
			option.setSelect(!option.isSelect());
			if(option.isSelect()){
				imageView.setBackgroundResource(R.drawable.order_check_select);
			}else {
				imageView.setBackgroundResource(R.drawable.order_check_unselect);
			}
			if(adapter.clickListenner != null){
				adapter.clickListenner.onCheckBoxClick(position);
			}
		}
	}
}
