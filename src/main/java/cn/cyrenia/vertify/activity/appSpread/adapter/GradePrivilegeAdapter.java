/*
 * A list adapter that shows each SpreadGradePrivilegeVo as an image loaded from its picture URL,
 * next to its privilege name. getView inflates appspread_grade_privilege_item only when no view is
 * being recycled. It keeps the looked-up views in a GradePrivilegeHolder stored as the view's tag,
 * so reused rows only bind new data. A null list counts as zero rows.
 */
package cn.cyrenia.vertify.activity.appSpread.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrenia.ckj10746147.R;
import cn.cyrenia.mcd.vo.appSpread.SpreadGradePrivilegeVo;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.ArrayList;

import unnamed.GradePrivilegeHolder;

/**
 * 等级特权adpter
 *
 */
public class GradePrivilegeAdapter extends BaseAdapter{
	private Context context;
	private ArrayList<SpreadGradePrivilegeVo> itemList;
	private LayoutInflater mInflater;
	
	public GradePrivilegeAdapter(Context context,ArrayList<SpreadGradePrivilegeVo> itemList){
		// The inflater is looked up once here and reused for every new row.
		mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.itemList = itemList;
	}

	@Override
	public int getCount() {
		return itemList == null?0:itemList.size();
	}

	@Override
	public Object getItem(int position) {
		return itemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GradePrivilegeHolder holder  = null;
		
		// On first use the row is inflated and its holder stored as the tag; a recycled row
		// returns the holder from its tag instead.
		if(convertView == null){
			convertView = mInflater.inflate(R.layout.appspread_grade_privilege_item, null);
			holder = new GradePrivilegeHolder();
			holder.riv = (RemoteImageView) convertView.findViewById(R.id.riv);
			holder.text = (TextView) convertView.findViewById(R.id.text);
			convertView.setTag(holder);
		}else{
			holder = (GradePrivilegeHolder) convertView.getTag();
		}
		
		// Both fields are set on every call, so a recycled row never shows the previous item.
		holder.riv.setImageUrl(itemList.get(position).getPicUrl());
		holder.text.setText(itemList.get(position).getPrivilegeName());
		
		
		return convertView;
	}
	
}
