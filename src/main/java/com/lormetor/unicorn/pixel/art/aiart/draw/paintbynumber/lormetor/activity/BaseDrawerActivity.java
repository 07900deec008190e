/*
 * Base activity that wraps each subclass layout in a navigation drawer. Its setContentView
 * inflates the drawer shell, inserts the subclass layout into flContentRoot, binds views, fills
 * the drawer header from SandboxSPF and registers this class as the menu listener; bindViews must
 * come before setupHeader, which reads the bound vNavigation. The toolbar's navigation button
 * opens the drawer, menu items close it and start other screens or outside intents, and onResume
 * reloads the stored avatar.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindDimen;
import butterknife.BindView;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.polyart.NewFeedActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.SandboxSPF;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.view.CircleImageView;
import com.google.android.material.navigation.NavigationView;

import java.util.prefs.Preferences;

public class BaseDrawerActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;

    @BindView(R.id.vNavigation)
    NavigationView vNavigation;
    private CircleImageView ivMenuUserProfilePhoto;
    private Preferences mPreferences;

    @BindDimen(R.dimen.global_menu_avatar_size) int avatarSize;
    @Override
    public void setContentView(int layoutResID) {
        // Inflates the drawer shell first; the subclass layout is added below, and bindViews then
        // runs once both are in the view tree.
        super.setContentViewWithoutInject(R.layout.activity_drawer_color);
        ViewGroup contentContainer = findViewById(R.id.flContentRoot);
        // attachToRoot true adds the inflated views straight into contentContainer.
        LayoutInflater.from(this).inflate(layoutResID, contentContainer, true);
        bindViews();
        setupHeader();
        setNavigationViewListener();

    }

    @Override
    protected void setupToolbar() {
        // super runs first so the toolbar is already set up before its navigation click is
        // replaced with opening the drawer.
        super.setupToolbar();
        if (getToolbar() != null) {
            getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The exception is ignored when no drawer with that gravity exists.
                        drawerLayout.openDrawer(Gravity.LEFT);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    /**
     * Reads header view 0 of vNavigation, shows the stored user name, and sends header clicks to
     * onGlobalMenuHeaderClick.
     */
    private void setupHeader() {
        View headerView = vNavigation.getHeaderView(0);
        ivMenuUserProfilePhoto = headerView.findViewById(R.id.ivMenuUserProfilePhoto);
        TextView nameView = headerView.findViewById(R.id.name);
        String name = SandboxSPF.getInstance().getUserName();
        nameView.setText(name);
        headerView.findViewById(R.id.vGlobalMenuHeader).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onGlobalMenuHeaderClick(v);
            }
        });
        // Avatar strings of three characters or fewer are skipped, which leaves the layout's
        // image; longer ones are parsed as a URI.
        if(SandboxSPF.getInstance().getAvatar().length() > 3){
            Uri ava = Uri.parse(SandboxSPF.getInstance().getAvatar());
            ivMenuUserProfilePhoto.setImageURI(ava);
        }

    }

    /**
     * Closes the drawer and waits 200 ms before opening the profile, so the close starts first;
     * the start point is the clicked view's horizontal center, so a view at x 40 with width 100
     * gives x 90.
     */
    public void onGlobalMenuHeaderClick(final View v) {
        drawerLayout.closeDrawer(Gravity.LEFT);
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                int[] startingLocation = new int[2];
                v.getLocationOnScreen(startingLocation);
                startingLocation[0] += v.getWidth() / 2;
                UserProfileActivity.startUserProfileFromLocation(startingLocation, BaseDrawerActivity.this, SandboxSPF.getInstance().getUserid(), SandboxSPF.getInstance().getUserName());
                overridePendingTransition(0, 0);
            }
        }, 200);
    }

    private void setNavigationViewListener() {
        ((NavigationView) findViewById(R.id.vNavigation)).setNavigationItemSelectedListener(this);
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Every item closes the drawer right away, before the switch acts on it.
        drawerLayout.closeDrawer(Gravity.LEFT);
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {

            }
        }, 200);
        // menu_about only finishes this screen; menu_settings opens this package's store page with
        // ACTION_VIEW.
        switch (item.getItemId()) {
            case R.id.menu_about:
                finish();
                break;
            case R.id.menu_settings:
                String marketUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl));
                startActivity(marketIntent);

                break;
            case R.id.menu_news:
                startActivity(new Intent(this, NewFeedActivity.class));
                overridePendingTransition(0, 0);
                break;
            case R.id.menu_follow:

                    Intent followingIntent = new Intent(this, ImageBookActivity2.class);
                    startActivity(followingIntent);


                break;
            case R.id.menu_top_user:
                int[] startingLocation_1 = new int[2];
                // new int[2] starts at zero, so the start point passed on is (500, 0).
                startingLocation_1[0] += 500;
                TopUserActivity.startFromLocation(startingLocation_1, BaseDrawerActivity.this);
                overridePendingTransition(0, 0);
                break;
            case R.id.menu_popular:
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                    }
                }, 200);
                int[] startingLocation = new int[2];
                startingLocation[0] += 500;
                overridePendingTransition(0, 0);
                break;
            case R.id.share_app:
                String marketUrl1 = "https://play.google.com/store/apps/details?id=" + getPackageName();
                String share = "This app is great " + marketUrl1;

                // ACTION_SEND with text/plain through a chooser lets the user pick any app that
                // accepts shared text.
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);

                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Coloring app");
                shareIntent.putExtra(Intent.EXTRA_TEXT, share);

                startActivity(Intent.createChooser(shareIntent, "Share"));
                break;
        }
        // Returning true marks the tapped item as handled, and NavigationView shows it as
        // selected.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the avatar so a change saved elsewhere shows on return; this relies on
        // setContentView having set ivMenuUserProfilePhoto in setupHeader.
        if(SandboxSPF.getInstance().getAvatar().length() > 3){
            Uri ava = Uri.parse(SandboxSPF.getInstance().getAvatar());
            ivMenuUserProfilePhoto.setImageURI(ava);
        }
    }
}
