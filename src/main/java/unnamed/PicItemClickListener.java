package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.cyrenia.mcd.widget.imgpicker.MultiImageSelectorActivity;
import cn.cyrenia.vertify.activity.take_away.TakeAwayEvaluate;

import java.util.ArrayList;

/**
 * The photo grid: the "000000" cell opens the picker with the current selection, a photo is removed.
 */
public class PicItemClickListener implements AdapterView.OnItemClickListener {

	private TakeAwayEvaluate activity;
	private GridView gridView;

	public PicItemClickListener(TakeAwayEvaluate activity, GridView gridView) {
		this.activity = activity;
		this.gridView = gridView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// This is the activity's own list, so the removals below change its selection directly.
		ArrayList<String> list = TakeAwayEvaluate.getSelectPath(activity);
		Object item = parent.getItemAtPosition(position);
		// Without the placeholder an emptied list has size 0, so loadAdpater shows ll_pic again.
		list.remove("000000");
		if ("000000".equals(item)) {
			Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
			intent.putExtra("show_camera", true);
			intent.putExtra("max_select_count", 9);
			intent.putExtra("select_count_mode", 1);
			// The selection, now without the placeholder, is handed over as default_list; the
			// result comes back under code 2.
			intent.putExtra("default_list", list);
			activity.startActivityForResult(intent, 2);
		} else {
			// Removes only the first entry equal to the tapped path.
			list.remove(item);
			TakeAwayEvaluate.reloadAdapter(activity, list, gridView);
		}
	}
}
