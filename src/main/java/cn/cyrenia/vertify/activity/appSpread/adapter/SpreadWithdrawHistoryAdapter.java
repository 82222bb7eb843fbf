/*
 * Lists withdrawal records as two-line text rows and reports a tapped row to a listener by its
 * position. Each row reuses the platform's one-line text layout through ArrayAdapter. getView only
 * rewrites the text and attaches a fresh click handler.
 */
package cn.cyrenia.vertify.activity.appSpread.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.cyrenia.mcd.vo.appSpread.SpreadWithdrawHistoryVo;

import java.util.ArrayList;

/**
 * 提现记录adapter：商品名、积分，时间、状态
 */
public class SpreadWithdrawHistoryAdapter extends ArrayAdapter<SpreadWithdrawHistoryVo> {
	private OnWithdrawClickListener listener;

	public interface OnWithdrawClickListener {
		void onWithdrawClick(int position);
	}

	public SpreadWithdrawHistoryAdapter(Context context, ArrayList<SpreadWithdrawHistoryVo> itemList) {
		super(context, android.R.layout.simple_list_item_1, itemList);
	}

	/**
	 * The row click handler calls whatever listener is stored here at the moment of the tap.
	 */
	public void setSpreadWithdrawClickListener(OnWithdrawClickListener listener) {
		this.listener = listener;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TextView tv = (TextView) super.getView(position, convertView, parent);
		SpreadWithdrawHistoryVo vo = getItem(position);
		tv.setText(vo.getProductName() + "  " + vo.getPoints() + "积分\n" + vo.getCreateTime() + "  "
				+ ("0".equals(vo.getStatus()) ? "待审核" : "已处理"));
		tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onWithdrawClick(position);
			}
		});
		return tv;
	}
}
