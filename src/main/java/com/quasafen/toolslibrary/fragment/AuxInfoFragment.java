package com.quasafen.toolslibrary.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.res.IdRes;
import app.core.res.LayoutRes;
import app.core.res.StringRes;

import com.quasafen.toolslibrary.activity.CommonToolsActivity;

public class AuxInfoFragment extends Fragment {

	/**
	 * Read from the arguments that newInstance sets, so a fragment the system recreates keeps the
	 * type it was created with.
	 */
	public String type;

	public AuxInfoFragment() {
		// Required empty public constructor
	}

	/**
	 * Stores the type in the fragment arguments rather than only in a field.
	 */
	public static AuxInfoFragment newInstance(String _type) {
		AuxInfoFragment fragment = new AuxInfoFragment();
		Bundle args = new Bundle();
		args.putString("type", _type);
		fragment.setArguments(args);
		return fragment;
	}

	public void setupAboutText(ViewGroup rootView, TextView aboutText) {
		TextView aboutTitle = rootView.findViewById(IdRes.tvAboutTitle);
		aboutTitle.setTypeface(CommonToolsActivity.getTypeface(), Typeface.BOLD);

		String appVersion;
		try {
			// Joins the app's versionName and the tools version with a dash; for example, "1.4"
			// and "2" give "1.4-2".
			appVersion = String.format("%s-%s",
					requireActivity().getPackageManager().getPackageInfo(requireActivity().getPackageName(), 0).versionName,
					getString(StringRes.tools_version));
		} catch (PackageManager.NameNotFoundException e) {
			// If the package lookup fails, the version slot is filled with an empty string and the
			// text is still built.
			e.printStackTrace();
			appVersion = "";
		}

		// about_text takes three values in order: the version, the year, and the rate sentence,
		// which is itself formatted with the app name.
		final String info = String.format(getString(StringRes.about_text), appVersion,
				getString(StringRes.copyright_year),
				String.format(getString(StringRes.rate_text_like), getString(StringRes.app_name)));

		final String developer = getString(StringRes.about_clickable);
		final String rate = getString(StringRes.rate_text_clickable);

		SpannableString s = new SpannableString(info);
		ClickableSpan googlePlayDeveloper = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse(getString(StringRes.googleplay_publisher_url)));
				startActivity(intent);
			}
		};
		ClickableSpan googlePlayRate = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				// The rate link is the base URL with the app's package name appended.
				final Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse(getString(StringRes.googleplay_url) +
								requireActivity().getPackageName()));
				startActivity(intent);
			}
		};
		// Each span covers the first occurrence of its phrase, so both phrases must appear in the
		// formatted text.
		s.setSpan(googlePlayDeveloper, info.indexOf(developer),
				info.indexOf(developer) + developer.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		s.setSpan(googlePlayRate, info.indexOf(rate),
				info.indexOf(rate) + rate.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

		aboutText.setText(s);
		aboutText.setMovementMethod(LinkMovementMethod.getInstance());
		aboutText.setTypeface(CommonToolsActivity.getTypeface(), Typeface.BOLD);
	}
	
	@Override	
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView infoText;
		ViewGroup rootView;
		// Any type other than "help" shows the about screen.
		type = requireArguments().getString("type");
		if(type.equals("help")) {
			rootView = (ViewGroup) inflater.inflate(LayoutRes.fragment_help, container, false);
			infoText = rootView.findViewById(IdRes.tvHelp);
		}
		else {
			rootView = (ViewGroup) inflater.inflate(LayoutRes.fragment_about, container, false);
			infoText = rootView.findViewById(IdRes.tvAbout);
			setupAboutText(rootView, infoText);
		}
		infoText.setTypeface(CommonToolsActivity.getTypeface());
		return rootView;
	}
}
