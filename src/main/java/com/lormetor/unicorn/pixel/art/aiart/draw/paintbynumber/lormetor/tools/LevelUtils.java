/*
 * Works out the user's membership level from completed pictures, quiz progress and puzzle score,
 * and syncs that level to a server. checkLevel counts finished pictures among the stored user
 * pages, reads quiz level and score from SandboxSPF, picks a level, and writes all of these to the
 * shared static fields. When the level differs from the stored title badge, it calls setVip.
 * setVip's success callback saves the new badge, so the next checkLevel sees no change.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools;

import android.content.Context;
import android.widget.Toast;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.dao.GreenDaoUtils;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.dao.UserColorProperty;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.host.Service;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.AdultColoringBookAplication;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LevelUtils {
    public static int[] resLevel = {R.drawable.level1, R.drawable.level2, R.drawable.level3, R.drawable.ic_vip_yellow, R.drawable.level4, R.drawable.level5, R.drawable.level6, R.drawable.ic_cap, R.drawable.ic_legend, R.drawable.level6, R.drawable.level6, R.drawable.level6, R.drawable.level6, R.drawable.level6};
    /**
     * Indexed by numLevel-1 in checkLevel's upgrade message, so level 1 shows Newbie and level 9
     * shows Legend.
     */
    public static String[] resTitle = {"Newbie", "Amateur", "Gold", "Premium", "Diamond", "Master", "King", "Captain", "Legend", "King", "King", "King", "King", "King", "King"};
    /**
     * Written by checkLevel and readable from anywhere, these values are only as fresh as the last
     * checkLevel call.
     */
    public static int numLevel=0;
    public static int numCompletePic=0;
    public static int numCompleteQuiz=0;
    public static int numScorePuzzle=0;
    private static ArrayList<UserColorProperty> mUserColorPropertyList;

    public static void checkLevel(Context context) {
        mUserColorPropertyList = GreenDaoUtils.queryUserPage();
        int completedPics=0;
        for(int t=0;t<mUserColorPropertyList.size();t++){

            String originalFilePath = mUserColorPropertyList.get(t).getOriginalFilePath();

            if (SandboxSPF.getInstance().isFinishPic(originalFilePath))
                completedPics=completedPics+1;
        }
        LevelUtils.numCompletePic=completedPics;

        LevelUtils.numCompleteQuiz = SandboxSPF.getInstance().getLevel();

        LevelUtils.numScorePuzzle = SandboxSPF.getInstance().getScore();

        // The first matching branch wins, so the order sets priority. A subscriber who misses the
        // level 5 and higher thresholds gets 4 even when the level 8 test would pass, and level 8
        // is tested before 3. Example: 30 pictures, quiz 3, score 0 and no subscription fails the
        // 8, 3 and 50-picture tests, then meets pictures>10, giving level 2.
        if (LevelUtils.numCompletePic>500&&LevelUtils.numCompleteQuiz>500&&LevelUtils.numScorePuzzle>10000000)
            LevelUtils.numLevel=9;
        else if (LevelUtils.numCompletePic>1200)
            LevelUtils.numLevel=9;
        else if (LevelUtils.numCompletePic>200&&LevelUtils.numCompleteQuiz>50&&LevelUtils.numScorePuzzle>1000000)
            LevelUtils.numLevel=7;
        else if (LevelUtils.numCompletePic>600)
            LevelUtils.numLevel=7;
        else if (LevelUtils.numCompletePic>100&&LevelUtils.numCompleteQuiz>25&&LevelUtils.numScorePuzzle>500000)
            LevelUtils.numLevel=6;
        else if (LevelUtils.numCompletePic>500)
            LevelUtils.numLevel=6;
        else if (LevelUtils.numCompletePic>50&&LevelUtils.numCompleteQuiz>10&&LevelUtils.numScorePuzzle>100000)
            LevelUtils.numLevel=5;
        else if (LevelUtils.numCompletePic>400)
            LevelUtils.numLevel=5;
        else if (AdultColoringBookAplication.isSubOk())
            LevelUtils.numLevel=4;
        else if (LevelUtils.numCompletePic>100||LevelUtils.numCompleteQuiz>400||LevelUtils.numScorePuzzle>5000000)
            LevelUtils.numLevel=8;
        else if (LevelUtils.numCompletePic>20&&LevelUtils.numCompleteQuiz>5&&LevelUtils.numScorePuzzle>10000)
            LevelUtils.numLevel=3;

        else if (LevelUtils.numCompletePic>50)
            LevelUtils.numLevel=3;
        else if (LevelUtils.numCompletePic>10||LevelUtils.numCompleteQuiz>10||LevelUtils.numScorePuzzle>5000)
            LevelUtils.numLevel=2;


        else if (LevelUtils.numCompletePic>5||LevelUtils.numCompleteQuiz>5||LevelUtils.numScorePuzzle>3000)
            LevelUtils.numLevel=1;
        else
            LevelUtils.numLevel=0;
        // An upgrade past the stored badge shows a toast titled resTitle[numLevel-1], and a
        // downgrade syncs silently. Equal levels make no server call.
        int titleBadge = SandboxSPF.getInstance().getTitleBadge();
        if (numLevel>titleBadge){
            Toast.makeText(context,"Congratulation, you just upgrade to "+resTitle[LevelUtils.numLevel-1]+" member",Toast.LENGTH_LONG).show();
            setVip(numLevel);

        }
        if (numLevel<titleBadge)
        {

            setVip(numLevel);
        }
    }
    /**
     * Sends the user id and level to the server asynchronously, and only a successful response
     * stores numLevel as the title badge. After a failure the old badge stays, so the next
     * checkLevel repeats the call and, for an upgrade, the toast.
     */
    public static void setVip(final int numLevel){
        String userid = SandboxSPF.getInstance().getUserid();
        Retrofit build = new Retrofit.Builder().baseUrl("http://api-host.example/colorpixel/public/api/v1/").addConverterFactory(GsonConverterFactory.create()).build();
        Service create = build.create(Service.class);
        String numLevelString=numLevel+"";
        Call<ResponseBody> databaseCall = create.setVip(userid,numLevelString);
        databaseCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()){
                    SandboxSPF.getInstance().setTitleBadge(numLevel);
                }
                else {
                    response.code();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
