/*
 * Binds each release record to a list row, showing its picture, title, publish time, a status icon
 * and a set of action buttons chosen by the record's audit status. getView recycles rows through a
 * holder kept in the view's tag, so each bind has to reset every view a previous record may have
 * changed. Button taps are not handled here: each one calls the MyReleaseInterface set through
 * setReleaseInterface with the row position. The reason text is the exception; its ReasonClick
 * opens a dialog with the full reason.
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
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.inforelease.InfoMyReleaseVo;
import cn.cyrenia.mcd.widget.RemoteImageView;

import cn.cyrenia.mcd.widget.DialogShowTxt;

import java.util.ArrayList;

import unnamed.InfoReleaseItemHolder;
import unnamed.ReasonDialogListener;

public class InfoReleaseListAdapter extends BaseAdapter {
    /**
     * Must be set before any row button is tapped, because the click listeners call it without
     * checking for null.
     */
    MyReleaseInterface releaseInterface;

	/**
	 * Actions on one release, set by the screen that shows the list; each takes the row position.
	 */
	public interface MyReleaseInterface {
		void refreshInfo(int position);

		void reviseInfo(int position);

		void appealInfo(int position);

		void checkAdvert(int position);

		void updateInfo(int position);

		void removeInfo(int position);
	}
    
	private LayoutInflater mInflater;	
	Context context;
	/**
	 * Held by reference, not copied, so getView and ReasonClick read the owner's list as it is at
	 * the moment they run.
	 */
	ArrayList<InfoMyReleaseVo> itemList;

	public void setReleaseInterface(MyReleaseInterface releaseInterface) {
		this.releaseInterface = releaseInterface;
	}

	public InfoReleaseListAdapter(Context context,ArrayList<InfoMyReleaseVo> itemList) {
		this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.itemList = itemList;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the list view shows no rows instead of failing.
		return itemList == null ? 0 : itemList.size();
	}

	@Override
	public Object getItem(int position) {
		return itemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so rows are told apart only by position.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		InfoReleaseItemHolder holder = null;
		
		// The child views are inflated and looked up only for a new row. A recycled row reuses the
		// holder stored in its tag and skips the findViewById calls.
		if (convertView == null) {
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
			holder.tvReason.setVisibility(View.INVISIBLE);
		}
		
		// The audit status picks the icon, the label and action of the tvRevise button, and which
		// buttons show. For example, a status that parses to 2 shows the reason and a revise
		// button but hides checkAdvert and update. A value outside 0 to 5 matches no case, so the
		// row keeps the icon and button visibility left by whatever record last used the recycled
		// view.
		switch (FunctionPublic.str2int(vo.getAuditStatus())) {
		case 0:
			holder.imgStatus.setImageResource(R.drawable.icon_infomanage_status_auditting);
			holder.tvCheckAdvert.setVisibility(View.VISIBLE);
			holder.tvRevise.setVisibility(View.GONE);
			holder.tvUpdate.setVisibility(View.GONE);
			holder.imgRemove.setVisibility(View.GONE);
			// Each case sets the reason's visibility again, overriding the check above. Status 0
			// hides the reason even when one exists.
			holder.tvReason.setVisibility(View.INVISIBLE);
			break;
		case 1:
			holder.imgStatus.setImageResource(R.drawable.icon_infomanage_status_zhiding);
			holder.tvRevise.setText("刷新");
			// The listener is replaced on every bind because a recycled row may still carry one
			// from a record with a different status.
			holder.tvRevise.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					releaseInterface.refreshInfo(position);
				}
			});
			holder.tvCheckAdvert.setVisibility(View.VISIBLE);
			holder.tvUpdate.setVisibility(View.VISIBLE);
			holder.tvRevise.setVisibility(View.VISIBLE);
			holder.imgRemove.setVisibility(View.VISIBLE);
			holder.tvReason.setVisibility(View.INVISIBLE);
			break;
		case 2:
			holder.imgStatus.setImageResource(R.drawable.icon_infomanage_status_bohui);
			holder.tvRevise.setText("修改");
			holder.tvRevise.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					releaseInterface.reviseInfo(position);
				}
			});
			holder.tvCheckAdvert.setVisibility(View.GONE);
			holder.tvUpdate.setVisibility(View.GONE);
			holder.tvRevise.setVisibility(View.VISIBLE);
			holder.imgRemove.setVisibility(View.VISIBLE);
			holder.tvReason.setVisibility(View.VISIBLE);
			break;
		case 3:
			holder.imgStatus.setImageResource(R.drawable.icon_infomanage_status_timeout);
			holder.tvRevise.setText("申诉");
			holder.tvRevise.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					releaseInterface.appealInfo(position);
				}
			});
			holder.tvCheckAdvert.setVisibility(View.VISIBLE);
			holder.tvUpdate.setVisibility(View.GONE);
			holder.tvRevise.setVisibility(View.VISIBLE);
			holder.imgRemove.setVisibility(View.GONE);
			holder.tvReason.setVisibility(View.VISIBLE);
			break;
		case 4:
			holder.imgStatus.setImageResource(R.drawable.icon_infomanage_status_edit);
			holder.tvRevise.setText("修改");
			holder.tvRevise.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					releaseInterface.reviseInfo(position);
				}
			});
			holder.tvCheckAdvert.setVisibility(View.VISIBLE);
			holder.tvUpdate.setVisibility(View.VISIBLE);
			holder.tvRevise.setVisibility(View.VISIBLE);
			holder.imgRemove.setVisibility(View.VISIBLE);
			holder.tvReason.setVisibility(View.VISIBLE);
			break;
		case 5:
			holder.imgStatus.setImageResource(R.drawable.icon_infomanage_status_default);
			holder.tvRevise.setText("刷新");
			holder.tvRevise.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					releaseInterface.refreshInfo(position);
				}
			});
			holder.tvRevise.setVisibility(View.GONE);
			holder.tvUpdate.setVisibility(View.GONE);
			holder.tvCheckAdvert.setVisibility(View.VISIBLE);
			holder.imgRemove.setVisibility(View.VISIBLE);
			holder.tvReason.setVisibility(View.INVISIBLE);
			break;
		}
		
		// These four listeners are set for every row whatever its status. Buttons the switch hid
		// simply cannot be tapped.
		holder.tvReason.setOnClickListener(new ReasonClick(this, position));
		holder.tvCheckAdvert.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				releaseInterface.checkAdvert(position);
			}
		});
		holder.tvUpdate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				releaseInterface.updateInfo(position);
			}
		});
		holder.imgRemove.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				releaseInterface.removeInfo(position);
			}
		});
		
		holder.tvTime.setText(vo.getPublishTime() + "");
		return convertView;
	}

	/**
	 * Static, with an explicit adapter reference, so it can reach the adapter's list and context.
	 * It reads the reason again when tapped and does nothing when StringUtil.isNotNull rejects it.
	 */
	public static class ReasonClick implements View.OnClickListener{

		final InfoReleaseListAdapter adapter;
		final int position;

		ReasonClick(InfoReleaseListAdapter adapter1, int p) {
			adapter = adapter1;
			position = p;
		}

		@Override
		public void onClick(View v) {
			// Looks the record up by the position captured at bind time, so the list must still
			// hold that index when the text is tapped.
			if(StringUtil.isNotNull(adapter.itemList.get(position).getReason())){
				new DialogShowTxt.Builder(adapter.context)
				.setTitle("驳回原因")
				.setMessage(adapter.itemList.get(position).getReason()+"")
				.setPositiveButton(R.string.sure, new ReasonDialogListener(this))
				.create().show();
			}		
		}
	}

}
