/*
 * Binds the profile screen's widgets into the fields of a UserProfileActivity and later clears
 * them. The constructor lets the base binding run first, then looks up each view by its resource
 * id inside a source view. unbind nulls the same fields before handing off to the base class's
 * unbind. The two lists must stay in step: a field bound here but not cleared in unbind keeps its
 * view alive after the screen is gone.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.view.CircleImageView;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.view.RevealBackgroundView;
import com.google.android.material.tabs.TabLayout;

public class UserProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held only so unbind can reach the activity; it becomes null once unbind has run, which is
     * how a second unbind is detected.
     */
    private UserProfileActivity target;

    public UserProfileActivity_ViewBinding(UserProfileActivity target) {
        // Uses the window's decor view as the lookup root, so any view in the activity's whole
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    public UserProfileActivity_ViewBinding(UserProfileActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup is required: ButterKnife throws if the id is absent or, for the typed form,
        // if the view is not of the given class, and the quoted field name appears in the message.
        target.isVip = Utils.findRequiredViewAsType(source, R.id.isVip, "field 'isVip'", ImageView.class);
        target.vRevealBackground = Utils.findRequiredViewAsType(source, R.id.vRevealBackground, "field 'vRevealBackground'",
                RevealBackgroundView.class);
        target.rvUserProfile = Utils.findRequiredViewAsType(source, R.id.rvUserProfile, "field 'rvUserProfile'",
                RecyclerView.class);
        target.tlUserProfileTabs = Utils.findRequiredViewAsType(source, R.id.tlUserProfileTabs, "field 'tlUserProfileTabs'",
                TabLayout.class);
        // These three are kept as plain View, so no type check is made on them.
        target.vUserDetails = Utils.findRequiredView(source, R.id.vUserDetails, "field 'vUserDetails'");
        target.vUserStats = Utils.findRequiredView(source, R.id.vUserStats, "field 'vUserStats'");
        target.vUserProfileRoot = Utils.findRequiredView(source, R.id.vUserProfileRoot, "field 'vUserProfileRoot'");

        target.userNameText = Utils.findRequiredViewAsType(source, R.id.username, "field 'userNameText'", TextView.class);
        target.totalPic = Utils.findRequiredViewAsType(source, R.id.total_pic, "field 'totalPic'", TextView.class);
        target.totalLike = Utils.findRequiredViewAsType(source, R.id.total_like, "field 'totalLike'", TextView.class);
        target.followTotal = Utils.findRequiredViewAsType(source, R.id.followTotal, "field 'followTotal'", TextView.class);

        target.ivUserProfilePhoto = Utils.findRequiredViewAsType(source, R.id.ivUserProfilePhoto, "field 'ivUserProfilePhoto'",
                CircleImageView.class);
        target.camera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'camera'", ImageView.class);

        target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);

    }

    @Override
    public void unbind() {
        UserProfileActivity target = this.target;
        // A second call fails instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.isVip = null;
        target.vRevealBackground = null;
        target.rvUserProfile = null;
        target.tlUserProfileTabs = null;
        target.vUserDetails = null;
        target.vUserStats = null;
        target.vUserProfileRoot = null;

        target.userNameText = null;
        target.totalPic = null;
        target.totalLike = null;
        target.followTotal = null;

        target.ivUserProfilePhoto = null;
        target.camera = null;
        target.progress_bar = null;

        // The base class is unbound last, after this class's own fields are cleared.
        super.unbind();
    }
}
