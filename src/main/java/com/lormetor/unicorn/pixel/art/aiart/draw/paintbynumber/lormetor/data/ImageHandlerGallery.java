/*
 * Keeps a gallery of saved drawings in two places: each bitmap as a PNG in an images folder under
 * the app's private files directory, and a JSON map of CollectionObject entries keyed by their
 * getDate() value in a private SharedPreferences store. getFileNameFromObject builds the PNG name
 * from category, id and date, so saving, loading and deleting all reach the same file for the same
 * object. Saving writes the file and then merges the entry into the stored map. Deleting removes
 * the file and then drops the map entry. getGalleryMap reads the map back, and getBitmapOriginal
 * reads one PNG.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.util.HashMap;

public class ImageHandlerGallery {

    /**
     * Name of the SharedPreferences file; PREF_NAME_GALLERY below is the single key in it, and
     * that key holds the whole map as one JSON string.
     */
    private static final String PREF_NAME = "PREFERENCES_NAME_GALLERY";
    private static final String PREF_NAME_GALLERY = "PREF_NAME_GALLERY";

    /**
     * Returns false for a null object or for any exception while writing the PNG or the map, and
     * true once both are stored. The PNG is written before the map, so a failure while writing the
     * file leaves the map untouched.
     */
    public static boolean saveImageCollection(Bitmap bitmap, Context context, CollectionObject collectionObject) {


        if (collectionObject == null) {
            return false;
        }

        try {
            String fileName = getFileNameFromObject(collectionObject);
            String dirName = "images";
            File mainDir = new File(context.getFilesDir(), dirName);
            // Creates the images folder on first use; all three methods that build this path make
            // the same check before they open or delete anything in it.
            if (!mainDir.exists())
                mainDir.mkdirs();

            FileOutputStream fos = new FileOutputStream(new File(mainDir, fileName));
            // PNG is lossless, so the quality value 100 has no effect; saving an object with the
            // same category, id and date again overwrites the earlier file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();


            //save map which show collection info
            HashMap<Long, CollectionObject> collectionMap;

            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

            Gson gson = new Gson();
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Type type = new SaveGalleryTypeToken().getType();

            // Reads the whole stored map, adds one entry and writes it all back. A missing key and
            // a JSON value that Gson parses to null both start from an empty map.
            String json = sharedPreferences.getString(PREF_NAME_GALLERY, null);

            if (json != null) {
                // The TypeToken lets Gson turn the JSON object keys, which JSON keeps as strings,
                // back into Long keys.
                collectionMap = gson.fromJson(json, type);
            } else {
                collectionMap = null;
            }

            if (collectionMap == null) {
                collectionMap = new HashMap<>();
            }

            // Entries are keyed by date, so a second object with the same date replaces the first
            // in the map even when its id or category differs.
            collectionMap.put(collectionObject.getDate(), collectionObject);

            editor.putString(PREF_NAME_GALLERY, gson.toJson(collectionMap));
            // commit writes the preferences synchronously before returning, so a read made right
            // after this call sees the new map.
            editor.commit();

        } catch (Exception e) {
            Log.e("error", e.toString());
            return false;
        }


        return true;
    }

    /**
     * Removes the PNG and then the map entry for the same object. A failure while deleting the
     * file is only logged and the map is still updated; the method returns true whenever it
     * reaches the end, whether or not a file or entry existed.
     */
    public static boolean deleteImage(Context context, CollectionObject collectionObject) {


        if (collectionObject == null) {
            return false;
        }

        try {
            String fileName = getFileNameFromObject(collectionObject);
            String dirName = "images";
            File mainDir = new File(context.getFilesDir(), dirName);
            if (!mainDir.exists())
                mainDir.mkdirs();

            File file = new File(mainDir, fileName);
            // File.delete returns false instead of throwing when the file is absent, and that
            // result is not used.
            file.delete();

        } catch (Exception e) {
            Log.e("error", e.toString());
        }


        HashMap<Long, CollectionObject> collectionMap;

        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        Gson gson = new Gson();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Type type = new DeleteGalleryTypeToken().getType();

        String json = sharedPreferences.getString(PREF_NAME_GALLERY, null);

        if (json != null) {
            collectionMap = gson.fromJson(json, type);
        } else {
            collectionMap = null;
        }

        if (collectionMap == null) {
            collectionMap = new HashMap<>();
        }

        // Removing a date that is not in the map leaves the map unchanged, and it is written back
        // either way.
        collectionMap.remove(collectionObject.getDate());

        editor.putString(PREF_NAME_GALLERY, gson.toJson(collectionMap));
        editor.commit();

        return true;
    }


    /**
     * Decodes the saved PNG for the object, or returns null for a null object, a missing or
     * unreadable file, or any other exception; decodeStream itself also returns null when the
     * bytes cannot be decoded.
     */
    public static Bitmap getBitmapOriginal(Context context, CollectionObject collectionObject) {


        if (collectionObject == null) {
            return null;
        }

        Bitmap bitmap = null;

        try {
            String fileName = getFileNameFromObject(collectionObject);
            String dirName = "images";

            File mainDir = new File(context.getFilesDir(), dirName);

            if (!mainDir.exists())
                mainDir.mkdirs();

            FileInputStream fis = new FileInputStream(new File(mainDir, fileName));
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Asks for a mutable bitmap so callers can change its pixels or draw on it; decoded
            // bitmaps are immutable without this flag.
            options.inMutable = true;
            bitmap = BitmapFactory.decodeStream(fis, null, options);
            fis.close();

        } catch (Exception e) {
            Log.e("error", e.toString());
            return null;
        }


        return bitmap;
    }


    /**
     * Returns the stored map, or a new empty map when nothing has been saved yet, so callers never
     * get null. The map is parsed fresh on each call, so changing the returned map does not change
     * what is stored.
     */
    public static HashMap<Long, CollectionObject> getGalleryMap(Context context) {

        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        Gson gson;
        gson = new Gson();
        Type typeHash;
        HashMap<Long, CollectionObject> map = null;
        typeHash = new GetGalleryTypeToken().getType();

        String json = sharedPreferences.getString(PREF_NAME_GALLERY, null);

        if (json != null) {
            map = gson.fromJson(json, typeHash);
        }

        if (map == null) {
            return new HashMap<>();
        } else {
            return map;
        }
    }


    /**
     * Subclassing TypeToken keeps the full generic type HashMap<Long, CollectionObject> available
     * at runtime, which Gson needs to build Long keys and CollectionObject values; the three token
     * classes capture the same type.
     */
    static class GetGalleryTypeToken extends TypeToken<HashMap<Long, CollectionObject>> {

    }

    /**
     * Used by deleteImage; it captures the same type as the other two tokens.
     */
    static class DeleteGalleryTypeToken extends TypeToken<HashMap<Long, CollectionObject>> {

    }

    /**
     * Used by saveImageCollection; it captures the same type as the other two tokens.
     */
    static class SaveGalleryTypeToken extends TypeToken<HashMap<Long, CollectionObject>> {

    }

    /**
     * Returns null for a null object. For category BIRDS, id 7 and date 1700 the result is
     * "bird_7_1700.png".
     */
    public static String getFileNameFromObject(CollectionObject collectionObject) {

        if (collectionObject == null) {
            return null;
        }

        StringBuilder fileName = new StringBuilder();

        // Only the prefix comes from the category, and previously saved files are found only
        // through these exact strings, including the plural ones and "christmas" for CHRISTMASS. A
        // category with no case here adds no prefix, so the name starts with the underscore.
        switch (collectionObject.getCategory()) {
            case ANIMALS: {
                fileName.append("animal");
                break;
            }
            case FLORAS: {
                fileName.append("floras");
                break;
            }
            case MANDALAS: {
                fileName.append("mandala");
                break;
            }
            case BIRDS: {
                fileName.append("bird");
                break;
            }
            case SEAWORLD: {
                fileName.append("seaworld");
                break;
            }
            case OWLS: {
                fileName.append("owl");
                break;
            }
            case BUTTERFLIES: {
                fileName.append("butterfly");
                break;
            }
            case LOVE: {
                fileName.append("love");
                break;
            }
            case ZODIAC: {
                fileName.append("zodiac");
                break;
            }
            case FOOD: {
                fileName.append("food");
                break;
            }
            case ORIENTAL: {
                fileName.append("oriental");
                break;
            }
            case PATTERN: {
                fileName.append("pattern");
                break;
            }
            case CHRISTMASS: {
                fileName.append("christmas");
                break;
            }
            case FACES: {
                fileName.append("faces");
                break;
            }

        }

        // Id and date together with the category make up the name, while the map key is the date
        // alone, so two objects that share a date keep separate files but only one map entry.
        fileName.append("_").append(String.valueOf(collectionObject.getId())).append("_").append(String.valueOf(collectionObject.getDate())).append(".png");


        return fileName.toString();
    }

}
