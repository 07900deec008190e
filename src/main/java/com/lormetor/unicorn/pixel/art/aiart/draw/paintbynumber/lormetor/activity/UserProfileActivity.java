/*
 * Opens a player's profile with a reveal that starts from the screen point passed in the intent,
 * and meanwhile fetches the profile asynchronously with Retrofit. startUserProfileFromLocation
 * packs the start point, user id and name as extras, and onCreate reads them back. The answer
 * fills the totals, badge, avatar and a grid of pictures. The grid becomes visible only when the
 * reveal view reports its finished state, whichever of the two ends first.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.view.CircleImageView;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.view.RevealBackgroundView;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.adapter.UserProfileAdapter;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.host.Service;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.UserRespone;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.LevelUtils;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A player's profile: name, badge, totals and shared pictures, from the server's answer for the
 * user id. The content shows once the reveal from the tap location has filled the screen.
 */
public class UserProfileActivity extends BaseActivity implements RevealBackgroundView.OnStateChangeListener {
    private static final String USER_ID = "user_id";
    private static final String USER_NAME = "user_name";

    @BindView(R.id.isVip)
    ImageView isVip;
    @BindView(R.id.vRevealBackground)
    RevealBackgroundView vRevealBackground;
    @BindView(R.id.rvUserProfile)
    RecyclerView rvUserProfile;
    @BindView(R.id.tlUserProfileTabs)
    TabLayout tlUserProfileTabs;
    @BindView(R.id.vUserDetails)
    View vUserDetails;
    @BindView(R.id.vUserStats)
    View vUserStats;
    @BindView(R.id.vUserProfileRoot)
    View vUserProfileRoot;
    @BindView(R.id.username)
    TextView userNameText;
    @BindView(R.id.total_pic)
    TextView totalPic;
    @BindView(R.id.total_like)
    TextView totalLike;
    @BindView(R.id.followTotal)
    TextView followTotal;
    @BindView(R.id.ivUserProfilePhoto)
    CircleImageView ivUserProfilePhoto;
    @BindView(R.id.camera)
    ImageView camera;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    /**
     * Assigned only from a successful response, and showUser runs only after that assignment.
     */
    UserRespone user;

    /**
     * startingLocation is the reveal's start point in screen coordinates as an int array, handed
     * unchanged to RevealBackgroundView.startFromLocation.
     */
    public static void startUserProfileFromLocation(int[] startingLocation, Activity startingActivity, String userId, String userName) {
        Intent intent = new Intent(startingActivity, UserProfileActivity.class);
        intent.putExtra("reveal_start_location", startingLocation);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(USER_NAME, userName);
        startingActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The name comes from the intent, so it shows before the server answers.
        userNameText.setText(getIntent().getStringExtra(USER_NAME));
        rvUserProfile.setLayoutManager(new GridLayoutManager(this, 3));
        vRevealBackground.setOnStateChangeListener(this);
        // On a fresh start the reveal animates; after recreation it is set straight to its
        // finished frame instead of replaying.
        if (savedInstanceState == null) {
            final int[] startingLocation = getIntent().getIntArrayExtra("reveal_start_location");
            vRevealBackground.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself, so this runs once, and waiting for the first
                    // pre-draw means the view has been laid out when the reveal starts.
                    vRevealBackground.getViewTreeObserver().removeOnPreDrawListener(this);
                    vRevealBackground.startFromLocation(startingLocation);
                    return true;
                }
            });
        } else {
            vRevealBackground.setToFinishedFrame();
        }
        loadUser(getIntent().getStringExtra(USER_ID));
    }

    private void loadUser(String userId) {
        // A new Retrofit instance is built for each call, and Gson decodes the answer into
        // UserRespone.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://api.example/colorpixel/public/api/v1/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        retrofit.create(Service.class).getUserImage(userId).enqueue(new Callback<UserRespone>() {
            @Override
            public void onResponse(Call<UserRespone> call, Response<UserRespone> response) {
                // The spinner is hidden on every outcome: here for any HTTP answer, and in
                // onFailure for network or decoding errors.
                progress_bar.setVisibility(View.GONE);
                // A non-2xx response leaves the counters and the grid empty and shows no message.
                if (response.isSuccessful()) {
                    user = response.body();
                    showUser();
                }
            }

            @Override
            public void onFailure(Call<UserRespone> call, Throwable t) {
                t.printStackTrace();
                progress_bar.setVisibility(View.GONE);
            }
        });
    }

    private void showUser() {
        // Each count is shown above its label on two lines, for example 12 and then the pictures
        // string.
        totalPic.setText(user.getTotalImage() + "\n" + getString(R.string.pictures));
        totalLike.setText(user.getTotalLike() + "\n" + getString(R.string.likes));
        followTotal.setText(user.getTotal_followed() + "\n" + getString(R.string.followers));
        try {
            // is_vip arrives as a string. Text that is not a number, or a value of zero or below,
            // leaves the badge hidden. Level n uses resLevel[n - 1], so 1 picks the first icon,
            // and a level with no entry throws and is ignored the same way.
            int vip = Integer.parseInt(user.getIs_vip());
            if (vip > 0) {
                isVip.setImageResource(LevelUtils.resLevel[vip - 1]);
                isVip.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
        // Without a profile link the layout's default photo stays; otherwise Picasso loads the
        // photo and crops it to 100x100 pixels.
        if (user.getLink_profile() != null) {
            Picasso.with(this).load(user.getLink_profile()).centerCrop().resize(100, 100).into(ivUserProfilePhoto);
        }
        rvUserProfile.setAdapter(new UserProfileAdapter(this, user.getData()));
    }

    @Override
    public void onStateChange(int state) {
        // Only the grid follows the reveal: it is visible in the finished state and invisible in
        // every other state.
        rvUserProfile.setVisibility(RevealBackgroundView.STATE_FINISHED == state ? View.VISIBLE : View.INVISIBLE);
    }
}
