package com.welrono.Interface;

/**
 * Callback for a key press, given the pressed key's code.
 */
public interface OnKeyPressDownListener {
	/**
	 * 键盘按键
	 * @param keyCode 键值
	 */
	void onKeyDown(int keyCode);
}
