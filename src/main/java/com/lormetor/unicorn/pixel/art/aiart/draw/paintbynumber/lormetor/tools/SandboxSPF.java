/*
 * Keeps the player's state in the private SharedPreferences file "Sandbox_SPF", opened on the
 * first getInstance call through the application instance, with a getter and usually a setter per
 * key. Every setter commits with apply(), which updates the in-memory values at once and writes to
 * disk in the background, so a read right after a set already sees the new value. Defaults differ
 * by key: most ints read 0, the four milestone positions -1, the user name "Coloring Book", and
 * the background flag true. unlock_all, level, score, remove_ads and draw_background have only
 * getters here, so through this class they read their defaults unless the file already holds them.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.AdultColoringBookAplication;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.util.Preferences;

/**
 * Process-wide holder for the player's state (user, counters, milestones, entitlements) kept in
 * one private SharedPreferences file.
 */
public class SandboxSPF {
    /**
     * Assigned once in the constructor; every accessor reads and writes through this one file.
     */
    private SharedPreferences sharedPreferences = null;
    /**
     * These strings are the stored keys: renaming one leaves values already saved under the old
     * name unread, and the getter falls back to its default.
     */
    private String SANDBOX_SPF_NAME = "Sandbox_SPF";
    private String TITLE_BADGE = "title_badge";
    private String USER_ID = "user_id";
    private String USER_NAME = "user_name";
    private String AVATAR = "avatar";
    private String FILL_TIP_COUNT = "fill_tip_count";
    private String LOCATION_TIP_COUNT = "location_tip_count";
    private String NUM_COLOR_THIS = "num_color_this";
    private String NUM_UNLOCK = "num_unlock";
    private String UNLOCK_ALL = "unlock_all";
    private String DAY_LOGIN = "day_login";
    private String DAY_LOGIN_NEW = "day_login_new";
    private String DAY_LOGIN_POS = "day_login_pos";
    private String COMPLE_PIC = "comple_pic";
    private String LIKE_ACHI = "like_achi";
    private String UPLOAD_PIC = "upload_pic";
    private String LIKE_TO_200 = "like_to_200";
    private String UP_TO_100 = "up_to_100";
    private String GOLD = "gold";
    private String LEVEL = "level";
    private String SCORE = "score";
    /**
     * A prefix, not a full key: the picture's path is appended to it for each picture.
     */
    private String FINISH_PIC = "finish_pic_";
    private String REMOVE_ADS = "remove_ads";
    private String SUB_OK = "sub_ok";
    private String SUB_LIFETIME = "sub_lifetime";
    private String DRAW_BACKGROUND = "draw_background";
    private String FIRST_OPEN = "first_open";
    private String POLICY_ACCEPT = "policy_accept";
    private String REWARD_DAY = "reward_day";
    private String DOWNLOAD_APP = "download_app";
    private String LIMIT_UPLOAD = "limit_upload";

    /**
     * Created lazily and never replaced; the test clears it by reflection so each test gets a file
     * from its own application.
     */
    private static SandboxSPF instance=null;
    public static SandboxSPF getInstance(){
        if(instance==null){
            instance=new SandboxSPF();
        }
        return instance;
    }

    /**
     * AdultColoringBookAplication.getInstance() must already return the application when
     * getInstance is first called, or this line throws.
     */
    private SandboxSPF() {
        sharedPreferences = AdultColoringBookAplication.getInstance().getSharedPreferences(SANDBOX_SPF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 0 means no badge yet; badges count from 1.
     */
    public int getTitleBadge() {
        return sharedPreferences.getInt(TITLE_BADGE, 0);
    }

    public void setTitleBadge(int isin) {
        sharedPreferences.edit().putInt(TITLE_BADGE, isin).apply();
    }

    /**
     * The default is the literal "", which callers compare by identity to spot a missing id.
     */
    public String getUserid() {
        // SharedPreferences returns the passed default object itself when the key is absent, which
        // is what makes the identity comparison detect a missing id.
        return sharedPreferences.getString(USER_ID, "");
    }

    public void setUserId(String isin) {
        sharedPreferences.edit().putString(USER_ID, isin).apply();
    }

    public String getUserName() {
        return sharedPreferences.getString(USER_NAME, "Coloring Book");
    }

    public void setUserName(String isin) {
        sharedPreferences.edit().putString(USER_NAME, isin).apply();
    }

    public String getAvatar() {
        // Reads "" until an avatar is stored; this class has no setter for it.
        return sharedPreferences.getString(AVATAR, "");
    }

    public int getFillTipCount() {
        return sharedPreferences.getInt(FILL_TIP_COUNT, 0);
    }

    public void setFillTipCount(int isin) {
        sharedPreferences.edit().putInt(FILL_TIP_COUNT, isin).apply();
    }

    public int getLocationTipCount() {
        return sharedPreferences.getInt(LOCATION_TIP_COUNT, 0);
    }

    public void setLocationTipCount(int isin) {
        sharedPreferences.edit().putInt(LOCATION_TIP_COUNT, isin).apply();
    }

    public int getNumColorthis() {
        return sharedPreferences.getInt(NUM_COLOR_THIS, 0);
    }

    public void setNumcolorthis(int isin) {
        sharedPreferences.edit().putInt(NUM_COLOR_THIS, isin).apply();
    }

    public int getNumUnlock() {
        return sharedPreferences.getInt(NUM_UNLOCK, 0);
    }

    public void setNumUnlock(int isin) {
        sharedPreferences.edit().putInt(NUM_UNLOCK, isin).apply();
    }

    public boolean isUnlockAll() {
        return sharedPreferences.getBoolean(UNLOCK_ALL, false);
    }

    public int getDayLogin() {
        return sharedPreferences.getInt(DAY_LOGIN, 0);
    }

    public void setDaylogin(int isin) {
        sharedPreferences.edit().putInt(DAY_LOGIN, isin).apply();
    }

    public int getDayLoginNew() {
        return sharedPreferences.getInt(DAY_LOGIN_NEW, 0);
    }

    public void setDayloginNew(int isin) {
        sharedPreferences.edit().putInt(DAY_LOGIN_NEW, isin).apply();
    }

    /**
     * The four milestone positions read -1 until the achievements screen first picks one.
     */
    public int getDayLoginPos() {
        return sharedPreferences.getInt(DAY_LOGIN_POS, -1);
    }

    public void setDayloginPos(int isin) {
        sharedPreferences.edit().putInt(DAY_LOGIN_POS, isin).apply();
    }

    public int getComplePic() {
        // Like the day-login position, reads -1 until set.
        return sharedPreferences.getInt(COMPLE_PIC, -1);
    }

    public void setComplePic(int isin) {
        sharedPreferences.edit().putInt(COMPLE_PIC, isin).apply();
    }

    public int getLikeAchi() {
        // Reads -1 until set.
        return sharedPreferences.getInt(LIKE_ACHI, -1);
    }

    public void setLikeAchi(int isin) {
        sharedPreferences.edit().putInt(LIKE_ACHI, isin).apply();
    }

    public int getUploadPic() {
        // Reads -1 until set.
        return sharedPreferences.getInt(UPLOAD_PIC, -1);
    }

    public void setUploadPic(int isin) {
        sharedPreferences.edit().putInt(UPLOAD_PIC, isin).apply();
    }

    public boolean isLiketo200() {
        return sharedPreferences.getBoolean(LIKE_TO_200, false);
    }

    /**
     * One-time flag: there is no way to clear it.
     */
    public void setLiketo200() {
        sharedPreferences.edit().putBoolean(LIKE_TO_200, true).apply();
    }

    public boolean isUpto100() {
        return sharedPreferences.getBoolean(UP_TO_100, false);
    }

    /**
     * One-time flag like the 200-likes one: it can only be set to true.
     */
    public void setUpto100() {
        sharedPreferences.edit().putBoolean(UP_TO_100, true).apply();
    }

    public int getGold() {
        return sharedPreferences.getInt(GOLD, 0);
    }

    public void setGold(int isin) {
        sharedPreferences.edit().putInt(GOLD, isin).apply();
    }

    /**
     * Level and score have no setter in this class and read 0 on a fresh file.
     */
    public int getLevel() {
        return sharedPreferences.getInt(LEVEL, 0);
    }

    public int getScore() {
        return sharedPreferences.getInt(SCORE, 0);
    }

    /**
     * One key per picture, named by the saved work's original file path.
     */
    public boolean isFinishPic(String originalFilePath) {
        // The path is joined to the prefix verbatim: "cat.pngfinish" reads the key
        // "finish_pic_cat.pngfinish", and two spellings of one path are two separate keys.
        return sharedPreferences.getBoolean(FINISH_PIC + originalFilePath, false);
    }

    public void setFinishPic(String originalFilePath, boolean isin) {
        sharedPreferences.edit().putBoolean(FINISH_PIC + originalFilePath, isin).apply();
    }

    public boolean isRemoveAds() {
        return sharedPreferences.getBoolean(REMOVE_ADS, false);
    }

    /**
     * A subscription and a lifetime purchase both count.
     */
    public boolean isUserSubscription() {
        return sharedPreferences.getBoolean(SUB_OK, false) || sharedPreferences.getBoolean(SUB_LIFETIME, false);
    }

    /**
     * Setting this to false does not end the entitlement while the lifetime flag is still true.
     */
    public void setSubOk(boolean isin) {
        sharedPreferences.edit().putBoolean(SUB_OK, isin).apply();
    }

    public void setSubLifetime(boolean isin) {
        sharedPreferences.edit().putBoolean(SUB_LIFETIME, isin).apply();
    }

    public boolean isDrawBackground() {
        // The only flag here that defaults to true.
        return sharedPreferences.getBoolean(DRAW_BACKGROUND, true);
    }

    public boolean isFirstOpen() {
        return sharedPreferences.getBoolean(FIRST_OPEN, false);
    }

    public void setFirstOpen(boolean isin) {
        sharedPreferences.edit().putBoolean(FIRST_OPEN, isin).apply();
    }

    public boolean isPolicyAccept() {
        return sharedPreferences.getBoolean(POLICY_ACCEPT, false);
    }

    public void setPolicyAccept(boolean isin) {
        sharedPreferences.edit().putBoolean(POLICY_ACCEPT, isin).apply();
    }

    public String getRewardDay() {
        // "" until a reward day is stored; the value is whatever string the caller passed.
        return sharedPreferences.getString(REWARD_DAY, "");
    }

    public void setRewardDay(String isin) {
        sharedPreferences.edit().putString(REWARD_DAY, isin).apply();
    }

    /**
     * Write-only in this class; there is no getter for this key.
     */
    public void setDownloadApp(boolean isin) {
        sharedPreferences.edit().putBoolean(DOWNLOAD_APP, isin).apply();
    }

    public int getLimitUpload() {
        return sharedPreferences.getInt(LIMIT_UPLOAD, 0);
    }

    public void setLimitupload(int isin) {
        sharedPreferences.edit().putInt(LIMIT_UPLOAD, isin).apply();
    }

    /**
     * The rated flag is kept by Preferences, where the home screen reads it with isRated().
     */
    public void setUserRateUs(boolean isin) {
        // Writes into Preferences' store, not into this file; the test reads the flag back through
        // a Preferences built on an activity and sees it.
        new Preferences(null).setRated(isin);
    }
}
