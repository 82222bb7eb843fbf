/*
 * Tests the info release adapters on rows built with Gson. For each audit status from 0 to 5, it
 * checks the status icon and clicks every visible action. Calls are recorded through a dynamic
 * Proxy that logs the method name and the position. Other tests check the rejection-reason dialog
 * and the multi-select check image.
 */
package cn.cyrenia.vertify.activity.infoRelease.adapter;

import static org.junit.Assert.*;
import static cn.cyrenia.ckj10746147.R.drawable.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import cn.cyrenia.ckj10746147.AppTestBase;
import cn.cyrenia.ckj10746147.R;
import cn.cyrenia.mcd.vo.inforelease.InfoMyReleaseVo;
import cn.cyrenia.mcd.vo.inforelease.ItemOptions;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Proxy;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class InfoAdaptersTest extends AppTestBase {

	private InfoReleaseListAdapter releases(String json) {
		return new InfoReleaseListAdapter(main, new Gson().fromJson(json, new TypeToken<ArrayList<InfoMyReleaseVo>>(){}.getType()));
	}

	@Test
	public void everyStatusButtonsAndCalls() {
		InfoReleaseListAdapter adapter = releases("[{auditStatus:0},{auditStatus:1},{auditStatus:2},{auditStatus:3},{auditStatus:4},{auditStatus:5}]");
		StringBuilder calls = new StringBuilder();
		Class<?> c = InfoReleaseListAdapter.MyReleaseInterface.class;
		// The Proxy logs any MyReleaseInterface method without naming each one, so the log shows
		// exactly which method each clicked view calls.
		adapter.setReleaseInterface((InfoReleaseListAdapter.MyReleaseInterface) Proxy.newProxyInstance(c.getClassLoader(),
				new Class<?>[] {c}, (p, m, a) -> calls.append(m.getName() + a[0] + " ")));
		int[] ids = {R.id.infoReleaseListItem_tv_CheckAdvert, R.id.infoReleaseListItem_tv_update, R.id.infoReleaseListItem_tv_revise, R.id.infoReleaseListItem_img_remove};
		int[] icons = {icon_infomanage_status_auditting, icon_infomanage_status_zhiding, icon_infomanage_status_bohui,
				icon_infomanage_status_timeout, icon_infomanage_status_edit, icon_infomanage_status_default};
		View row = null;
		for (int p = 0; p < 6; p++) {
			row = adapter.getView(p, null, null);
			assertEquals(icons[p], shadowOf(((ImageView) row.findViewById(R.id.infoReleaseListItem_img_status)).getDrawable()).getCreatedFromResId());
			for (int id : ids) {
				// Only visible views are clicked, so a hidden action leaves nothing in the log.
				if (row.findViewById(id).getVisibility() == View.VISIBLE) {
					row.findViewById(id).performClick();
				}
			}
		}
		// row is now the status 5 row. Its revise view is hidden but still wired, and clicking it
		// calls refreshInfo, which is the log's last entry.
		row.findViewById(R.id.infoReleaseListItem_tv_revise).performClick();
		// Within a row, entries follow the view order: CheckAdvert, update, revise, remove. For
		// example, status 1's revise view gives refreshInfo1.
		assertEquals("checkAdvert0 checkAdvert1 updateInfo1 refreshInfo1 removeInfo1 reviseInfo2 removeInfo2 checkAdvert3 appealInfo3 "
				+ "checkAdvert4 updateInfo4 reviseInfo4 removeInfo4 checkAdvert5 removeInfo5 refreshInfo5 ", calls.toString());
	}

	@Test
	public void reasonDialogAndBlankReason() {
		// A reason that is a single space must open no dialog. A real reason opens one.
		InfoReleaseListAdapter adapter = releases("[{auditStatus:2,reason:' '},{auditStatus:2,reason:'图片不清晰'}]");
		adapter.getView(0, null, null).findViewById(R.id.infoReleaseListItem_tv_msgStatus).performClick();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		adapter.getView(1, null, null).findViewById(R.id.infoReleaseListItem_tv_msgStatus).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("驳回原因", shadowOf(dialog).getTitle().toString());
		assertEquals("图片不清晰", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper lets any posted dismiss work run before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void checkImageFlips() {
		ArrayList<ItemOptions> list = new Gson().fromJson("[{content:'A',select:true},{content:'B'}]", new TypeToken<ArrayList<ItemOptions>>(){}.getType());
		// The third argument "1" shows the item image. The second adapter, given "0", hides it.
		InfoSelectMutiAdapter adapter = new InfoSelectMutiAdapter(main, list, "1");
		ArrayList<Integer> told = new ArrayList<>();
		adapter.setClickListenner(told::add);
		View row = adapter.getView(1, null, null);
		assertEquals(View.VISIBLE, row.findViewById(R.id.inforelease_listmuti_item_img).getVisibility());
		ImageView check = row.findViewById(R.id.inforelease_listmuti_item_cb);
		assertEquals(order_check_unselect, shadowOf(check.getBackground()).getCreatedFromResId());
		// Clicking the check flips the item's select flag, swaps its background and reports the
		// position, here 1.
		check.performClick();
		assertTrue(list.get(1).isSelect());
		assertEquals(order_check_select, shadowOf(check.getBackground()).getCreatedFromResId());
		assertEquals("[1]", told.toString());
		row = new InfoSelectMutiAdapter(main, list, "0").getView(0, null, null);
		assertEquals(View.GONE, row.findViewById(R.id.inforelease_listmuti_item_img).getVisibility());
		// Row 0 started selected, so one click clears it.
		row.findViewById(R.id.inforelease_listmuti_item_cb).performClick();
		assertFalse(list.get(0).isSelect());
	}
}
