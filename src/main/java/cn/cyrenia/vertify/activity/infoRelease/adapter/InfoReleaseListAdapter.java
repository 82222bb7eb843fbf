package cn.cyrenia.vertify.activity.infoRelease.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.ckj10746147.R;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.inforelease.InfoMyReleaseVo;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.ArrayList;

import unnamed.InfoReleaseItemHolder;

/**
 * List adapter for the user's own releases; each row's buttons and status icon depend on the audit
 * status, and clicks go out through the listeners below.
 */
public class InfoReleaseListAdapter extends BaseAdapter {
    InfoReleaseListAdapter$MyReleaseInterface releaseInterface;
    
	private LayoutInflater mInflater;	
	Context context;
	ArrayList<InfoMyReleaseVo> itemList;

	public void setReleaseInterface(InfoReleaseListAdapter$MyReleaseInterface releaseInterface) {
		this.releaseInterface = releaseInterface;
	}

	public InfoReleaseListAdapter(Context context,ArrayList<InfoMyReleaseVo> itemList) {
		this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.itemList = itemList;
	}
	
	@Override
	public int getCount() {
		// A null list is shown as empty rather than failing; getItem and getView still index the
		// list directly.
		return itemList == null ? 0 : itemList.size();
	}

	@Override
	public Object getItem(int position) {
		return itemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so callers cannot tell rows apart by id and must use the
		// position.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		InfoReleaseItemHolder holder = null;
		
		if (convertView == null) {
			// Views are inflated and looked up only once per recycled row; after that the holder
			// stored in the tag is reused.
			convertView = mInflater.inflate(R.layout.inforelease_list_item, null);

			holder = new InfoReleaseItemHolder();
			holder.imgPic = (RemoteImageView) convertView.findViewById(R.id.infoReleaseListItem_img_pic) ;
			holder.tvTitle = (TextView) convertView.findViewById(R.id.infoReleaseListItem_tv_title) ;
			holder.imgStatus = (ImageView) convertView.findViewById(R.id.infoReleaseListItem_img_status) ;
			holder.tvReason = (TextView) convertView.findViewById(R.id.infoReleaseListItem_tv_msgStatus) ;
			holder.tvTime = (TextView) convertView.findViewById(R.id.infoReleaseListItem_tv_time) ;
			holder.tvCheckAdvert = (TextView) convertView.findViewById(R.id.infoReleaseListItem_tv_CheckAdvert) ;
			holder.tvUpdate = (TextView) convertView.findViewById(R.id.infoReleaseListItem_tv_update) ;
			holder.tvRevise = (TextView) convertView.findViewById(R.id.infoReleaseListItem_tv_revise) ;
			holder.imgRemove = (ImageView) convertView.findViewById(R.id.infoReleaseListItem_img_remove);
			
			convertView.setTag(holder);
		} else {
			holder = (InfoReleaseItemHolder) convertView.getTag();
		}
		
		final InfoMyReleaseVo vo = itemList.get(position);
		holder.imgPic.setImageUrl(vo.getPicUrl());
		// Appending an empty string turns a null title into the text "null" instead of passing
		// null to setText.
		holder.tvTitle.setText(vo.getTitle()+"") ;
		
		// 原因消息
		if(StringUtil.isNotNull(vo.getReason())){
			holder.tvReason.setVisibility(View.VISIBLE);
			holder.tvReason.setText(vo.getReason()+"");
		}else{
			// INVISIBLE keeps the row height stable, where GONE would collapse the space.
			holder.tvReason.setVisibility(View.INVISIBLE);
		}
		
		// Every branch sets every button's visibility, because recycled rows keep whatever the
		// previous row left. A status outside 0 to 5 matches no case, so such a row keeps the last
		// row's buttons and icon.
		switch (FunctionPublic.str2int(vo.getAuditStatus())) {
		// Status 0: only the check button stays visible and the reason is hidden.
		case 0:
			holder.imgStatus.setImageResource(R.drawable.icon_infomanage_status_auditting);
			holder.tvCheckAdvert.setVisibility(View.VISIBLE);
			holder.tvRevise.setVisibility(View.GONE);
			holder.tvUpdate.setVisibility(View.GONE);
			holder.imgRemove.setVisibility(View.GONE);
			holder.tvReason.setVisibility(View.INVISIBLE);
			break;
		case 1:
			holder.imgStatus.setImageResource(R.drawable.icon_infomanage_status_zhiding);
			// The same tvRevise button is relabelled per status, and its listener is replaced each
			// time so the click matches the label.
			holder.tvRevise.setText("刷新");
			holder.tvRevise.setOnClickListener(new InfoReleaseListAdapter$1(this, position));
			holder.tvCheckAdvert.setVisibility(View.VISIBLE);
			holder.tvUpdate.setVisibility(View.VISIBLE);
			holder.tvRevise.setVisibility(View.VISIBLE);
			holder.imgRemove.setVisibility(View.VISIBLE);
			holder.tvReason.setVisibility(View.INVISIBLE);
			break;
		// Status 2 hides check and update but forces the reason visible, even when the reason text
		// is empty.
		case 2:
			holder.imgStatus.setImageResource(R.drawable.icon_infomanage_status_bohui);
			holder.tvRevise.setText("修改");
			holder.tvRevise.setOnClickListener(new InfoReleaseListAdapter$2(this, position));
			holder.tvCheckAdvert.setVisibility(View.GONE);
			holder.tvUpdate.setVisibility(View.GONE);
			holder.tvRevise.setVisibility(View.VISIBLE);
			holder.imgRemove.setVisibility(View.VISIBLE);
			holder.tvReason.setVisibility(View.VISIBLE);
			break;
		case 3:
			holder.imgStatus.setImageResource(R.drawable.icon_infomanage_status_timeout);
			holder.tvRevise.setText("申诉");
			holder.tvRevise.setOnClickListener(new InfoReleaseListAdapter$3(this, position));
			holder.tvCheckAdvert.setVisibility(View.VISIBLE);
			holder.tvUpdate.setVisibility(View.GONE);
			holder.tvRevise.setVisibility(View.VISIBLE);
			holder.imgRemove.setVisibility(View.GONE);
			holder.tvReason.setVisibility(View.VISIBLE);
			break;
		case 4:
			holder.imgStatus.setImageResource(R.drawable.icon_infomanage_status_edit);
			holder.tvRevise.setText("修改");
			holder.tvRevise.setOnClickListener(new InfoReleaseListAdapter$4(this, position));
			holder.tvCheckAdvert.setVisibility(View.VISIBLE);
			holder.tvUpdate.setVisibility(View.VISIBLE);
			holder.tvRevise.setVisibility(View.VISIBLE);
			holder.imgRemove.setVisibility(View.VISIBLE);
			holder.tvReason.setVisibility(View.VISIBLE);
			break;
		case 5:
			holder.imgStatus.setImageResource(R.drawable.icon_infomanage_status_default);
			holder.tvRevise.setText("刷新");
			holder.tvRevise.setOnClickListener(new InfoReleaseListAdapter$5(this, position));
			// Status 5 still attaches a listener to tvRevise, although the button is hidden.
			holder.tvRevise.setVisibility(View.GONE);
			holder.tvUpdate.setVisibility(View.GONE);
			holder.tvCheckAdvert.setVisibility(View.VISIBLE);
			holder.imgRemove.setVisibility(View.VISIBLE);
			holder.tvReason.setVisibility(View.INVISIBLE);
			break;
		}
		
		// These listeners are rebuilt on every bind so they capture the current position, not the
		// position the recycled view first had.
		holder.tvReason.setOnClickListener(new InfoReleaseListAdapter$6(this, position));
		holder.tvCheckAdvert.setOnClickListener(new InfoReleaseListAdapter$7(this, position));
		holder.tvUpdate.setOnClickListener(new InfoReleaseListAdapter$8(this, position));
		holder.imgRemove.setOnClickListener(new InfoReleaseListAdapter$9(this, position));
		
		holder.tvTime.setText(vo.getPublishTime() + "");
		return convertView;
	}

}
