/*
 * Converts bitmaps to and from pixel data: grayscale conversion, color histograms, PNG saving to
 * app-private storage, and decoding from resources, streams, app files and the public Downloads
 * folder. The methods are independent static helpers. The grayscale path calls calculateGrayLevel
 * once per pixel. The two sampled decoders first run a bounds-only decode to set inSampleSize,
 * then decode for real. Failures are printed or logged and reach callers only as a null bitmap or
 * a missing file, never as an exception.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.util.Log;
import android.util.SparseIntArray;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapTool {

	/**
	 * Returns a row-major ARGB array, not a Bitmap. Pixels with every channel at 250 or more
	 * become pure white, and all others become opaque gray with alpha forced to 255.
	 */
	public static int[] generateGrayBitmap(Bitmap src) {
		int[] pixelGrayArray = new int[src.getWidth()*src.getHeight()];
		src.getPixels(pixelGrayArray, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
		for(int t=0;t<pixelGrayArray.length;t++) {
			//	计算公式数，即按如下比例混合
			if (Color.red(pixelGrayArray[t])>=250&&Color.green(pixelGrayArray[t])>=250&&Color.blue(pixelGrayArray[t])>=250)
				pixelGrayArray[t]=Color.WHITE;
			else {
				int gray = calculateGrayLevel(pixelGrayArray[t]);
				pixelGrayArray[t] = Color.argb(255, gray, gray, gray);
			}
		}
		return pixelGrayArray;
	}

	public static int[] getPixelsFromBitmap(Bitmap src) {
		int[] pixelScanLineArray = new int[src.getWidth()*src.getHeight()];
		src.getPixels(pixelScanLineArray, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
		return pixelScanLineArray;

	}
	/**
	 * Counts pixels per exact ARGB value and skips fully transparent, pure white and near-white
	 * pixels. SparseIntArray.get reads a missing key as 0, so a color's first hit stores 1.
	 */
	public static SparseIntArray getColorFromBitmap(Bitmap src) {
		SparseIntArray sparseIntArray=new SparseIntArray();
		int[] pixelScanLineArray = new int[src.getWidth()*src.getHeight()];
		src.getPixels(pixelScanLineArray, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
		for(int t=0;t<pixelScanLineArray.length;t++) {
			if (pixelScanLineArray[t]==Color.TRANSPARENT||pixelScanLineArray[t]==Color.WHITE)
				continue;
			// count every color that is not (near) white
			if (Color.red(pixelScanLineArray[t])<250||Color.green(pixelScanLineArray[t])<250||Color.blue(pixelScanLineArray[t])<250){
				sparseIntArray.put(pixelScanLineArray[t],sparseIntArray.get(pixelScanLineArray[t])+1);
			}
		}
		return sparseIntArray;
	}

	/**
	 * Integer luminance: the weights 77+150+29 sum to 256, so >>8 divides by 256 and +128 rounds
	 * to nearest. Pure red gives (77*255+128)>>8 = 77, and white gives 255.
	 */
	public static int calculateGrayLevel(int color) {
		return ((77 * Color.red(color)) + (150 * Color.green(color)) + (29 * Color.blue(color)) + 128) >> 8;
	}

	/**
	 * Writes src as a PNG into the app's private files directory under dstName, and the quality
	 * value 100 is ignored for lossless PNG. Errors are only printed, so callers cannot tell
	 * whether the write succeeded.
	 */
	public static void saveBitmap(Context context,String dstName,Bitmap src) {
		if (FileUtils.isFileExist(context, dstName)) {
			File f=new File(context.getFilesDir().getAbsolutePath()+"/"+dstName);
			f.delete();
		}

		FileOutputStream outImg = null;
		FileNotFoundException notFoundException = null;
		BufferedOutputStream bos=null;
		try {
			outImg = context.openFileOutput(dstName,
					Context.MODE_PRIVATE);
			bos=	new BufferedOutputStream(outImg);
			src.compress(Bitmap.CompressFormat.PNG,100,bos);
			bos.flush();
			return;
		} catch (FileNotFoundException e) {
			notFoundException = e;
		} catch (IOException ex) {
			ex.printStackTrace();
		} finally {
			if (outImg != null){
				try {
					outImg.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}

		}
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		if (notFoundException != null) {
			notFoundException.printStackTrace();
		}
		return;
	}
	}
	
	public static Bitmap decodeResource(Context context,String resName,int targetWidth) { 
        BitmapFactory.Options options = new BitmapFactory.Options(); 
        options.inJustDecodeBounds = true;
        Bitmap bmp = null; 
        // getIdentifier looks the drawable up by name at run time and yields 0 when no drawable
        // has that name.
        int resId = context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
        bmp = BitmapFactory.decodeResource(context.getResources(), resId,options); 
        // Integer division: a drawable 1000 pixels wide with targetWidth 300 gives 3, and a result
        // of 0 or 1 decodes at full size.
        options.inSampleSize = options.outWidth/targetWidth;
        options.inJustDecodeBounds = false;
        bmp = BitmapFactory.decodeResource(context.getResources(), resId,options);
        return bmp; 
    } 
	 public static Bitmap decodeSampleStream(InputStream inputStream ,int targetWidth) { 
         BitmapFactory.Options options = new BitmapFactory.Options(); 
         options.inJustDecodeBounds = true;
         Bitmap bmp = null; 
         // The bounds pass reads the stream, so it is marked here and reset for the full decode.
         inputStream = new BufferedInputStream(inputStream);
         inputStream.mark(Integer.MAX_VALUE);
         bmp = BitmapFactory.decodeStream(inputStream,null,options); 
         options.inSampleSize = options.outWidth/targetWidth;
         options.inJustDecodeBounds = false;
         try {
             // A failed reset returns null. The passed stream is never closed here, so the caller
             // keeps ownership of it.
             inputStream.reset();
         } catch (IOException e) {
             return null;
         }
         bmp = BitmapFactory.decodeStream(inputStream, null, options);  
         return bmp; 
     } 
		
	public static Bitmap decodeOnlineFile(String fileName,Context context,int sampleSize) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		options.inPurgeable = true;
		options.inInputShareable = true; 
		// A sampleSize of 0 means full size, and any other value is used as given.
		if (sampleSize!=0) {
			options.inSampleSize = sampleSize;
		}else
			options.inSampleSize = 1;
		Bitmap bmp = null;
		FileInputStream fis =null;
		try {
			// Reads from the same app-private files directory that saveBitmap writes to.
			fis =context.openFileInput(fileName);
			bmp = BitmapFactory.decodeStream(fis, null, options);		
		} catch (Exception e) {
			bmp=null;
		}finally{	
    		if(fis!=null){
    			try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
    		}
    	}
		
		return bmp;
	}
	
	public static Bitmap decodeOfflineFile(String fileName,Context context) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		options.inPurgeable = true;
		options.inInputShareable = true;
		options.inSampleSize = 1;
		Bitmap bmp = null;
		FileInputStream fis =null;
		String root=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
		try {
			// The file must sit under your_art in the public Downloads folder. Only IOException is
			// caught here.
			fis = new FileInputStream(new File(root+"/your_art/"+fileName));
			bmp = BitmapFactory.decodeStream(fis, null, options);		
		} catch (IOException e) {
			bmp=null;
			Log.d("cjy==",e.getMessage()+"");
		}finally{	
			if(fis!=null){
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		return bmp;
	}
}
