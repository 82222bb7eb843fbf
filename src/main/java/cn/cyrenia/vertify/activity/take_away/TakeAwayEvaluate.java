/*
 * Screen for rating a take-away order and attaching photos. Three rating bars report to separate
 * listener objects. The satisfied and unsatisfied buttons restyle each other and toggle a box for
 * complaint text, and tapping the picture icon opens a multi-image picker. Picked images come back
 * in onActivityResult, are compressed and saved to an upload cache, and loadAdpater rebuilds the
 * photo grid from them with the marker string "000000" kept as the last entry. Static getters and
 * reloadAdapter let code outside the class reach private views, the selected paths and the grid
 * rebuild.
 */
package cn.cyrenia.vertify.activity.take_away;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10746147.HQCHApplication;
import cn.cyrenia.ckj10746147.R;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.imge.ImgUtil;
import cn.cyrenia.mcd.widget.imgpicker.MultiImageSelectorActivity;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.take_away.adapter.TakeAwayPicGridView;

import java.io.IOException;
import java.util.ArrayList;

import unnamed.CostRatingListener;
import unnamed.PicItemClickListener;
import unnamed.QualityRatingListener;
import unnamed.SatisfyRatingListener;

public class TakeAwayEvaluate extends BaseAct implements OnClickListener{

	private ImageView iv_pic;
	private RatingBar rBar; 
	private RatingBar rBar_quality;
	private RatingBar rBar_cost;
	private TextView tv_commLength;
	private EditText et_comm;
	private EditText et_unsatisfy;
	private Button btn_unsatisfy;
	private Button btn_satisfy;
	private RelativeLayout rel_unsatisfy;
	private TextView tv_quality;
	private TextView tv_cost;
	private TextView tv_evaluateMsg;
	private LinearLayout ll_ratingBar;
	
	/**
	 * Paths of the compressed copies saved for upload; after loadAdpater this list also ends with
	 * the "000000" marker, which onClick strips before handing it back to the picker.
	 */
	private ArrayList<String> mSelectPath = new ArrayList<String>();
	/**
	 * Backing list for the grid adapter, refilled from the given path list each time loadAdpater
	 * runs.
	 */
	private ArrayList<String> imagePaths = new ArrayList<String>();
	private LinearLayout ll_pic;
	private GridView gridView_pic;
	private TakeAwayPicGridView gridAdapter;
	/**
	 * Pixel width of one grid cell, set in initWidget and used by loadAdpater to size the grid
	 * rows.
	 */
	private int width;
	private static final int REQUEST_IMAGE = 2;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.take_away_evaluate);

		initWidget();
		
		
	}
	
	private void initWidget(){
		ll_pic = (LinearLayout) findViewById(R.id.take_away_eva_ll_pic);
		gridView_pic = (GridView) findViewById(R.id.take_away_eva_gv_pic);
		iv_pic = (ImageView) findViewById(R.id.take_away_eva_iv_pic);
		loadDialog = createLoadingDialog(R.string.loading);
		rBar = (RatingBar) findViewById(R.id.take_away_eva_rb);
		ll_ratingBar = (LinearLayout) findViewById(R.id.take_away_eva_ll_ratingbar);
		rBar_quality = (RatingBar) findViewById(R.id.take_away_eva_rb_quality);
		rBar_cost = (RatingBar) findViewById(R.id.take_away_eva_rb_cost);
		tv_quality = (TextView) findViewById(R.id.take_away_eva_tv_quality);
		tv_cost = (TextView) findViewById(R.id.take_away_eva_tv_cost);
		tv_evaluateMsg = (TextView) findViewById(R.id.take_away_eva_tv_evaluateMsg);
		btn_unsatisfy = (Button) findViewById(R.id.take_away_eva_btn_unsatisfy);
		btn_satisfy = (Button) findViewById(R.id.take_away_eva_btn_satisfy);
		tv_commLength = (TextView) findViewById(R.id.take_away_eva_tv_leng);
		et_comm = (EditText) findViewById(R.id.take_away_eva_et);
		et_unsatisfy = (EditText) findViewById(R.id.take_away_eva_unsatisfy_et);
		rel_unsatisfy = (RelativeLayout) findViewById(R.id.take_away_eva_rel_unsatisfy);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Three cells share the screen width minus 60dp; if dip2px(60) gives 180 on a
		// 1080-pixel-wide screen, width is (1080-180)/3 = 300.
		width = (dm.widthPixels-PublicUtil.dip2px(60) )/3 ;
		
		iv_pic.setOnClickListener(this);
		btn_unsatisfy.setOnClickListener(this);
		btn_satisfy.setOnClickListener(this);
		rBar.setOnRatingBarChangeListener(new SatisfyRatingListener(this));
		rBar_quality.setOnRatingBarChangeListener(new QualityRatingListener(this));
		rBar_cost.setOnRatingBarChangeListener(new CostRatingListener(this));
	}

	@Override
	public void onClick(View v) {
		Drawable drawable;
		switch (v.getId()) {
		case R.id.take_away_eva_iv_pic:
			Intent intent = new Intent(this, MultiImageSelectorActivity.class);
			// whether show camera
			intent.putExtra("show_camera", true);
			// max select image amount
			intent.putExtra("max_select_count", 9);
			// select mode
			intent.putExtra("select_count_mode", 1);

			// The marker is dropped so the picker receives only real image paths as its
			// preselection.
			if(mSelectPath.size()>0){
				if("000000".equals(mSelectPath.get(mSelectPath.size()-1))){
					mSelectPath.remove(mSelectPath.size()-1);
				}
			}
			// default select images (support array list)
			if (mSelectPath != null && mSelectPath.size() > 0) {
				intent.putExtra("default_list", mSelectPath);
			}

			// The result arrives later in onActivityResult, which replaces the adapter that
			// initGridView installs here.
			startActivityForResult(intent, REQUEST_IMAGE);
			initGridView(gridView_pic);
			break;
		case R.id.take_away_eva_btn_satisfy:
			btn_satisfy.setBackgroundResource(R.drawable.orange_rec_btn);
			btn_unsatisfy.setBackgroundResource(R.drawable.whiteframe_btn);
			btn_unsatisfy.setTextColor(FunctionPublic.convertColor("666666"));
			btn_satisfy.setTextColor(FunctionPublic.convertColor("FFFFFF"));
			drawable = getResources().getDrawable(R.drawable.btn_take_away_eva_satisfy_selected);
			// setCompoundDrawables needs drawables that already have bounds, so each icon is given
			// bounds of its minimum size first.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			Drawable drawable1 = getResources().getDrawable(R.drawable.btn_take_away_eva_unsatisfy);
			drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
			btn_satisfy.setCompoundDrawables(drawable, null,null, null);
			btn_unsatisfy.setCompoundDrawables(drawable1, null,null, null);
			// Choosing satisfied hides the complaint box; the unsatisfied branch below shows it
			// again.
			rel_unsatisfy.setVisibility(View.GONE);
			break;
			
		case R.id.take_away_eva_btn_unsatisfy:
			btn_unsatisfy.setBackgroundResource(R.drawable.orange_rec_btn);
			btn_satisfy.setBackgroundResource(2130838295);
			btn_unsatisfy.setTextColor(FunctionPublic.convertColor("FFFFFF"));
			btn_satisfy.setTextColor(FunctionPublic.convertColor("#FD8F33"));
			drawable = getResources().getDrawable(R.drawable.btn_take_away_eva_satisfy);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			drawable1 = getResources().getDrawable(R.drawable.btn_take_away_eva_unsatisfy_selected);
			drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
			btn_satisfy.setCompoundDrawables(drawable, null,null, null);
			btn_unsatisfy.setCompoundDrawables(drawable1, null,null, null);
			rel_unsatisfy.setVisibility(View.VISIBLE);
			break;

		default:
			break;
		}
		
	}
	
	private void initGridView(GridView gridView) {
		
		int screenWidth = getResources().getDisplayMetrics().widthPixels;
		int density = getResources().getDisplayMetrics().densityDpi;//屏幕分辨率密度（1dp=densityDpi/160px）
		// Integer division gives the screen width in whole inches, with a floor of 3 columns: 1080
		// px at 480 dpi gives 2, so 3 columns are used; 1440 px at 320 dpi gives 4.
		int result = screenWidth/density;

		if(result < 3){
			gridView.setNumColumns(3);
		}else{
			gridView.setNumColumns(result);
		}

		gridView
		.setOnItemClickListener(new PicItemClickListener(
				this, gridView));
		// Appends the marker to whatever imagePaths already holds, then builds a new adapter over
		// that list.
		imagePaths.add("000000");
		gridAdapter = new TakeAwayPicGridView(imagePaths, this);
		gridView.setAdapter(gridAdapter);
		
	}
	
	/**
	 * Static accessors expose private views and the path list to code that holds only the activity
	 * reference.
	 */
	public static LinearLayout getLlRatingBar(TakeAwayEvaluate activity){
		return activity.ll_ratingBar;
	}

	
	/**
	 * paths is changed in place; when called from onActivityResult it is mSelectPath itself, so
	 * that list also ends with the marker afterwards.
	 */
	private void loadAdpater(ArrayList<String> paths, GridView mGridView) {
		if (imagePaths != null && imagePaths.size() > 0) {
			imagePaths.clear();
		}
		
		// With no images the grid is hidden and the picker icon shown again, though the marker is
		// still added below.
		if(paths.size()==0){
			gridView_pic.setVisibility(View.GONE);
			ll_pic.setVisibility(View.VISIBLE);
		}
		
		// List.remove(Object) drops only the first match, and the marker is then re-added so it
		// sits last.
		if(paths.contains("000000")){
			paths.remove("000000");
		}
		paths.add("000000");
		imagePaths.addAll(paths);

		// Height follows the row count at three cells per row, plus 10dp per row: 1 to 3 entries
		// take one row, 4 to 6 take two and 7 to 10 take three. For example, 5 entries with width
		// 300 give 600 plus dip2px(20). Larger counts leave the height unchanged.
		if(imagePaths.size()>0&&imagePaths.size()<4){
			mGridView.getLayoutParams().height = width +PublicUtil.dip2px(10);
		}else if(imagePaths.size()>3&&imagePaths.size()<7){
			mGridView.getLayoutParams().height = width*2 +PublicUtil.dip2px(20);
		}else if(imagePaths.size()>6&&imagePaths.size()<11){
			mGridView.getLayoutParams().height = width*3 +PublicUtil.dip2px(30);
		}

		gridAdapter = new TakeAwayPicGridView(imagePaths, this);
		mGridView.setAdapter(gridAdapter);
		// Hides the loading dialog that onActivityResult showed, now that the grid is rebuilt.
		loadDialog.hide();
	}
	
	/**
	 * Static entry point that lets outside code rebuild the grid from a new path list through
	 * loadAdpater.
	 */
	public static void reloadAdapter(TakeAwayEvaluate activity,ArrayList<String> list,GridView gridView){
		activity.loadAdpater(list, gridView);
	}

	@Override
	public void onActivityResult(int requestCode,
			int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or another request code leaves the current photos untouched.
		if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
			loadDialog.show();
			ll_pic.setVisibility(View.GONE);
			gridView_pic.setVisibility(View.VISIBLE);
			mSelectPath.clear();
			// Each chosen file is scaled through compressBywidth with 640 and 100 and saved as a
			// new JPEG named by the MD5 of the current time in milliseconds; a failed save shows a
			// toast and leaves that image out.
			for(int i=0;i<data.getStringArrayListExtra("select_result").size();i++){
				
				Bitmap photoImage =ImgUtil.compressBywidth(data.getStringArrayListExtra("select_result").get(i), 640, 100);// 所有都压缩，每次压缩都生成新的图片;压缩后再生成图片
				
				try {
					String imgPath = ImgUtil.saveMyBitmap(photoImage, HQCHApplication.mDirGenerator.getFoldPath(HQCHApplication.IMAGE_CACHE_UPLOAD),PublicUtil.getMD5Str(System.currentTimeMillis()+"")+".jpg",".jpg");
					mSelectPath.add(imgPath);
				} catch (IOException e) {
					e.printStackTrace();
					initToast("图片保存失败");
				}
			}
			loadAdpater(mSelectPath,gridView_pic);
		}
	}
	
	public static TextView getTvEvaluateMsg( TakeAwayEvaluate activity){
		return activity.tv_evaluateMsg;
	}

	public static TextView getTvQuality( TakeAwayEvaluate activity){
		return activity.tv_quality;
	}
	public static TextView getTvCost( TakeAwayEvaluate activity){
		return activity.tv_cost;
	}
	
	public static ArrayList<String> getSelectPath( TakeAwayEvaluate activity){
		return activity.mSelectPath;
	}
}
