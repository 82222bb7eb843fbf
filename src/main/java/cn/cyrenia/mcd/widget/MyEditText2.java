/*
 * EditText whose isPhoneOpen switches between the phone keypad and plain text input.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

public class MyEditText2 extends EditText {

	public MyEditText2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 是否为手机号输入
	 */
	public void isPhoneOpen(boolean phone) {
		// Replaces the whole input type, so any flags set in XML are dropped.
		setInputType(phone ? InputType.TYPE_CLASS_PHONE : InputType.TYPE_CLASS_TEXT);
	}
}
