/*
 * Sends an asynchronous GET with a new OkHttpClient per call, and the caller's Callback gets the
 * response or failure on OkHttp's background thread.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class DownLoadUtils {
	public static void downloadPageDetail(String url,Callback callback) {
		try {
			OkHttpClient client = new OkHttpClient();
			Request request = new Request.Builder().get().url(url).build();
			Call call = client.newCall(request);
			call.enqueue(callback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
