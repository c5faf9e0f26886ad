/*
 * A dialog preference that reads resetType, packageName and appName from its XML attributes. It
 * then picks an icon, title and message from the reset type, sets yes/no buttons and tints the
 * icon. ResetDialog reads the three values through the getters when the user confirms.
 */
package com.quasafen.toolslibrary.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;
import androidx.preference.DialogPreference;

import com.quasafen.toolslibrary.R;
import com.quasafen.toolslibrary.activity.CommonToolsActivity;

public class ResetPreference extends DialogPreference {
    public String resetType, title, packageName, appName, message;
    public Drawable icon;

    public ResetPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Any exception during setup is caught and printed, so a failure leaves the preference
        // partly configured instead of stopping inflation.
        try {
            for (int a = 0; a < attrs.getAttributeCount(); ++a) {
                // Only the local attribute name is matched, so the namespace does not matter and
                // unknown attributes are skipped.
                switch (attrs.getAttributeName(a)) {
                    case "resetType":
                        resetType = attrs.getAttributeValue(a);
                        break;
                    case "packageName":
                        packageName = attrs.getAttributeValue(a);
                        break;
                    case "appName":
                        // appName must reference a string resource. Without one the default -1 is
                        // passed to getString, which throws, and the rest of the setup is skipped.
                        appName = context.getString(attrs.getAttributeResourceValue(a, -1));
                        break;
                }
            }
            // This must run after the loop because it reads resetType and fills the icon, title
            // and message used by the setters below.
            applyResetType(context);
            setDialogMessage(message);
            setDialogTitle(title);
            setPositiveButtonText(context.getString(R.string.yes));
            setNegativeButtonText(context.getString(R.string.no));
            CommonToolsActivity.tintDrawable(context, icon, R.color.accent_color);
            setDialogIcon(icon);
            setIcon(icon);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getResetType() {
        return resetType;
    }

    // Picks icon, title and message for a factory reset or, otherwise, for deleting images.
    public final void applyResetType(Context context) {
        // The null check keeps a missing resetType attribute from throwing.
        if (resetType != null && resetType.equals("factory_reset")) {
            icon = ContextCompat.getDrawable(context, R.drawable.ic_settings_backup_restore);
            title = context.getString(R.string.factory_reset);
            message = context.getString(R.string.really_factory_reset);
        } else {
            icon = ContextCompat.getDrawable(context, R.drawable.ic_delete);
            title = context.getString(R.string.delete_images);
            message = context.getString(R.string.really_delete_all);
        }
    }
}
