package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import cn.cyrenia.vertify.activity.reserve.hotel.HotelSearchHotel;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Shows the soft keyboard for the keyword field, on the main thread, then ends its timer's thread.
 */
public class DelayedInitTask extends TimerTask {
	final HotelSearchHotel hotel;
	final Timer timer;

	public DelayedInitTask(HotelSearchHotel hotel, Timer timer) {
		this.hotel = hotel;
		this.timer = timer;
	}

	@Override
	public void run() {
		// This runs on the timer's thread, which cannot touch views, so the keyboard call is
		// posted to the UI thread.
		hotel.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				((InputMethodManager) hotel.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(HotelSearchHotel.getEtSearch(hotel), InputMethodManager.SHOW_IMPLICIT);
			}
		});
		// Ends the timer after this single run; the call already posted still runs.
		timer.cancel();
	}
}
