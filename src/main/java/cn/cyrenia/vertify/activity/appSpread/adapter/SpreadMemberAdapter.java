/*
 * A list adapter for the member list. Each row shows a SpreadMemberVo with a rounded avatar, name,
 * an optional grade label, last login, contributed commission and count of first-level members.
 * getView inflates appspread_member_list_item only when no view is being recycled. It caches the
 * six looked-up views in a SpreadMemberHolder stored as the tag, then binds the item at that
 * position. A null list counts as zero rows.
 */
package cn.cyrenia.vertify.activity.appSpread.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrenia.ckj10746147.R;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.appSpread.SpreadMemberVo;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.ArrayList;

import unnamed.SpreadMemberHolder;

/**
 * 网赚会员adapter
 */
public class SpreadMemberAdapter extends BaseAdapter{
	private Context context;
	private ArrayList<SpreadMemberVo> itemList;
	private LayoutInflater mInflater;	
	
	public SpreadMemberAdapter(Context context,ArrayList<SpreadMemberVo> itemList){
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
		SpreadMemberHolder holder  = null;
		
		// On first use the row is inflated and its views stored in the holder; a recycled row
		// reuses the holder from its tag.
		if(convertView == null){
			convertView = mInflater.inflate(R.layout.appspread_member_list_item, null);
			holder = new SpreadMemberHolder();
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_grade = (TextView) convertView.findViewById(R.id.tv_grade);
			holder.tv_spreadNum = (TextView) convertView.findViewById(R.id.tv_spreadNum);
			holder.tv_points = (TextView) convertView.findViewById(R.id.tv_points);
			holder.tv_lastLogin = (TextView) convertView.findViewById(R.id.tv_lastLogin);
			holder.riv_head = (RemoteImageView) convertView.findViewById(R.id.riv_head);
			convertView.setTag(holder);
		}else{
			holder = (SpreadMemberHolder) convertView.getTag();
		}
		
		holder.riv_head.setImageUrlRound(itemList.get(position).getAvatarUrl(),24);
		holder.tv_name.setText(itemList.get(position).getName());

		// Visibility is set in both branches because a recycled row would otherwise keep the grade
		// label of the member it showed before.
		if(StringUtil.isNotNull(itemList.get(position).getGradeName())){
			holder.tv_grade.setVisibility(View.VISIBLE);
			holder.tv_grade.setText(itemList.get(position).getGradeName());
		}else{
			holder.tv_grade.setVisibility(View.GONE);
		}
		
		// The labels are built by concatenation, so a null value is shown as the text "null"
		// instead of throwing.
		holder.tv_lastLogin.setText("上次登录："+itemList.get(position).getLastLogin());
		holder.tv_points.setText("贡献佣金："+itemList.get(position).getDevotePoints());
		holder.tv_spreadNum.setText("一级会员："+itemList.get(position).getSpreadNumber());

		return convertView;
	}

}
