/*
 * Application subclass that stores itself and a new DirGenerator in static fields during onCreate.
 * Code such as PublicUtil.dip2px and DirGenerator can then reach a Context without one being
 * passed in, but both fields stay null until onCreate has run. It also holds mutable global flags
 * and the colour that MainActivity reads when it builds its buttons.
 */
package cn.cyrenia.ckj10746147;

import android.app.Activity;
import android.app.Application;
import android.widget.Toast;

import cn.cyrenia.vertify.activity.MainActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * 描述：应用入口，保存全局配置与打开的页面
 */
public class HQCHApplication extends Application {

	public static HQCHApplication instance;
	public static MainActivity mainActivity;
	public static DirGenerator mDirGenerator;

	public static final String IP_CMS = "http://cms.backend.example";
	public static final String IMAGE_CACHE_UPLOAD = "upload";//上传图片的缓存目录
	public static String PERSIONCENTER_TOP_COLOR = "FD8F33";
	public static boolean haveFreeLogin = true;//是否开通手机登录
	public static boolean haveThirdLogin = true;//是否开通第三方登录

	private static ArrayList<Activity> activityList = new ArrayList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		mDirGenerator = new DirGenerator();
	}

	public void initToast(String msg, int duration) {
		Toast.makeText(this, msg, duration).show();
	}

	public static void addActivity(Activity activity) {
		activityList.add(activity);
	}

	/**
	 * 应用文件目录下的文件夹
	 */
	public static class DirGenerator {
		public String getFoldPath(String name) {
			File dir = new File(instance.getFilesDir(), name);
			// mkdirs returns false when the folder already exists; that result is ignored and the
			// path is returned in either case.
			dir.mkdirs();
			return dir.getPath();
		}
	}
}
