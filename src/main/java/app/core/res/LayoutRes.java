package app.core.res;

import com.quasafen.toolslibrary.R;

/**
 * Layout resource identifiers used by the tools library's screens.
 */
public final class LayoutRes {
    public static final int fragment_help = R.layout.fragment_help;
    public static final int fragment_about = R.layout.fragment_about;
}
