/*
 * A list adapter that shows product categories, each as the category image loaded by URL and the
 * category name. getView inflates a row only when none is being recycled. It keeps the row's image
 * and text views in a MallCategoryHolder stored as the view's tag, so reused rows only bind new
 * data. A null list counts as zero rows, and every row reports id 0.
 */
package cn.cyrenia.vertify.activity.appSpread.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrenia.ckj10746147.R;
import cn.cyrenia.mcd.vo.appSpread.SpreadMallCategoryVo;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.ArrayList;

import unnamed.MallCategoryHolder;

/**
 * 商品分类列表的adapter
 *
 */
public class SpreadMallCategtoryAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<SpreadMallCategoryVo> itemList;
	private LayoutInflater mInflater;

	public SpreadMallCategtoryAdapter(Context context,ArrayList<SpreadMallCategoryVo> itemList){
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
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MallCategoryHolder holder  = null;
		
		if(convertView == null){
			// Uses the same item layout as GradePrivilegeAdapter, so both lists share the riv and
			// text view ids.
			convertView = mInflater.inflate(R.layout.appspread_grade_privilege_item, null);
			holder = new MallCategoryHolder();
			holder.riv = (RemoteImageView) convertView.findViewById(R.id.riv);
			holder.text = (TextView) convertView.findViewById(R.id.text);
			convertView.setTag(holder);
		}else{
			holder = (MallCategoryHolder) convertView.getTag();
		}
		
		// Image and name are both set on every call, so a recycled row never keeps the previous
		// category.
		holder.riv.setImageUrl(itemList.get(position).getClassImage());
		holder.text.setText(itemList.get(position).getClassName());
		return convertView;
	}

}
