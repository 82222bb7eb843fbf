/*
 * Exercises the takeaway evaluation screen and its multi-image picker with native graphics, so
 * bitmaps really decode and scale. Tests reach the screen through MainActivity's button. They then
 * drive the rating bars, the satisfied and unsatisfied pair, the grid of picked photos, and the
 * picker's limit and camera paths. Photos are written beforehand as real PNG files on the test
 * storage. In the picker grid, position 0 is the camera cell, so the photos start at position 1.
 * Picker results are handed back by calling onActivityResult directly.
 */
package cn.cyrenia.ckj10746147;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.imgpicker.MultiImageSelectorActivity;
import cn.cyrenia.vertify.activity.take_away.TakeAwayEvaluate;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TakeAwayEvaluateTest extends AppTestBase {

	/** Writes an 800x600 image at the given absolute path, or under that name into the Pictures folder. */
	private static String photo(String path) throws Exception {
		// A leading slash marks an absolute path, such as the camera's output Uri gives. A bare
		// name goes into the public Pictures folder.
		File file = path.startsWith("/") ? new File(path)
				: new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), path);
		// Creates the parent folder on the fresh test filesystem. The result is ignored, because
		// the folder may already exist.
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		// The source is 800 pixels wide, so the later 640-pixel check shows that the stored copy
		// was scaled down.
		Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file.getPath();
	}

	/**
	 * Opens the screen the way a user would, through MainActivity's button with this text.
	 */
	private TakeAwayEvaluate evaluate() {
		return open("外卖评价", TakeAwayEvaluate.class);
	}

	/** Taps iv_pic and creates the picker it opens. */
	private static MultiImageSelectorActivity picker(TakeAwayEvaluate act) {
		act.findViewById(R.id.take_away_eva_iv_pic).performClick();
		return next(act, MultiImageSelectorActivity.class);
	}

	/**
	 * Clicks the grid cell at that position of the GridView with that id, passing no view and id
	 * 0.
	 */
	private static void tap(Activity act, int id, int position) {
		((GridView) act.findViewById(id)).performItemClick(null, position, 0);
	}

	private static String text(Activity act, int id) {
		return ((TextView) act.findViewById(id)).getText().toString();
	}

	@Test
	public void ratingsShowLabelsAndBars() {
		TakeAwayEvaluate act = evaluate();
		View bars = act.findViewById(R.id.take_away_eva_ll_ratingbar);
		// The detail bars are hidden until a rating is set.
		assertEquals(View.GONE, bars.getVisibility());
		((RatingBar) act.findViewById(R.id.take_away_eva_rb)).setRating(4);
		((RatingBar) act.findViewById(R.id.take_away_eva_rb_quality)).setRating(1);
		((RatingBar) act.findViewById(R.id.take_away_eva_rb_cost)).setRating(5);
		assertEquals(View.VISIBLE, bars.getVisibility());
		assertEquals("满意", text(act, R.id.take_away_eva_tv_evaluateMsg));
		assertEquals("非常差", text(act, R.id.take_away_eva_tv_quality));
		assertEquals("非常满意", text(act, R.id.take_away_eva_tv_cost));
	}

	/**
	 * Compares resource ids: the one the background was created from, and the one the left
	 * compound drawable was created from.
	 */
	private static void assertLook(Button button, int background, int icon) {
		assertEquals(background, shadowOf(button.getBackground()).getCreatedFromResId());
		assertEquals(icon, shadowOf(button.getCompoundDrawables()[0]).getCreatedFromResId());
	}

	@Test
	public void satisfiedOrNotSwitchesTheButtons() {
		TakeAwayEvaluate act = evaluate();
		Button yes = act.findViewById(R.id.take_away_eva_btn_satisfy);
		Button no = act.findViewById(R.id.take_away_eva_btn_unsatisfy);
		View reason = act.findViewById(R.id.take_away_eva_rel_unsatisfy);
		// Unsatisfied is clicked first. The later satisfied click then shows both buttons
		// switching back and the reason area hiding again.
		no.performClick();
		assertLook(no, R.drawable.orange_rec_btn, R.drawable.btn_take_away_eva_unsatisfy_selected);
		assertLook(yes, R.drawable.whiteframe_btn, R.drawable.btn_take_away_eva_satisfy);
		assertEquals(View.VISIBLE, reason.getVisibility());
		yes.performClick();
		assertLook(yes, R.drawable.orange_rec_btn, R.drawable.btn_take_away_eva_satisfy_selected);
		assertLook(no, R.drawable.whiteframe_btn, R.drawable.btn_take_away_eva_unsatisfy);
		assertEquals(View.GONE, reason.getVisibility());
	}

	@Test
	public void twoPhotosArePickedThenRemoved() throws Exception {
		// Two real images give the picker photos at positions 1 and 2, after the camera cell.
		photo("a.png");
		photo("b.jpg");
		TakeAwayEvaluate act = evaluate();
		MultiImageSelectorActivity picker = picker(act);
		tap(picker, R.id.multi_image_selector_grid, 1);
		tap(picker, R.id.multi_image_selector_grid, 2);
		picker.findViewById(R.id.multi_image_selector_done).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		// The picker's result intent goes to the screen by hand with request code 2, because the
		// test drives both activities itself.
		act.onActivityResult(2, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

		GridView grid = act.findViewById(R.id.take_away_eva_gv_pic);
		String upload = HQCHApplication.mDirGenerator.getFoldPath(HQCHApplication.IMAGE_CACHE_UPLOAD);
		// Each picked photo leaves one copy in the upload cache folder, so exactly two files must
		// be there.
		assertEquals(2, new File(upload).list().length);
		// Two photos plus the trailing add cell make three grid items.
		assertEquals(3, grid.getAdapter().getCount());
		for (int i = 0; i < 2; i++) {
			assertTrue(((String) grid.getAdapter().getItem(i)).startsWith(upload));
			ImageView cell = (ImageView) grid.getAdapter().getView(i, null, grid);
			// Each shown copy is 640 pixels wide, down from the 800-pixel source.
			assertEquals(640, ((BitmapDrawable) cell.getDrawable()).getBitmap().getWidth());
		}
		ImageView add = (ImageView) grid.getAdapter().getView(2, null, grid);
		assertEquals(R.drawable.take_away_eva_add_pic, shadowOf(add.getDrawable()).getCreatedFromResId());
		// While photos are shown, the separate ll_pic area stays hidden.
		assertEquals(View.GONE, act.findViewById(R.id.take_away_eva_ll_pic).getVisibility());

		// the add cell opens the picker again with both photos selected
		grid.performItemClick(null, 2, 0);
		Intent again = shadowOf(act).getNextStartedActivityForResult().intent;
		assertEquals(MultiImageSelectorActivity.class.getName(), again.getComponent().getClassName());
		// default_list carries the current selection back into the picker.
		assertEquals(2, again.getStringArrayListExtra("default_list").size());

		// Clicking a photo cell removes it. Position 0 is clicked twice, which takes the count
		// from 3 to 2 to 1, leaving only the add cell.
		grid.performItemClick(null, 0, 0);
		assertEquals(2, grid.getAdapter().getCount());
		grid.performItemClick(null, 0, 0);
		assertEquals(1, grid.getAdapter().getCount());
		// With no photos left, the grid hides and ll_pic shows again.
		assertEquals(View.VISIBLE, act.findViewById(R.id.take_away_eva_ll_pic).getVisibility());
		assertEquals(View.GONE, grid.getVisibility());
	}

	@Test
	public void pickerStopsAtItsLimit() throws Exception {
		String a = photo("a.png");
		String b = photo("b.png");
		// The picker is built with a one-image limit, the camera cell on and photo a already
		// selected, so the limit is full from the start.
		Intent intent = new Intent(main, MultiImageSelectorActivity.class).putExtra("max_select_count", 1)
				.putExtra("show_camera", true).putStringArrayListExtra("default_list", new ArrayList<String>(List.of(a)));
		MultiImageSelectorActivity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, intent).setup().get();
		// Position 2 is b. Selecting it would go past the limit, so a toast is shown instead.
		tap(picker, R.id.multi_image_selector_grid, 2);
		assertEquals("最多只能选择1张图片", ShadowToast.getTextOfLatestToast());
		tap(picker, R.id.multi_image_selector_grid, 0); // the camera cell keeps the limit too
		// Two toasts in total: one for the photo and one for the camera cell.
		assertEquals(2, ShadowToast.shownToastCount());
		// The blocked camera cell started no capture intent.
		assertNull(shadowOf(picker).getNextStartedActivityForResult());
		// Tapping a at position 1 frees the slot, and then b at position 2 fits.
		tap(picker, R.id.multi_image_selector_grid, 1);
		tap(picker, R.id.multi_image_selector_grid, 2);
		picker.findViewById(R.id.multi_image_selector_done).performClick();
		assertEquals(List.of(b), shadowOf(picker).getResultIntent().getStringArrayListExtra("select_result"));
	}

	@Test
	public void cameraCellReturnsTheShot() throws Exception {
		MultiImageSelectorActivity picker = picker(evaluate());
		tap(picker, R.id.multi_image_selector_grid, 0);
		// The capture intent carries the file Uri where the picker wants the shot saved.
		Intent camera = shadowOf(picker).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The test writes the shot to that path itself, as a camera app would.
		String shot = photo(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		// The result comes back with no data intent, which is enough because the file is already
		// at EXTRA_OUTPUT. The picker then finishes with that file as its only selection.
		shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null);
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		assertEquals(List.of(shot), shadowOf(picker).getResultIntent().getStringArrayListExtra("select_result"));
	}
}
