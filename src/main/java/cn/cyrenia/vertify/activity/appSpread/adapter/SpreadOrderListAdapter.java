/*
 * A list adapter for promotion orders. Each row shows the product picture and name, order number,
 * quantity, points, creation time, a status label and one action button chosen by the status code.
 * Button clicks do not act here; they call the MySpreadOrderInterface set through
 * setSpreadOrderInterface, passing the row position. The owning screen therefore deletes, cancels
 * or confirms the order itemList holds at that index. Row views are cached in a SpreadOrderHolder
 * stored as the view's tag.
 */
package cn.cyrenia.vertify.activity.appSpread.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.cyrenia.ckj10746147.R;
import cn.cyrenia.mcd.vo.appSpread.SpreadOrderVo;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.ArrayList;

import unnamed.SpreadOrderHolder;

/**
 * 网赚会员订单列表adapter
 *
 */
public class SpreadOrderListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<SpreadOrderVo> itemList;
	private LayoutInflater mInflater;
	/**
	 * Holds the order being bound in the current getView call and is overwritten on each call.
	 */
	private SpreadOrderVo tempVo;
	/**
	 * Click handlers call this directly, so it must be set before the user can tap a row button.
	 */
	SpreadOrderListAdapter.MySpreadOrderInterface spreadOrderInterface;

	/**
	 * 订单操作，参数为行号
	 */
	public interface MySpreadOrderInterface {
		void deleteOrder(int position);

		void cancelOrder(int position);

		void confirmTake(int position);
	}
	
	/**
	 * 设置等待审核、待发货、已发货订单时的操作接口
	 * @param spreadOrderInterface
	 */
	public void setSpreadOrderInterface(
			SpreadOrderListAdapter.MySpreadOrderInterface spreadOrderInterface) {
		this.spreadOrderInterface = spreadOrderInterface;
	}

	public SpreadOrderListAdapter(Context context,
			ArrayList<SpreadOrderVo> itemList) {
		// The inflater is looked up once here and reused for every new row.
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.itemList = itemList;
	}

	@Override
	public int getCount() {
		return itemList == null ? 0 : itemList.size();
	}

	@Override
	public Object getItem(int position) {
		return itemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0; actions identify orders by position instead.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		SpreadOrderHolder holder = null;

		// On first use the row is inflated and its views stored in the holder; a recycled row
		// reuses the holder from its tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.appspread_order_item, null);
			holder = new SpreadOrderHolder();
			holder.tv_productName = (TextView) convertView.findViewById(R.id.tv_productName);
			holder.tv_order = (TextView)convertView.findViewById(R.id.tv_order);
			holder.tv_productnum = (TextView)convertView.findViewById(R.id.tv_productnum);
			holder.tv_points = (TextView)convertView.findViewById(R.id.tv_points);
			holder.tv_state = (TextView)convertView.findViewById(R.id.tv_state);
			holder.tv_createTime = (TextView)convertView.findViewById(R.id.tv_createTime);
			holder.btn = (Button) convertView.findViewById(R.id.btn);
			
			holder.riv = (RemoteImageView) convertView.findViewById(R.id.riv);
			convertView.setTag(holder);
		} else {
			holder = (SpreadOrderHolder) convertView.getTag();
		}
		tempVo = itemList.get(position);
		holder.tv_order.setText(tempVo.getNumber());
		holder.tv_productnum.setText("数量:"+tempVo.getProductCount());
		holder.tv_points.setText(tempVo.getPoints());
		// The button is made visible first because status "0" hides it, and a recycled row would
		// otherwise stay hidden for other statuses.
		holder.btn.setVisibility(View.VISIBLE);
		//-1已取消；0待审核；1待发货；2已发货；3已完成
		if("-1".equals(tempVo.getStatus())){
			holder.tv_state.setText("已取消");
			holder.btn.setText("删除订单");
			holder.btn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					spreadOrderInterface.deleteOrder(position);
				}
			});
		}else if("0".equals(tempVo.getStatus())){
			holder.tv_state.setText("等待审核");
			holder.btn.setVisibility(View.GONE);
		}else if("1".equals(tempVo.getStatus())){
			holder.tv_state.setText("等待发货");
			holder.btn.setText("取消订单");
			holder.btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					spreadOrderInterface.cancelOrder(position);
				}
			});
		}else if("2".equals(tempVo.getStatus())){
			holder.tv_state.setText("已发货");
			holder.btn.setText("确认收货");
			holder.btn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					spreadOrderInterface.confirmTake(position);
				}
			});
		}else if("3".equals(tempVo.getStatus())){
			holder.tv_state.setText("已完成");
			holder.btn.setText("删除订单");
			holder.btn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					spreadOrderInterface.deleteOrder(position);
				}
			});
		}
		// Time, name and picture are set for every row whatever its status.
		holder.tv_createTime.setText(tempVo.getCreateTime());
		holder.tv_productName.setText(tempVo.getProductName());	
		holder.riv.setImageUrl(tempVo.getPicUrl());
		return convertView;
	}

}
