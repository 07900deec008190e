package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;

/**
 * Base of the toolbar screens: setContentView binds the annotated views (the optional toolbar and
 * logo here, a subclass's own through its _ViewBinding) and makes the toolbar the action bar.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Nullable so that layouts without a toolbar or logo still bind. The fields stay null there.
     */
    @Nullable
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @Nullable
    @BindView(R.id.ivLogo)
    ImageView ivLogo;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding right after inflation means the views exist when ButterKnife looks them up. The
        // setContentView(View) overloads are not overridden and do not bind.
        bindViews();
    }

    protected void bindViews() {
        ButterKnife.bind(this);
        setupToolbar();
    }

    public void setContentViewWithoutInject(int layoutResID) {
        // Skips ButterKnife and toolbar setup, so the bound fields keep whatever they held before.
        super.setContentView(layoutResID);
    }

    protected void setupToolbar() {
        // Layouts with no toolbar keep the theme's own action bar.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    public Toolbar getToolbar() {
        return toolbar;
    }
}
