/*
 * Looks up a string resource by name through StringResourceReader, returning null instead of
 * throwing when Resources.NotFoundException is raised.
 */
package app.resources;

import android.content.Context;
import android.content.res.Resources;

import app.common.StringResourceReader;

public final class ResourceHelper {

    public static String getResourceString(Context context, String str) {
        try {
            return new StringResourceReader(context).getString(str);
        } catch (Resources.NotFoundException notFound) {
            return null;
        }
    }
}
