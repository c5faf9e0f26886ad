package app.common;

import android.content.Context;
import android.content.res.Resources;

/**
 * Reads the app's string resources by name.
 */
public class StringResourceReader {
    public final Context context;

    public StringResourceReader(Context context) {
        this.context = context;
    }

    /**
     * Throws Resources.NotFoundException when the app has no string of that name.
     */
    public String getString(String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        if (id == 0) {
            throw new Resources.NotFoundException(name);
        }
        return context.getString(id);
    }
}
