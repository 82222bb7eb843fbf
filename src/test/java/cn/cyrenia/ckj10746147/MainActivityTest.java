/*
 * Checks MainActivity's launcher layout. The content root's first child must hold exactly five
 * children, and clicking the child at each index must start the screen at that index of the
 * expected list. Buttons are matched by position here, not by text, so their order matters.
 */
package cn.cyrenia.ckj10746147;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import cn.cyrenia.vertify.activity.appSpread.SpreadWithdrawHistory;
import cn.cyrenia.vertify.activity.persion.AccountSafeSetting;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelSearchHotel;
import cn.cyrenia.vertify.activity.soft.AlimamaCouponList;
import cn.cyrenia.vertify.activity.take_away.TakeAwayEvaluate;

import org.junit.Test;

public class MainActivityTest extends AppTestBase {

	@Test
	public void fiveButtonsOpenTheirScreens() {
		ViewGroup buttons = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
		Class<?>[] screens = { AccountSafeSetting.class, AlimamaCouponList.class, SpreadWithdrawHistory.class,
				HotelSearchHotel.class, TakeAwayEvaluate.class };
		assertEquals(screens.length, buttons.getChildCount());
		for (int i = 0; i < screens.length; i++) {
			buttons.getChildAt(i).performClick();
			// getNextStartedActivity takes the intent off the queue, so each click is checked only
			// against the start it caused.
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
