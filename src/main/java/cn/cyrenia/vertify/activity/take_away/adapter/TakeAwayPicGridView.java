/*
 * Feeds a grid from a list of photo file paths, with a placeholder entry drawn as the add-picture
 * image. Each getView call builds a new square ImageView sized to a third of the usable screen
 * width. It decodes the file at full size and recycles no view.
 */
package cn.cyrenia.vertify.activity.take_away.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.cyrenia.ckj10746147.R;
import cn.cyrenia.mcd.util.PublicUtil;

import java.util.ArrayList;

/**
 * The evaluation's photos, each decoded from its file; "000000" is the add-picture cell.
 */
public class TakeAwayPicGridView extends BaseAdapter {

	private ArrayList<String> paths;
	private Context context;

	public TakeAwayPicGridView(ArrayList<String> paths, Context context) {
		this.paths = paths;
		this.context = context;
	}

	public int getCount() {
		return paths.size();
	}

	public Object getItem(int position) {
		return paths.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView iv = new ImageView(context);
		// Three cells per row after 60dp of padding, as the activity sizes the grid.
		int width = (context.getResources().getDisplayMetrics().widthPixels - PublicUtil.dip2px(60)) / 3;
		iv.setLayoutParams(new AbsListView.LayoutParams(width, width));
		iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		if ("000000".equals(paths.get(position))) {
			iv.setImageResource(R.drawable.take_away_eva_add_pic);
		} else {
			// decodeFile returns null for a file it cannot read or decode, which leaves that cell
			// blank.
			iv.setImageBitmap(BitmapFactory.decodeFile(paths.get(position)));
		}
		return iv;
	}
}
