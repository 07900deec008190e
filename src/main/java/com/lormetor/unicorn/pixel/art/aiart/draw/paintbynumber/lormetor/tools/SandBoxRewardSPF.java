/*
 * Keeps reward-related file names in a private SharedPreferences file through one instance,
 * created from the application on the first getInstance call. Each getter returns "" when its key
 * was never written. Each setter uses apply, so the new value is visible at once in memory and
 * reaches disk in the background.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.AdultColoringBookAplication;

public class SandBoxRewardSPF {
    private SharedPreferences sharedPreferences = null;
    private String SANDBOX_REWARD_SPF_NAME = "Sandbox_REWARD_SPF";
    private String REWARD_OFFLINE_FILE_NAME="offline_reward_file_name";
    private String REWARD_ON_LINE_FILE_NAME="online_reward_file_name";
    private String HAVE_REWARD_FINE_NAME="have_reward_file_name";
    private String ON_LINE_FILE_NAME="on_line_file_name";

    private static SandBoxRewardSPF instance=null;
    public static SandBoxRewardSPF getInstance(){
        if(instance==null){
            instance=new SandBoxRewardSPF();
        }
        return instance;
    }

    private SandBoxRewardSPF() {
        sharedPreferences = AdultColoringBookAplication.getInstance().getSharedPreferences(SANDBOX_REWARD_SPF_NAME, Context.MODE_PRIVATE);
    }

    public String getOfflineRewardFileName() {
        return sharedPreferences.getString(REWARD_OFFLINE_FILE_NAME, "");
    }

    public void setOfflineRewardFileName(String isin) {
        sharedPreferences.edit().putString(REWARD_OFFLINE_FILE_NAME, isin).apply();
    }

    public String getOnlineRewardFileName() {
        return sharedPreferences.getString(REWARD_ON_LINE_FILE_NAME, "");
    }

    public void setOnlineRewardFileName(String isin) {
        sharedPreferences.edit().putString(REWARD_ON_LINE_FILE_NAME, isin).apply();
    }

    public String getHaveRewardFileName() {
        return sharedPreferences.getString(HAVE_REWARD_FINE_NAME, "");
    }

    /**
     * Appends rather than replaces, with no separator: a stored "a.png" plus "b.png" becomes
     * "a.pngb.png". On first use the stored value is "", so the first name is saved as it is.
     */
    public void setHaveRewardFileName(String isin) {
        String tempString=getHaveRewardFileName();
        StringBuilder stringBuilder=new StringBuilder(tempString);
        stringBuilder.append(isin);
        sharedPreferences.edit().putString(HAVE_REWARD_FINE_NAME, stringBuilder.toString()).apply();
    }

    public void setOnLineFileName(String isin) {
        sharedPreferences.edit().putString(ON_LINE_FILE_NAME, isin).apply();
    }

    public String getOnLineFileName() {
        return sharedPreferences.getString(ON_LINE_FILE_NAME, "");
    }


}
