/*
 * Stores a CollectionObject's image in two places: a PNG in an images folder under the app's
 * private files directory, and the object itself as JSON in a per-category map inside one
 * SharedPreferences file. Every method builds the same PNG name from the object's category prefix
 * and id, via getResIdNameFromObject and getFileNameFromObject, so saving, loading, reading back
 * and deleting all reach the same file. saveImageCollection writes the PNG first and then inserts
 * the object into its category map. getFileSavedObject returns the stored copy only when both the
 * file and the map entry exist, and deleteImage removes both. Nothing is cached in memory, so each
 * call reopens the preferences and parses the JSON again.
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

/**
 * All members are static and the class keeps no fields besides constants, so there is no cache to
 * invalidate when another caller changes the stored maps.
 */
public class ImageHandler
{
    /**
     * Preference keys, one per category. Each key holds a JSON object that maps an integer id to
     * the serialized CollectionObject of that category. Because the maps are split by category,
     * the same id can appear under two keys without colliding. Changing any string value here
     * orphans data already stored under the old key.
     */
    private static final String PREF_NAME_ANIMALS = "PREF_NAME_ANIMALS";

    private static final String PREF_NAME_FLORAS = "PREF_NAME_FLORAS";

    private static final String PREF_NAME_MANDALAS = "PREF_NAME_MANDALAS";

    private static final String PREF_NAME_SEAWORLD = "PREF_NAME_SEAWORLD";

    private static final String PREF_NAME_BIRDS = "PREF_NAME_BIRDS";

    private static final String PREF_NAME_OWLS = "PREF_NAME_OWLS";

    private static final String PREF_NAME_ZODIAC = "PREF_NAME_ZODIAC";

    private static final String PREF_NAME_BUTTERFLIES = "PREF_NAME_BUTTERFLIES";

    private static final String PREF_NAME_LOVE = "PREF_NAME_LOVE";

    private static final String PREF_NAME_FOOD = "PREF_NAME_FOOD";

    private static final String PREF_NAME_ORIENTAL = "PREF_NAME_ORIENTAL";

    private static final String PREF_NAME_PATTERN = "PREF_NAME_PATTERN";

    /**
     * Read and written by the CHRISTMASS case of all three switches.
     */
    private static final String PREF_NAME_CHRISTMAS = "PREF_NAME_CHRISTMAS";

    private static final String PREF_NAME_FACES = "PREF_NAME_FACES";

    /**
     * Name of the single SharedPreferences file that holds all fourteen category keys above. Every
     * method opens it with MODE_PRIVATE.
     */
    private final static String PREF_NAME = "PREFERENCES_NAME_IMAGES";

    /**
     * Captures the generic type HashMap<Integer, CollectionObject> for Gson, which cannot recover
     * type arguments from a class literal because of erasure. Without a token, Gson would build a
     * map with String keys and generic values, and lookups by Integer id would miss.
     */
    static class LoadTypeToken extends TypeToken<HashMap<Integer, CollectionObject>>
    {
    }

    /**
     * Same type as LoadTypeToken; saveImageCollection uses this one.
     */
    static class SaveTypeToken extends TypeToken<HashMap<Integer, CollectionObject>>
    {
    }

    /**
     * Same type again; deleteImage uses this one.
     */
    static class DeleteTypeToken extends TypeToken<HashMap<Integer, CollectionObject>>
    {
    }

    /**
     * Writes the bitmap as a PNG, then records currentObject in its category map, and returns true
     * once both finish. A null object or bitmap returns false before anything touches disk. Any
     * exception also returns false, and steps already completed are not undone: a preference
     * failure after the PNG is written leaves the file in place.
     */
    public static boolean saveImageCollection(Bitmap currentBitmap, Context context, CollectionObject currentObject)
    {
        if (currentObject == null)
        {
            return false;
        }

        if (currentBitmap == null)
        {
            return false;
        }

        try
        {
            // The name depends only on category and id, for example BIRDS with id 7 gives
            // bird_7.png. Saving again with the same pair therefore overwrites the earlier PNG.
            String fileName = getFileNameFromObject(currentObject);
            String filePath = "images";

            // The same images subfolder is built in each of the four storage methods, so a change
            // here must be mirrored in the other three.
            File dir = new File(context.getFilesDir(), filePath);

            if (!dir.exists())
            {
                // If the folder cannot be created, the FileOutputStream below throws
                // FileNotFoundException, and the catch turns that into a false result.
                dir.mkdirs();
            }

            // Opening the stream creates the file or truncates an existing one, so an earlier PNG
            // for the same category and id is replaced.
            FileOutputStream out = new FileOutputStream(new File(dir, fileName));

            // PNG is lossless, so the quality argument of 100 has no effect on the output. The
            // stream is closed whether or not compress throws.
            try {
                currentBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }

            // The metadata is written only after the PNG stream has closed without error. A
            // compress or close failure therefore returns false and leaves the stored map
            // untouched.
            SharedPreferences mPrefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

            // Uses a fresh Gson with default settings. The stored JSON format depends on those
            // defaults, so a configuration change here must be matched in the two other methods
            // that read the same keys.
            Gson gson = new Gson();

            SharedPreferences.Editor prefsEditor = mPrefs.edit();

            // Starts as null so that a missing preference string, or JSON that Gson parses to
            // null, falls through to a new empty map.
            HashMap<Integer, CollectionObject> currentMap = null;

            Type type = new SaveTypeToken().getType();

            String savedObject;

            // Each case runs the same read-modify-write cycle on its own key: parse the stored
            // JSON, insert by id, serialize the whole map back and commit. Cases differ only in
            // the key. A new category needs a matching case here, in getFileSavedObject and in
            // deleteImage, plus a prefix in getResIdNameFromObject.
            switch (currentObject.getCategory())
            {
                case ANIMALS:

                    // Null when nothing has been saved for this category yet, which yields an
                    // empty map below.
                    savedObject = mPrefs.getString(ImageHandler.PREF_NAME_ANIMALS, null);

                    if (savedObject != null)
                    {
                        // The type token lets Gson turn the JSON object's string keys back into
                        // Integer keys. Malformed JSON throws a runtime exception, which is
                        // caught, and false is returned after the PNG has already been written.
                        currentMap = gson.fromJson(savedObject, type);
                    }

                    if (currentMap == null)
                    {
                        currentMap = new HashMap<>();
                    }

                    // put replaces any earlier object with the same id, so re-saving updates the
                    // stored entry instead of adding a second one. The map holds at most one
                    // object per id within a category.
                    currentMap.put(currentObject.getId(), currentObject);

                    // The whole map is serialized again, so the stored string grows with every
                    // distinct id saved in this category.
                    prefsEditor.putString(ImageHandler.PREF_NAME_ANIMALS, gson.toJson(currentMap));

                    // commit writes synchronously before it returns, so a later getFileSavedObject
                    // call reads the updated map.
                    prefsEditor.commit();

                    break;

                case FLORAS:

                    savedObject = mPrefs.getString(ImageHandler.PREF_NAME_FLORAS, null);

                    if (savedObject != null)
                    {
                        currentMap = gson.fromJson(savedObject, type);
                    }

                    if (currentMap == null)
                    {
                        currentMap = new HashMap<>();
                    }

                    currentMap.put(currentObject.getId(), currentObject);

                    prefsEditor.putString(ImageHandler.PREF_NAME_FLORAS, gson.toJson(currentMap));

                    prefsEditor.commit();

                    break;

                case MANDALAS:

                    savedObject = mPrefs.getString(ImageHandler.PREF_NAME_MANDALAS, null);

                    if (savedObject != null)
                    {
                        currentMap = gson.fromJson(savedObject, type);
                    }

                    if (currentMap == null)
                    {
                        currentMap = new HashMap<>();
                    }

                    currentMap.put(currentObject.getId(), currentObject);

                    prefsEditor.putString(ImageHandler.PREF_NAME_MANDALAS, gson.toJson(currentMap));

                    prefsEditor.commit();

                    break;

                case SEAWORLD:

                    savedObject = mPrefs.getString(ImageHandler.PREF_NAME_SEAWORLD, null);

                    if (savedObject != null)
                    {
                        currentMap = gson.fromJson(savedObject, type);
                    }

                    if (currentMap == null)
                    {
                        currentMap = new HashMap<>();
                    }

                    currentMap.put(currentObject.getId(), currentObject);

                    prefsEditor.putString(ImageHandler.PREF_NAME_SEAWORLD, gson.toJson(currentMap));

                    prefsEditor.commit();

                    break;

                case BIRDS:

                    savedObject = mPrefs.getString(ImageHandler.PREF_NAME_BIRDS, null);

                    if (savedObject != null)
                    {
                        currentMap = gson.fromJson(savedObject, type);
                    }

                    if (currentMap == null)
                    {
                        currentMap = new HashMap<>();
                    }

                    currentMap.put(currentObject.getId(), currentObject);

                    prefsEditor.putString(ImageHandler.PREF_NAME_BIRDS, gson.toJson(currentMap));

                    prefsEditor.commit();

                    break;

                case OWLS:

                    savedObject = mPrefs.getString(ImageHandler.PREF_NAME_OWLS, null);

                    if (savedObject != null)
                    {
                        currentMap = gson.fromJson(savedObject, type);
                    }

                    if (currentMap == null)
                    {
                        currentMap = new HashMap<>();
                    }

                    currentMap.put(currentObject.getId(), currentObject);

                    prefsEditor.putString(ImageHandler.PREF_NAME_OWLS, gson.toJson(currentMap));

                    prefsEditor.commit();

                    break;

                case ZODIAC:

                    savedObject = mPrefs.getString(ImageHandler.PREF_NAME_ZODIAC, null);

                    if (savedObject != null)
                    {
                        currentMap = gson.fromJson(savedObject, type);
                    }

                    if (currentMap == null)
                    {
                        currentMap = new HashMap<>();
                    }

                    currentMap.put(currentObject.getId(), currentObject);

                    prefsEditor.putString(ImageHandler.PREF_NAME_ZODIAC, gson.toJson(currentMap));

                    prefsEditor.commit();

                    break;

                case BUTTERFLIES:

                    savedObject = mPrefs.getString(ImageHandler.PREF_NAME_BUTTERFLIES, null);

                    if (savedObject != null)
                    {
                        currentMap = gson.fromJson(savedObject, type);
                    }

                    if (currentMap == null)
                    {
                        currentMap = new HashMap<>();
                    }

                    currentMap.put(currentObject.getId(), currentObject);

                    prefsEditor.putString(ImageHandler.PREF_NAME_BUTTERFLIES, gson.toJson(currentMap));

                    prefsEditor.commit();

                    break;

                case LOVE:

                    savedObject = mPrefs.getString(ImageHandler.PREF_NAME_LOVE, null);

                    if (savedObject != null)
                    {
                        currentMap = gson.fromJson(savedObject, type);
                    }

                    if (currentMap == null)
                    {
                        currentMap = new HashMap<>();
                    }

                    currentMap.put(currentObject.getId(), currentObject);

                    prefsEditor.putString(ImageHandler.PREF_NAME_LOVE, gson.toJson(currentMap));

                    prefsEditor.commit();

                    break;

                case FOOD:

                    savedObject = mPrefs.getString(ImageHandler.PREF_NAME_FOOD, null);

                    if (savedObject != null)
                    {
                        currentMap = gson.fromJson(savedObject, type);
                    }

                    if (currentMap == null)
                    {
                        currentMap = new HashMap<>();
                    }

                    currentMap.put(currentObject.getId(), currentObject);

                    prefsEditor.putString(ImageHandler.PREF_NAME_FOOD, gson.toJson(currentMap));

                    prefsEditor.commit();

                    break;

                case ORIENTAL:

                    savedObject = mPrefs.getString(ImageHandler.PREF_NAME_ORIENTAL, null);

                    if (savedObject != null)
                    {
                        currentMap = gson.fromJson(savedObject, type);
                    }

                    if (currentMap == null)
                    {
                        currentMap = new HashMap<>();
                    }

                    currentMap.put(currentObject.getId(), currentObject);

                    prefsEditor.putString(ImageHandler.PREF_NAME_ORIENTAL, gson.toJson(currentMap));

                    prefsEditor.commit();

                    break;

                case PATTERN:

                    savedObject = mPrefs.getString(ImageHandler.PREF_NAME_PATTERN, null);

                    if (savedObject != null)
                    {
                        currentMap = gson.fromJson(savedObject, type);
                    }

                    if (currentMap == null)
                    {
                        currentMap = new HashMap<>();
                    }

                    currentMap.put(currentObject.getId(), currentObject);

                    prefsEditor.putString(ImageHandler.PREF_NAME_PATTERN, gson.toJson(currentMap));

                    prefsEditor.commit();

                    break;

                // The enum constant is spelled CHRISTMASS while the key constant is
                // PREF_NAME_CHRISTMAS; this pairing repeats in all three switches.
                case CHRISTMASS:

                    savedObject = mPrefs.getString(ImageHandler.PREF_NAME_CHRISTMAS, null);

                    if (savedObject != null)
                    {
                        currentMap = gson.fromJson(savedObject, type);
                    }

                    if (currentMap == null)
                    {
                        currentMap = new HashMap<>();
                    }

                    currentMap.put(currentObject.getId(), currentObject);

                    prefsEditor.putString(ImageHandler.PREF_NAME_CHRISTMAS, gson.toJson(currentMap));

                    prefsEditor.commit();

                    break;

                case FACES:

                    savedObject = mPrefs.getString(ImageHandler.PREF_NAME_FACES, null);

                    if (savedObject != null)
                    {
                        currentMap = gson.fromJson(savedObject, type);
                    }

                    if (currentMap == null)
                    {
                        currentMap = new HashMap<>();
                    }

                    currentMap.put(currentObject.getId(), currentObject);

                    prefsEditor.putString(ImageHandler.PREF_NAME_FACES, gson.toJson(currentMap));

                    prefsEditor.commit();

                    break;

            }

            return true;
        } catch (Exception e)
        {
            // Any failure is only logged under the tag error, including an IOException from the
            // stream or a Gson parse error, and the caller sees false.
            Log.e("error", e.toString());
        }

        return false;
    }

    /**
     * Returns the stored copy of currentObject, looked up by category and id. It returns null when
     * the object is null, its PNG is absent, or its id has no entry in the category map. The
     * result is the instance Gson deserialized, so its fields reflect what was last saved, not the
     * argument's current values. The method has no try block, so malformed stored JSON throws to
     * the caller.
     */
    public static CollectionObject getFileSavedObject(Context context, CollectionObject currentObject)
    {
        if (currentObject == null)
        {
            return null;
        }

        // Same name derivation as saveImageCollection, so an object is found only with the
        // category and id it was saved under.
        String fileName = getFileNameFromObject(currentObject);
        String filePath = "images";

        File dir = new File(context.getFilesDir(), filePath);

        // Creates the folder even on this read path. On first use that leaves an empty images
        // directory, and the file check below returns null.
        if (!dir.exists())
        {
            dir.mkdirs();
        }

        File file = new File(dir, fileName);

        // The file check runs before any preference read. An object whose map entry exists but
        // whose PNG has been removed is therefore reported as not saved.
        if (!file.exists())
        {
            return null;
        }

        SharedPreferences mPrefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        Gson gson = new Gson();

        HashMap<Integer, CollectionObject> currentMap = null;

        // Reading never writes back, so no editor is opened here.
        Type type = new LoadTypeToken().getType();

        String savedObject;

        switch (currentObject.getCategory())
        {
            // Each case only loads the map for its category key; the lookup by id happens once,
            // after the switch.
            case ANIMALS:

                savedObject = mPrefs.getString(ImageHandler.PREF_NAME_ANIMALS, null);

                if (savedObject != null)
                {
                    currentMap = gson.fromJson(savedObject, type);
                }

                if (currentMap == null)
                {
                    currentMap = new HashMap<>();
                }

                break;

            case FLORAS:

                savedObject = mPrefs.getString(ImageHandler.PREF_NAME_FLORAS, null);

                if (savedObject != null)
                {
                    currentMap = gson.fromJson(savedObject, type);
                }

                if (currentMap == null)
                {
                    currentMap = new HashMap<>();
                }

                break;

            case MANDALAS:

                savedObject = mPrefs.getString(ImageHandler.PREF_NAME_MANDALAS, null);

                if (savedObject != null)
                {
                    currentMap = gson.fromJson(savedObject, type);
                }

                if (currentMap == null)
                {
                    currentMap = new HashMap<>();
                }

                break;


            case SEAWORLD:

                savedObject = mPrefs.getString(ImageHandler.PREF_NAME_SEAWORLD, null);

                if (savedObject != null)
                {
                    currentMap = gson.fromJson(savedObject, type);
                }

                if (currentMap == null)
                {
                    currentMap = new HashMap<>();
                }

                break;

            case BIRDS:

                savedObject = mPrefs.getString(ImageHandler.PREF_NAME_BIRDS, null);

                if (savedObject != null)
                {
                    currentMap = gson.fromJson(savedObject, type);
                }

                if (currentMap == null)
                {
                    currentMap = new HashMap<>();
                }

                break;


            case OWLS:

                savedObject = mPrefs.getString(ImageHandler.PREF_NAME_OWLS, null);

                if (savedObject != null)
                {
                    currentMap = gson.fromJson(savedObject, type);
                }

                if (currentMap == null)
                {
                    currentMap = new HashMap<>();
                }

                break;

            case ZODIAC:

                savedObject = mPrefs.getString(ImageHandler.PREF_NAME_ZODIAC, null);

                if (savedObject != null)
                {
                    currentMap = gson.fromJson(savedObject, type);
                }

                if (currentMap == null)
                {
                    currentMap = new HashMap<>();
                }

                break;

            case BUTTERFLIES:

                savedObject = mPrefs.getString(ImageHandler.PREF_NAME_BUTTERFLIES, null);

                if (savedObject != null)
                {
                    currentMap = gson.fromJson(savedObject, type);
                }

                if (currentMap == null)
                {
                    currentMap = new HashMap<>();
                }

                break;

            case LOVE:

                savedObject = mPrefs.getString(ImageHandler.PREF_NAME_LOVE, null);

                if (savedObject != null)
                {
                    currentMap = gson.fromJson(savedObject, type);
                }

                if (currentMap == null)
                {
                    currentMap = new HashMap<>();
                }

                break;

            case FOOD:

                savedObject = mPrefs.getString(ImageHandler.PREF_NAME_FOOD, null);

                if (savedObject != null)
                {
                    currentMap = gson.fromJson(savedObject, type);
                }

                if (currentMap == null)
                {
                    currentMap = new HashMap<>();
                }

                break;

            case ORIENTAL:

                savedObject = mPrefs.getString(ImageHandler.PREF_NAME_ORIENTAL, null);

                if (savedObject != null)
                {
                    currentMap = gson.fromJson(savedObject, type);
                }

                if (currentMap == null)
                {
                    currentMap = new HashMap<>();
                }

                break;

            case PATTERN:

                savedObject = mPrefs.getString(ImageHandler.PREF_NAME_PATTERN, null);

                if (savedObject != null)
                {
                    currentMap = gson.fromJson(savedObject, type);
                }

                if (currentMap == null)
                {
                    currentMap = new HashMap<>();
                }

                break;

            case CHRISTMASS:

                savedObject = mPrefs.getString(ImageHandler.PREF_NAME_CHRISTMAS, null);

                if (savedObject != null)
                {
                    currentMap = gson.fromJson(savedObject, type);
                }

                if (currentMap == null)
                {
                    currentMap = new HashMap<>();
                }

                break;

            case FACES:

                savedObject = mPrefs.getString(ImageHandler.PREF_NAME_FACES, null);

                if (savedObject != null)
                {
                    currentMap = gson.fromJson(savedObject, type);
                }

                if (currentMap == null)
                {
                    currentMap = new HashMap<>();
                }

                break;

        }

        // For example, a BIRDS object with id 7 returns the entry under key 7 of the
        // PREF_NAME_BIRDS map. It returns nothing from other categories, even if they also hold id
        // 7.
        if (currentMap.containsKey(currentObject.getId()))
        {
            return currentMap.get(currentObject.getId());
        }

        return null;
    }


    /**
     * Decodes the PNG for this category and id into a new Bitmap. It returns null for a null
     * object, a missing file (the FileNotFoundException is caught and logged) or content
     * BitmapFactory cannot decode. Only the file is read and the stored map is not checked, so a
     * bitmap can come back for an object that getFileSavedObject reports as unsaved.
     */
    public static Bitmap getBitmapOriginal(Context context, CollectionObject currentObject)
    {
        if (currentObject == null)
        {
            return null;
        }

        try
        {
            String fileName = getFileNameFromObject(currentObject);
            String filePath = "images";

            File dir = new File(context.getFilesDir(), filePath);

            if (!dir.exists())
            {
                dir.mkdirs();
            }

            File file = new File(dir, fileName);

            FileInputStream is = new FileInputStream(file);

            BitmapFactory.Options options = new BitmapFactory.Options();

            // A mutable bitmap lets callers change pixels or draw on it directly. Decoding without
            // this flag gives an immutable bitmap, on which setPixel throws.
            options.inMutable = true;

            // Returns null instead of throwing when the bytes are not a decodable image, so
            // callers must check for null in both the missing-file and undecodable cases.
            Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);

            // decodeStream has already read the stream by this point, so closing it does not
            // affect the returned bitmap.
            is.close();

            return bitmap;
        } catch (Exception e)
        {
            Log.e("error", e.toString());
        }

        return null;
    }

    /**
     * Deletes the PNG and removes the id from its category map. File errors are logged and do not
     * stop the preference update. The result does not say whether a file or an entry existed. The
     * preference step sits outside the try, so malformed stored JSON throws from this method.
     */
    public static boolean deleteImage(Context context, CollectionObject currentObject)
    {
        if (currentObject == null)
        {
            return false;
        }

        try
        {
            String fileName = getFileNameFromObject(currentObject);
            String filePath = "images";

            File dir = new File(context.getFilesDir(), filePath);

            if (!dir.exists())
            {
                dir.mkdirs();
            }

            File file = new File(dir, fileName);

            // File.delete returns false without throwing when the file is absent, so deleting an
            // object that was never saved still goes on to the map update.
            file.delete();

        } catch (Exception e)
        {
            Log.e("error", e.toString());
        }

        // Runs even when the file step threw, so the map entry is removed whatever happened on
        // disk.
        SharedPreferences mPrefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        Gson gson = new Gson();

        SharedPreferences.Editor prefsEditor = mPrefs.edit();

        HashMap<Integer, CollectionObject> currentMap = null;

        Type type = new DeleteTypeToken().getType();

        String savedObject;

        switch (currentObject.getCategory())
        {
            case ANIMALS:

                savedObject = mPrefs.getString(ImageHandler.PREF_NAME_ANIMALS, null);

                if (savedObject != null)
                {
                    currentMap = gson.fromJson(savedObject, type);
                }

                if (currentMap == null)
                {
                    currentMap = new HashMap<>();
                }

                // remove on an absent id leaves the map unchanged, but it is still serialized and
                // committed. A category with no stored string ends up stored as the empty JSON
                // object {}.
                currentMap.remove(currentObject.getId());

                prefsEditor.putString(ImageHandler.PREF_NAME_ANIMALS, gson.toJson(currentMap));

                prefsEditor.commit();

                break;

            case FLORAS:

                savedObject = mPrefs.getString(ImageHandler.PREF_NAME_FLORAS, null);

                if (savedObject != null)
                {
                    currentMap = gson.fromJson(savedObject, type);
                }

                if (currentMap == null)
                {
                    currentMap = new HashMap<>();
                }

                currentMap.remove(currentObject.getId());

                prefsEditor.putString(ImageHandler.PREF_NAME_FLORAS, gson.toJson(currentMap));

                prefsEditor.commit();

                break;

            case MANDALAS:

                savedObject = mPrefs.getString(ImageHandler.PREF_NAME_MANDALAS, null);

                if (savedObject != null)
                {
                    currentMap = gson.fromJson(savedObject, type);
                }

                if (currentMap == null)
                {
                    currentMap = new HashMap<>();
                }

                currentMap.remove(currentObject.getId());

                prefsEditor.putString(ImageHandler.PREF_NAME_MANDALAS, gson.toJson(currentMap));

                prefsEditor.commit();

                break;

            case SEAWORLD:

                savedObject = mPrefs.getString(ImageHandler.PREF_NAME_SEAWORLD, null);

                if (savedObject != null)
                {
                    currentMap = gson.fromJson(savedObject, type);
                }

                if (currentMap == null)
                {
                    currentMap = new HashMap<>();
                }

                currentMap.remove(currentObject.getId());

                prefsEditor.putString(ImageHandler.PREF_NAME_SEAWORLD, gson.toJson(currentMap));

                prefsEditor.commit();

                break;

            case BIRDS:

                savedObject = mPrefs.getString(ImageHandler.PREF_NAME_BIRDS, null);

                if (savedObject != null)
                {
                    currentMap = gson.fromJson(savedObject, type);
                }

                if (currentMap == null)
                {
                    currentMap = new HashMap<>();
                }

                currentMap.remove(currentObject.getId());

                prefsEditor.putString(ImageHandler.PREF_NAME_BIRDS, gson.toJson(currentMap));

                prefsEditor.commit();

                break;

            case OWLS:

                savedObject = mPrefs.getString(ImageHandler.PREF_NAME_OWLS, null);

                if (savedObject != null)
                {
                    currentMap = gson.fromJson(savedObject, type);
                }

                if (currentMap == null)
                {
                    currentMap = new HashMap<>();
                }

                currentMap.remove(currentObject.getId());

                prefsEditor.putString(ImageHandler.PREF_NAME_OWLS, gson.toJson(currentMap));

                prefsEditor.commit();

                break;

            case ZODIAC:

                savedObject = mPrefs.getString(ImageHandler.PREF_NAME_ZODIAC, null);

                if (savedObject != null)
                {
                    currentMap = gson.fromJson(savedObject, type);
                }

                if (currentMap == null)
                {
                    currentMap = new HashMap<>();
                }

                currentMap.remove(currentObject.getId());

                prefsEditor.putString(ImageHandler.PREF_NAME_ZODIAC, gson.toJson(currentMap));

                prefsEditor.commit();

                break;

            case BUTTERFLIES:

                savedObject = mPrefs.getString(ImageHandler.PREF_NAME_BUTTERFLIES, null);

                if (savedObject != null)
                {
                    currentMap = gson.fromJson(savedObject, type);
                }

                if (currentMap == null)
                {
                    currentMap = new HashMap<>();
                }

                currentMap.remove(currentObject.getId());

                prefsEditor.putString(ImageHandler.PREF_NAME_BUTTERFLIES, gson.toJson(currentMap));

                prefsEditor.commit();

                break;

            case LOVE:

                savedObject = mPrefs.getString(ImageHandler.PREF_NAME_LOVE, null);

                if (savedObject != null)
                {
                    currentMap = gson.fromJson(savedObject, type);
                }

                if (currentMap == null)
                {
                    currentMap = new HashMap<>();
                }

                currentMap.remove(currentObject.getId());

                prefsEditor.putString(ImageHandler.PREF_NAME_LOVE, gson.toJson(currentMap));

                prefsEditor.commit();

                break;

            case FOOD:

                savedObject = mPrefs.getString(ImageHandler.PREF_NAME_FOOD, null);

                if (savedObject != null)
                {
                    currentMap = gson.fromJson(savedObject, type);
                }

                if (currentMap == null)
                {
                    currentMap = new HashMap<>();
                }

                currentMap.remove(currentObject.getId());

                prefsEditor.putString(ImageHandler.PREF_NAME_FOOD, gson.toJson(currentMap));

                prefsEditor.commit();

                break;

            case ORIENTAL:

                savedObject = mPrefs.getString(ImageHandler.PREF_NAME_ORIENTAL, null);

                if (savedObject != null)
                {
                    currentMap = gson.fromJson(savedObject, type);
                }

                if (currentMap == null)
                {
                    currentMap = new HashMap<>();
                }

                currentMap.remove(currentObject.getId());

                prefsEditor.putString(ImageHandler.PREF_NAME_ORIENTAL, gson.toJson(currentMap));

                prefsEditor.commit();

                break;

            case PATTERN:

                savedObject = mPrefs.getString(ImageHandler.PREF_NAME_PATTERN, null);

                if (savedObject != null)
                {
                    currentMap = gson.fromJson(savedObject, type);
                }

                if (currentMap == null)
                {
                    currentMap = new HashMap<>();
                }

                currentMap.remove(currentObject.getId());

                prefsEditor.putString(ImageHandler.PREF_NAME_PATTERN, gson.toJson(currentMap));

                prefsEditor.commit();

                break;

            // Pairs the CHRISTMASS case with PREF_NAME_CHRISTMAS, as in the other two switches.
            case CHRISTMASS:

                savedObject = mPrefs.getString(ImageHandler.PREF_NAME_CHRISTMAS, null);

                if (savedObject != null)
                {
                    currentMap = gson.fromJson(savedObject, type);
                }

                if (currentMap == null)
                {
                    currentMap = new HashMap<>();
                }

                currentMap.remove(currentObject.getId());

                prefsEditor.putString(ImageHandler.PREF_NAME_CHRISTMAS, gson.toJson(currentMap));

                prefsEditor.commit();

                break;

            case FACES:

                savedObject = mPrefs.getString(ImageHandler.PREF_NAME_FACES, null);

                if (savedObject != null)
                {
                    currentMap = gson.fromJson(savedObject, type);
                }

                if (currentMap == null)
                {
                    currentMap = new HashMap<>();
                }

                currentMap.remove(currentObject.getId());

                prefsEditor.putString(ImageHandler.PREF_NAME_FACES, gson.toJson(currentMap));

                prefsEditor.commit();

                break;

        }

        // Reached whenever the switch completes, whether or not a file or map entry was actually
        // removed.
        return true;
    }

    /**
     * Builds the base name of the PNG file: a fixed category prefix, an underscore and the id. The
     * prefixes are not derived from the enum names and differ in number; for example, ANIMALS
     * gives animal but FLORAS gives floras, so this table alone decides the names. Example: OWLS
     * with id 12 yields owl_12.
     */
    public static String getResIdNameFromObject(CollectionObject currentObject)
    {
        if (currentObject == null)
        {
            return null;
        }

        StringBuilder finalName = new StringBuilder();

        // If getCategory returns null, this switch throws NullPointerException. Changing any
        // prefix changes every derived file name, so PNGs saved under the old name are no longer
        // found by load, read-back or delete.
        switch (currentObject.getCategory())
        {
            case ANIMALS:

                finalName.append("animal");

                break;

            case FLORAS:

                finalName.append("floras");

                break;

            case MANDALAS:

                finalName.append("mandala");

                break;

            case SEAWORLD:

                finalName.append("seaworld");

                break;

            case BIRDS:

                finalName.append("bird");

                break;

            case OWLS:

                finalName.append("owl");

                break;


            case ZODIAC:

                finalName.append("zodiac");

                break;

            case BUTTERFLIES:

                finalName.append("butterfly");

                break;

            case LOVE:

                finalName.append("love");

                break;

            case FOOD:

                finalName.append("food");

                break;

            case ORIENTAL:

                finalName.append("oriental");

                break;

            case PATTERN:

                finalName.append("pattern");

                break;

            case CHRISTMASS:

                finalName.append("christmas");

                break;

            case FACES:

                finalName.append("faces");

                break;
        }

        // The underscore separates the prefix from the id. String.valueOf keeps a negative sign,
        // so BIRDS with id -3 gives bird_-3.
        finalName.append("_").append(String.valueOf(currentObject.getId()));

        return finalName.toString();
    }

    /**
     * Appends .png to the base name to give the file name that all four storage methods use inside
     * the images folder. A null object returns null. Example: FACES with id 4 gives faces_4.png.
     */
    public static String getFileNameFromObject(CollectionObject currentObject)
    {
        if (currentObject == null)
        {
            return null;
        }

        String fileName = getResIdNameFromObject(currentObject);

        // The extension matches the PNG format passed to compress in saveImageCollection.
        fileName += ".png";

        return fileName;
    }
}
