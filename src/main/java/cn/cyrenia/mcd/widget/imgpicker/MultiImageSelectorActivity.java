/*
 * Builds a grid of image files found under the public Pictures and DCIM folders, optionally
 * preceded by a camera cell, and lets the user toggle up to max_select_count paths. resultList
 * starts from the default_list extra. It is returned as select_result when the done button is
 * pressed, or right after a successful camera capture. When show_camera is set, every grid
 * position shifts by one: position 0 is the camera and position n maps to images[n - 1].
 */
package cn.cyrenia.mcd.widget.imgpicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import cn.cyrenia.ckj10746147.R;
import cn.cyrenia.mcd.util.FunctionPublic;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Picks images from the Pictures and DCIM folders, or takes one with the camera; returns
 * select_result.
 */
public class MultiImageSelectorActivity extends Activity implements OnItemClickListener, OnClickListener {

	/**
	 * Request code that onActivityResult matches to recognise the camera's reply.
	 */
	private static final int REQUEST_CAMERA = 100;
	private ArrayList<String> images = new ArrayList<String>();
	/**
	 * Preset paths from default_list count toward maxCount even if they are not among the scanned
	 * images.
	 */
	private ArrayList<String> resultList = new ArrayList<String>();
	private boolean showCamera;
	private int maxCount;
	private File cameraFile;
	private BaseAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.multi_image_selector);
		showCamera = getIntent().getBooleanExtra("show_camera", false);
		// Falls back to 9 when the extra is missing.
		maxCount = getIntent().getIntExtra("max_select_count", 9);
		if (getIntent().getStringArrayListExtra("default_list") != null) {
			resultList.addAll(getIntent().getStringArrayListExtra("default_list"));
		}
		addImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
		addImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
		adapter = new BaseAdapter() {
			public int getCount() {
				// The camera cell adds one item to the image count.
				return images.size() + (showCamera ? 1 : 0);
			}

			public Object getItem(int position) {
				return null;
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView iv = new ImageView(MultiImageSelectorActivity.this);
				// Cells are square, a third of the screen width in pixels.
				int width = getResources().getDisplayMetrics().widthPixels / 3;
				iv.setLayoutParams(new AbsListView.LayoutParams(width, width));
				iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
				if (showCamera && position == 0) {
					iv.setImageResource(android.R.drawable.ic_menu_camera);
					return iv;
				}
				String path = images.get(showCamera ? position - 1 : position);
				BitmapFactory.Options options = new BitmapFactory.Options();
				// Decodes at a quarter of the width and height, a sixteenth of the pixels, to keep
				// thumbnails small.
				options.inSampleSize = 4;
				iv.setImageBitmap(BitmapFactory.decodeFile(path, options));
				// A selected image is framed in orange.
				if (resultList.contains(path)) {
					iv.setPadding(8, 8, 8, 8);
					iv.setBackgroundColor(FunctionPublic.convertColor("FD8F33"));
				}
				return iv;
			}
		};
		GridView grid = (GridView) findViewById(R.id.multi_image_selector_grid);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(this);
		findViewById(R.id.multi_image_selector_done).setOnClickListener(this);
	}

	private void addImages(File dir) {
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		// Sorting lists each folder in path order, and subfolders are walked at their sorted
		// place.
		Arrays.sort(files);
		for (File file : files) {
			// Lowercased so that .JPG and .Png also match.
			String name = file.getName().toLowerCase();
			if (file.isDirectory()) {
				addImages(file);
			} else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
				images.add(file.getPath());
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		boolean camera = showCamera && position == 0;
		String path = camera ? null : images.get(showCamera ? position - 1 : position);
		// A selected image can always be removed, even at the limit: with maxCount 9 and 9 chosen,
		// tapping a chosen image drops the count to 8, while tapping any other shows the toast.
		if (!camera && resultList.contains(path)) {
			resultList.remove(path);
		} else if (resultList.size() >= maxCount) {
			// the camera cell keeps the same limit as a grid pick
			Toast.makeText(this, "最多只能选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
		} else if (camera) {
			File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
			dir.mkdirs();
			cameraFile = new File(dir, System.currentTimeMillis() + ".jpg");
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// The camera writes to this file; onActivityResult takes the path from cameraFile and
			// not from the returned Intent.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
			startActivityForResult(intent, REQUEST_CAMERA);
			return;
		} else {
			resultList.add(path);
		}
		// Redraws the grid so the frames match the new selection.
		adapter.notifyDataSetChanged();
	}

	/** The done button: returns the selection. */
	@Override
	public void onClick(View v) {
		setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", resultList));
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_OK leaves the selection unchanged and the picker open.
		if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
			resultList.add(cameraFile.getPath());
			// A capture finishes the picker at once with the photo added; onClick ignores its view
			// argument, so passing null works.
			onClick(null);
		}
	}
}
