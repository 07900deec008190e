/*
 * Wraps the app's default SharedPreferences with typed getters and setters for settings, login
 * data, counters, page positions and a recent-colors list. Each setter writes one key through an
 * editor and calls apply(). That updates the in-memory values at once and writes to disk in the
 * background, so a getter called right after sees the new value. Getters fall back to a default
 * when a key is missing: false, 0 or "", except the right-handed and first-launch flags, which
 * default to true. Every instance reads the same default file, so a value set through one instance
 * is visible through any other.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.AdultColoringBookAplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Preferences {
    /**
     * In this class only NULL_INT is read, by setNotificationStringIndex as its reset signal.
     */
    public static final int NULL_INT = -1;
    public static final double NULL_DOUBLE = -1;
    public static final long NULL_LONG = -1;
    public static final String NULL_STRING = null;
    /**
     * Set once in the constructor and used by every getter and setter.
     */
    private SharedPreferences mSharedPreferences;

    private static final String POSITION_PAGE = "POSISONPAGE";
    private static final String POSITION_PAGE_COLORING = "POSISONPAGECOLORING";
    private static final String IS_FIRST = "isFirst";
    private static final String IS_INVITE = "is_invite";
    private static final String SUNOK = "subok";
    private static final String TOKEN = "token";
    private static final String NUMDOWNLOAD = "num_download";
    private static final String UNLOCKALL = "unlock_all";
    private static final String UNLOCKAVAIBLE = "unlock_available";
    private static final String REMOVE_ADS = "REMOVE_ADS";
    private static final String PREFERENCES_RATED = "PREFERENCES_RATED";
    private static final String NOTIFICATION_STRING_INDEX = "NOTIFICATION_STRING_INDEX";
    
    
    private static final String PREFERENCES_NUMBER_OF_OPENED_APP = "PREFERENCES_NUMBER_OF_OPENED_APP";
    private static final String PREFERENCES_NUMBER_PICTURES = "PREFERENCES_NUMBER_OF_PICTURES";
    private static final String PREFERENCES_PAGE_POSITION = "PREFERENCES_PAGE_POSITION";
    private static final String PREFERENCES_COLOR_POSITION = "PREFERENCES_COLOR_POSITION";
    private static final String PREFERENCES_RIGHT_HANDED = "PREFERENCES_RIGHT_HANDED";
    private static final String PREFERENCES_LAST_TIME_OPENED = "PREFERENCES_LAST_TIME_OPENED";
    private static final String PREFERENCES_USERID = "PREFERENCES_USERID";
    private static final String AVATAR = "avatar";
    private static final String ACCESS_TOKEN = "access_token";
    private static final String FACEBOOK_ID = "facebook_id";
    private static final String PREFERENCES_USERNAME = "PREFERENCES_USERDNAME";
    private static final String FILENAMEUPLOAD = "FILENAMEUPLOAD";
    private static final String COLORLIST = "COLORLIST";

    /**
     * A null context falls back to the application-wide context from
     * AdultColoringBookAplication.getContext(), so callers without a context can still build an
     * instance.
     */
    public Preferences(Context context) {
        if (context == null)
            context = AdultColoringBookAplication.getContext();
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Removes every key in the default file, including keys other code stores there. Afterwards
     * each getter returns its default, for example isFirst becomes true again.
     */
    public void clearPreferences() {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.clear();
        editor.apply();
    }

    public void setRightHanded(boolean value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(PREFERENCES_RIGHT_HANDED, value);
        editor.apply();
    }

    /**
     * Returns true when the key was never set.
     */
    public boolean getRightHanded() {
        return mSharedPreferences.getBoolean(PREFERENCES_RIGHT_HANDED, true);
    }

    public void setRated(boolean value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(PREFERENCES_RATED, value);
        editor.apply();
    }

    public int getNotificationStringIndex() {
        return mSharedPreferences.getInt(NOTIFICATION_STRING_INDEX, 0);
    }

    /**
     * The argument only picks the branch. Any value other than NULL_INT raises the stored index by
     * one; for example, stored 4 and a call with 9 stores 5. Passing NULL_INT resets the index to
     * 0.
     */
    public void setNotificationStringIndex(int index) {
        if (index != Preferences.NULL_INT) {
            mSharedPreferences.edit().putInt(NOTIFICATION_STRING_INDEX, getNotificationStringIndex() + 1).apply();
        } else {
            mSharedPreferences.edit().putInt(NOTIFICATION_STRING_INDEX, 0).apply();
        }
    }

    public void setPositionPage(int value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(POSITION_PAGE, value);
        editor.apply();
    }

    public void setPositionPageColoring(int value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(POSITION_PAGE_COLORING, value);
        editor.apply();
    }

    public int getPositionPage() {
        return mSharedPreferences.getInt(POSITION_PAGE, 0);
    }

    public int getPositionPageColoring() {
        return mSharedPreferences.getInt(POSITION_PAGE_COLORING, 0);
    }

    /**
     * Returns true until setFirst is called. Only clearPreferences makes it true again.
     */
    public boolean isFirst() {
        return mSharedPreferences.getBoolean(IS_FIRST, true);
    }

    public void setFirst() {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(IS_FIRST, false);
        editor.apply();
    }

    public boolean isInvite() {
        return mSharedPreferences.getBoolean(IS_INVITE, false);
    }

    /**
     * One-way: no method in this class sets the invite flag back to false except clearPreferences.
     */
    public void setInvite() {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(IS_INVITE, true);
        editor.apply();
    }

    public boolean isRated() {
        return mSharedPreferences.getBoolean(PREFERENCES_RATED, false);
    }

    public void setSubOk(boolean value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(SUNOK, value);
        editor.apply();
    }

    public boolean isSubOk() {
        return mSharedPreferences.getBoolean(SUNOK, false);
    }

    /**
     * The TOKEN key holds a boolean flag here, not a token string.
     */
    public void setToken(boolean value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(TOKEN, value);
        editor.apply();
    }

    public boolean isToken() {
        return mSharedPreferences.getBoolean(TOKEN, false);
    }

    /**
     * Overwrites the stored count; incrementing is left to the caller, via getNumDownload first.
     */
    public void setNumDownload(int numdown) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(NUMDOWNLOAD, numdown);
        editor.apply();
    }
    public int getNumDownload() {
        return mSharedPreferences.getInt(NUMDOWNLOAD, 0);
    }

    public boolean isUnlockAll() {
        return mSharedPreferences.getBoolean(UNLOCKALL, false);
    }

    public void setUnlockall(boolean value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(UNLOCKALL, value);
        editor.apply();
    }

    public int getUnlockAvailable() {
        return mSharedPreferences.getInt(UNLOCKAVAIBLE, 0);
    }

    public void setUnlockavaible(int numUnlockavaible) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(UNLOCKAVAIBLE, numUnlockavaible);
        editor.apply();
    }

    public void setRemoveAds(boolean value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(REMOVE_ADS, value);
        editor.apply();
    }

    /**
     * Returns null, not an empty list, when nothing was saved, because the empty default string
     * parses to null in Gson.
     */
    public List<String> getColorList() {
        Gson gson = new Gson();
        Type type = new TypeToken<List<String>>() {
        }.getType();

        String json = mSharedPreferences.getString(COLORLIST,"");

        return gson.fromJson(json, type);
    }

    /**
     * Keeps a most-recent-first list of color strings, stored as one JSON array under COLORLIST.
     * It reads the list, moves or inserts the given color at index 0, and writes the whole list
     * back.
     */
    public void saveListColorString(String color) {
        List<String> colorList;
        Gson gson = new Gson();

        Type type = new TypeToken<List<String>>() {
        }.getType();

        String json = mSharedPreferences.getString(COLORLIST,"");

        colorList = gson.fromJson(json, type);

        // An empty store parses to null, so a new list is started holding just this color.
        if (colorList == null) {
            colorList = new ArrayList<>();
            colorList.add(0,color);
        } else {
            // Each save passes through this removal, so a color is normally stored only once. Its
            // earlier copy is dropped here and then re-added at the front.
            for (int i = 0; i < colorList.size(); i++) {
                if (color.equals(colorList.get(i))) {
                    colorList.remove(i);
                }
            }
            // Example: stored ["red","blue"] and saving "blue" gives ["blue","red"].
            colorList.add(0,color);
        }
        // No size limit is applied, so the list grows by one with each color not seen before.
        json = gson.toJson(colorList);

        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(COLORLIST, json);
        editor.apply();
    }

    public boolean isRemoveAds() {
        return mSharedPreferences.getBoolean(REMOVE_ADS, false);
    }

    /**
     * Returns "" when no user id has been stored.
     */
    public String getUserid() {
        return mSharedPreferences.getString(PREFERENCES_USERID, "");
    }

    public void setUserId(String userId) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(PREFERENCES_USERID, userId);
        editor.apply();
    }

    public String getFacebookId() {
        return mSharedPreferences.getString(FACEBOOK_ID, "");
    }

    public void setFacebookId(String facebookId) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(FACEBOOK_ID, facebookId);
        editor.apply();
    }

    public String getAccessToken() {
        return mSharedPreferences.getString(ACCESS_TOKEN, "");
    }

    public void setAccessToken(String accessToken) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(ACCESS_TOKEN, accessToken);
        editor.apply();
    }

    public String getUserName() {
        return mSharedPreferences.getString(PREFERENCES_USERNAME, "");
    }

    public void setAvatar(String avatar) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(AVATAR, avatar);
        editor.apply();
    }
    public String getAvatar() {
        return mSharedPreferences.getString(AVATAR, "");
    }

    public void setFileNameUpload(String filenameUpload) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(FILENAMEUPLOAD, filenameUpload);
        editor.apply();
    }

    public String getFileNameUpload() {
        return mSharedPreferences.getString(FILENAMEUPLOAD, "");
    }

    public void setUserName(String userName) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(PREFERENCES_USERNAME, userName);
        editor.apply();
    }

    /**
     * Stored as a long and defaults to 0, so a caller counting app launches reads, adds one and
     * writes it back.
     */
    public void setOpenedCount(long openedCount) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putLong(PREFERENCES_NUMBER_OF_OPENED_APP, openedCount);
        editor.apply();
    }

    public long getOpenedCount() {
        return mSharedPreferences.getLong(PREFERENCES_NUMBER_OF_OPENED_APP, 0);
    }

    public void setOpenedPicture(long openedPicture) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putLong(PREFERENCES_NUMBER_PICTURES, openedPicture);
        editor.apply();
    }

    public long getOpenedPicture() {
        return mSharedPreferences.getLong(PREFERENCES_NUMBER_PICTURES, 0);
    }

    /**
     * PREFERENCES_PAGE_POSITION is a different key from POSITION_PAGE, so this setter and
     * setPositionPage store independent values.
     */
    public void setSelectedPagePosition(int pagePosition) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(PREFERENCES_PAGE_POSITION, pagePosition);
        editor.apply();
    }

    public int getSelectedPagePosition() {
        return mSharedPreferences.getInt(PREFERENCES_PAGE_POSITION, 0);
    }

    public void setSelectedColorPosition(int colorPosition) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(PREFERENCES_COLOR_POSITION, colorPosition);
        editor.apply();
    }

    public int getSelectedColorPosition() {
        return mSharedPreferences.getInt(PREFERENCES_COLOR_POSITION, 0);
    }

    /**
     * Defaults to 0 when never stored. The unit of the value is whatever the caller passes in.
     */
    public void setLastTimeOpened(long lastTimeOpened) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putLong(PREFERENCES_LAST_TIME_OPENED, lastTimeOpened);
        editor.apply();
    }

    public long getLastTimeOpened() {
        return mSharedPreferences.getLong(PREFERENCES_LAST_TIME_OPENED, 0);
    }
}
