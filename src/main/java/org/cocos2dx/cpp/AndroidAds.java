/*
 * Static ad entry points called by name; showbannerWanpu only writes an error-level log line, the
 * other two do nothing, and the handler logs each message before default handling.
 */
package org.cocos2dx.cpp;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class AndroidAds {
	public static void showbannerWanpu(){
		Log.e("&&&&&&&&&&&&&&", "&&&&&&^^^^^^^%$$$$#@");
	}
	
	public static void showchapingWanpu(){
	}
	public static void colsebannerWanpu(){
	}
	private static Handler bannerWanpuHandler = new Handler(){
		public void handleMessage(Message msg) {
			Log.e("&&&&&&&&&&&&&&", "&&&&&&^^^^^^^%$$$$#@");

			super.handleMessage(msg);

		};
	};
}
