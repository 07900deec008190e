/*
 * Creates app storage folders on external storage and swallows every exception, so a missing or
 * unwritable volume leaves the folders absent instead of crashing.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools;

import android.os.Environment;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.constants.FilePathConstants;

import java.io.File;

public class
BitmapCache {
    
	/**
	 * mkdir creates only the last path element, so this works only when the parent of the video
	 * path already exists.
	 */
	static public void initVideoSavePath() {
		try {
			File file = new File(Environment.getExternalStorageDirectory() + FilePathConstants.VIDEO_SAVE_PATH);
			  if (!file.exists())
				file.mkdir();
		} catch (Exception e) {
		}
	}
    /**
     * Builds the cache path one level at a time, parent before child, because each mkdir fails
     * when its parent is missing.
     */
    static public void initBitmapCache(){
	    	try {
				File file = new File(Environment.getExternalStorageDirectory()+"/Android/");
				if (!file.exists())
					file.mkdir();	
				
				file = new File(Environment.getExternalStorageDirectory()+"/Android/data/");
				if (!file.exists())
					file.mkdir();	
				
				file = new File(Environment.getExternalStorageDirectory()+"/Android/data/com.gpowers.starcoloring/");
				if (!file.exists())
					file.mkdir();	
				
				file = new File(Environment.getExternalStorageDirectory()+"/Android/data/com.gpowers.starcoloring/cache/");
				if (!file.exists())
					file.mkdir();	

				file = new File(Environment.getExternalStorageDirectory()+"/Android/data/com.gpowers.starcoloring/cache/video/");
				if (!file.exists())
					file.mkdir();	
				
			} catch (Exception e) {
			}
    }
}
