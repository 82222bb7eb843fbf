package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.cyrenia.mcd.vo.reserve.hotel.HotelInfoVo;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelSearchHotel;
import cn.cyrenia.vertify.network.request.WebServicePool;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Shows a page of hotels; callback is the Handler callback, if any.
 */
public class HotelSearchHandler extends Handler {
	final HotelSearchHotel hotel;

	public HotelSearchHandler(HotelSearchHotel hotel, Handler.Callback callback) {
		// Bound to the main looper, so the views are updated on the UI thread wherever this
		// handler is created.
		super(Looper.getMainLooper(), callback);
		this.hotel = hotel;
	}

	@Override
	public void handleMessage(Message msg) {
		JsonObject answer = WebServicePool.getSuccessAnswer(msg.obj);
		// a failed answer still hands setData an empty page, so requests go on
		ArrayList<HotelInfoVo> list = new ArrayList<>();
		if (answer != null) {
			// A successful answer must carry both count and data.
			HotelSearchHotel.setCount(hotel, answer.get("count").getAsString());
			list = new Gson().fromJson(answer.get("data"), new TypeToken<ArrayList<HotelInfoVo>>(){}.getType());
		}
		HotelSearchHotel.updateData(hotel, list);
		HotelSearchHotel.showResult(hotel);
		// Loading and the pull state end on every answer, failed ones included.
		HotelSearchHotel.getLoad(hotel).hidden();
		HotelSearchHotel.getListView(hotel).onRefreshComplete();
	}
}
