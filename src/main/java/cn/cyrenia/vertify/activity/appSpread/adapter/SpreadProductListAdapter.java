/*
 * A list adapter that lays out promotion products two to a row. getCount reports rows, not
 * products. For each row, getView works out how many products the row holds, binds the first to
 * the ll_1 cell and the second to the ll_2 cell, and hides the second cell when only one remains.
 * Tapping a cell opens SpreadProductDetail with that product's id. Row views are cached in a
 * SpreadProductHolder stored as the view's tag.
 */
package cn.cyrenia.vertify.activity.appSpread.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10746147.R;
import cn.cyrenia.mcd.vo.appSpread.SpreadProductVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.appSpread.SpreadProductDetail;

import java.util.ArrayList;

import unnamed.SpreadProductHolder;

/**
 * 推广商品列表的adapter，每行两列
 * 
 */
public class SpreadProductListAdapter extends BaseAdapter {
	Context context;
	private ArrayList<SpreadProductVo> itemList;
	private LayoutInflater mInflater;
	/**
	 * Products per row; the row layout has two cells, and getView binds only columns 0 and 1.
	 */
	private int columns = 2;

	public SpreadProductListAdapter(Context context,
			ArrayList<SpreadProductVo> itemList) {
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.itemList = itemList;
	}

	@Override
	public int getCount() {
		if (itemList == null) {
			return 0;
		} else {
			// Adding one before dividing rounds up for two columns: 5 products give 3 rows, 4 give
			// 2, and 0 give 0.
			return (itemList.size() + 1) / columns;
		}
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
		SpreadProductHolder holder = null;

		// On first use the row is inflated and both cells' views stored in the holder; a recycled
		// row reuses the holder from its tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.appspread_product_item, null);
			holder = new SpreadProductHolder();
			holder.ll_1 = (LinearLayout) convertView.findViewById(R.id.ll_1);	
			holder.riv = (RemoteImageView) convertView.findViewById(R.id.riv);	
			holder.iv_new = (ImageView) convertView.findViewById(R.id.iv_new);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);	
			holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
			holder.tv_sellnum = (TextView) convertView.findViewById(R.id.tv_sellnum);
			
			holder.ll_2 = (LinearLayout) convertView.findViewById(R.id.ll_2);
			holder.riv_2 = (RemoteImageView) convertView.findViewById(R.id.riv_2);
			holder.iv_new_2 = (ImageView) convertView.findViewById(R.id.iv_new_2);	
			holder.tv_name_2 = (TextView) convertView.findViewById(R.id.tv_name_2);
			holder.tv_price_2 = (TextView) convertView.findViewById(R.id.tv_price_2);
			holder.tv_sellnum_2 = (TextView) convertView.findViewById(R.id.tv_sellnum_2);
			
			convertView.setTag(holder);
		} else {
			holder = (SpreadProductHolder) convertView.getTag();
		}
		int temp = 0;
		// 最后一行的情况 剩余的个数
		if((position+1) * (columns) < itemList.size()){
			temp = columns;
		}else {			
			temp =  itemList.size() - columns*position;
		}
		
		// INVISIBLE keeps the second cell's space, so the first cell stays in place on a short
		// last row.
		if(temp == 1){
			holder.ll_2.setVisibility(View.INVISIBLE);
		}else{
			holder.ll_2.setVisibility(View.VISIBLE);
		}
		for(int j=0;j<columns;j++){	
			if(j<temp){
				// The item index is row times columns plus column; for example, row 2, column 0
				// reads item 4.
				SpreadProductVo tempVo = itemList.get((position)*columns+j);
				if(j==0 && tempVo != null){//第一列的
					holder.riv.setImageUrl(tempVo.getPicPath());
					 // A value of "1" shows the new badge. The other branch hides it explicitly so
					 // a recycled row does not keep the previous product's badge.
					 if ("1".equals(tempVo.getIsNewExclusive())) {
						holder.iv_new.setVisibility(View.VISIBLE);
						
					 }else {
						 holder.iv_new.setVisibility(View.GONE);
					}
					 holder.tv_name.setText(tempVo.getProductName());
					 holder.tv_price.setText(tempVo.getPointsPrice());
					 holder.tv_sellnum.setText("已售:"+tempVo.getSoldCount());
					 // A new listener is set on every bind so a recycled cell opens the product it
					 // now shows.
					 holder.ll_1.setOnClickListener(new myCellClick(tempVo));
				}else if(j==1 && tempVo != null){//第二列 的
					 holder.riv_2.setImageUrl(tempVo.getPicPath());
					 if("1".equals(tempVo.getIsNewExclusive())){
						 holder.iv_new_2.setVisibility(View.VISIBLE);
					 }else{
						 holder.iv_new_2.setVisibility(View.GONE);
					 }
					 holder.tv_name_2.setText(tempVo.getProductName());
					 holder.tv_price_2.setText(tempVo.getPointsPrice());
					 holder.tv_sellnum_2.setText("已售:"+tempVo.getSoldCount());
					 holder.ll_2.setOnClickListener(new myCellClick(tempVo));
				}		
			}
						
		}
		return convertView;
	}

	/**
	 * An inner, non-static class, so it uses the adapter's context to start the detail screen.
	 */
	class myCellClick implements OnClickListener{
		private SpreadProductVo tempVo;
		public myCellClick(SpreadProductVo vo) {
			this.tempVo = vo;
		}

		@Override
		public void onClick(View v) {
			
			Intent it = new Intent(context, SpreadProductDetail.class);
			// The product's id goes in the "productId" extra.
			it.putExtra("productId", tempVo.getId());
			
			context.startActivity(it);
						
		}
	}

}
