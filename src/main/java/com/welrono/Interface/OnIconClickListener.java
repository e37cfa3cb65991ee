package com.welrono.Interface;

import android.graphics.Point;

/**
 * Callback for a click on an icon, given its position.
 */
public interface OnIconClickListener {
	/** 
	 * 点击图像
	 * @param p 点击位置
	 */
	void onClick(Point p);
}
