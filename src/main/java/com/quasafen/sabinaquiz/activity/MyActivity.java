/*
 * Base activity for the app's screens: it loads the shared font, locks portrait orientation, maps
 * the toolbar home button to back navigation and offers helpers that style buttons and shaped
 * views. MainActivity and SettingsActivity call setupToolbar after setting their layout.
 * Subclasses can use the font in their own onCreate because it is assigned right after
 * super.onCreate.
 */
package com.quasafen.sabinaquiz.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.quasafen.sabinaquiz.R;
import com.quasafen.toolslibrary.activity.CommonToolsActivity;

public abstract class MyActivity extends CommonToolsActivity {
    public MyActivity() {
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        ActionBar actionBar = this.getSupportActionBar();
        // Only MainActivity gets the tinted menu icon as its home indicator; other subclasses keep
        // whatever indicator the parent setup gives them.
        if (actionBar != null && this instanceof MainActivity) {
            Drawable iconMenu = ContextCompat.getDrawable(this, R.drawable.ic_menu);
            tintDrawable(this, iconMenu, R.color.background);
            actionBar.setHomeAsUpIndicator(iconMenu);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        typeface = Typeface.createFromAsset(this.getAssets(), "fonts/playtime.ttf");
        // Portrait only, so rotation does not recreate the activity.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The view's background must be a GradientDrawable or the cast throws. Both colors are
     * resource ids, and the stroke width dimension is truncated to whole pixels.
     */
    public void setShapeColors(View view, int fillColor, int strokeColor) {
        GradientDrawable drawable = (GradientDrawable) view.getBackground();
        drawable.setColor(this.getResources().getColor(fillColor));
        drawable.setStroke((int) this.getResources().getDimension(R.dimen.border_shape_stroke), this.getResources().getColor(strokeColor));
    }

    public void applyButtonStyle(Button button) {
        // Below API 22 the button background is replaced with a flat accent color.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            button.setBackgroundColor(this.getResources().getColor(R.color.accent_color));
        }

        button.setTypeface(typeface);
    }
}
