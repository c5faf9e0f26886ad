/*
 * Base activity with shared helpers. Static helpers tint icons, check permissions, delete storage
 * directories and clear app data. Instance helpers set up the toolbar, banner and interstitial
 * ads, the cookie consent dialog and a mail chooser. interstitialAd and typeface are static, so
 * all instances share them. AuxInfoFragment reads the typeface through getTypeface. An
 * interstitial is requested only on every third launch and is shown as soon as it finishes
 * loading.
 */
package com.quasafen.toolslibrary.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.preference.Preference;

import app.res.ArrayRes;
import app.res.IdRes;
import app.core.res.StringRes;
import app.prefs.PrefsHelper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class CommonToolsActivity extends AppCompatActivity {
	public static InterstitialAd interstitialAd;
	public static Typeface typeface;

	/**
	 * Device IDs come from a string-array resource and are passed to the ad request configuration
	 * so those devices receive test ads.
	 */
	public final List<String> getTestDevices() {
		return Arrays.asList(getResources().getStringArray(ArrayRes.devices_test_array));
	}

	public static Typeface getTypeface() {
		return typeface;
	}

	/**
	 * SRC_ATOP paints the color over the drawable's opaque pixels and keeps its transparency; a
	 * null drawable is skipped.
	 */
	public static void tintDrawable(final Context context, final Drawable drawable, int colorId) {
		if(drawable != null)
			drawable.setColorFilter(ContextCompat.getColor(context, colorId), PorterDuff.Mode.SRC_ATOP);
	}

	/**
	 * With a null drawable, the preference keeps its current icon.
	 */
	public static void setPreferenceIcon(final Context context, final Drawable drawable, Preference pref, int colorId) {
		if(drawable != null) {
			tintDrawable(context, drawable, colorId);
			pref.setIcon(drawable);
		}
	}

	public static boolean hasPermission(final Context context, final String permission) {
		return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Deletes a directory's direct children and then the directory itself. A child that is a
	 * non-empty directory is not emptied, so its delete returns false and so does the parent's.
	 * Without write-storage permission nothing is removed. requireNonNull throws if the directory
	 * cannot be listed.
	 */
	public static void deleteRecursively(final Context context, File file) {
		if(hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			if (file.isDirectory())
				for (String child : Objects.requireNonNull(file.list()))
					new File(file, child).delete();
			file.delete();
		}
	}

	public static File getPicturesFile(final String dir) {
		return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + dir);
	}

	public static File getStorageFile(final String dir) {
		return new File(Environment.getExternalStorageDirectory().toString() + File.separator + dir);
	}

	/**
	 * "factory_reset" clears all preferences and then falls through to delete both directories.
	 * "remove_images" deletes only the directories. Any other action does nothing.
	 */
	public static void removeData(final Context context, final String action, final String dirPictures, final String dirStorage) {
		switch(action) {
			case "factory_reset":
				PrefsHelper.clearAll(context);
				// Don't break!
			case "remove_images":
				final File dirTmp = getPicturesFile(dirPictures);
				if (dirTmp.exists())
					deleteRecursively(context, dirTmp);
				final File dir = getStorageFile(dirStorage);
				if (dir.exists())
					deleteRecursively(context, dir);
				break;
		}
	}

	/**
	 * The toolbar view must already be in the content view so it can become the action bar; the up
	 * arrow is enabled only when an action bar exists.
	 */
	public void setupToolbar() {
		Toolbar toolbar = findViewById(IdRes.toolbar);
		setSupportActionBar(toolbar);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null)
			actionBar.setDisplayHomeAsUpEnabled(true);
	}

	/**
	 * Adds the banner to the container first. It then sets the global test-device configuration
	 * before the load request so test devices get test ads.
	 */
	public void loadBannerAd(LinearLayout adContainer, String adUnitId) {
		final AdView adView = new AdView(CommonToolsActivity.this);
		adView.setAdUnitId(adUnitId);
		adView.setAdSize(AdSize.BANNER);
		adContainer.addView(adView);

		RequestConfiguration.Builder configUtils = new RequestConfiguration.Builder();
		configUtils.setTestDeviceIds(getTestDevices());
		MobileAds.setRequestConfiguration(configUtils.build());
		adView.loadAd(new AdRequest.Builder().build());
	}

	public void loadInterstitialAd(String adUnitId, int launches) {
		// Loads only when launches is a multiple of three; for example, 3, 6 and 0 load, while 4
		// returns at once.
		if(launches % 3 != 0)
			return;

		interstitialAd = new InterstitialAd(CommonToolsActivity.this);
		interstitialAd.setAdUnitId(adUnitId);

		RequestConfiguration.Builder configUtils = new RequestConfiguration.Builder();
		configUtils.setTestDeviceIds(getTestDevices());
		MobileAds.setRequestConfiguration(configUtils.build());

		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);

		// Shows the ad the moment it loads, over whatever screen is then in front.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				showAdIfLoaded();
			}
		});
	}

	/**
	 * Makes the first occurrence of the clickable phrase inside the message open the cookies URL.
	 * For example, "We use cookies. Learn more" with the phrase "Learn more" spans characters 16
	 * to 26. Only the neutral button clears isFirstRun.
	 */
	public void showCookiesDialog(int theme) {
		final String message = getString(StringRes.cookies_text);
		final String urlText = getString(StringRes.cookies_text_clickable);
		String okText = getString(StringRes.cookies_text_agree);
		SpannableString s = new SpannableString(message);
		ClickableSpan clickableSpan = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(StringRes.cookies_text_url)));
				startActivity(intent);
			}
		};
		s.setSpan(clickableSpan, message.indexOf(urlText),
				message.indexOf(urlText) + urlText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		// show() must come before looking up the message view, which exists only once the dialog
		// is shown; the LinkMovementMethod set afterwards makes the span respond to taps.
		AlertDialog alert = new AlertDialog.Builder(this, theme)
				.setTitle(getString(StringRes.cookies_text_title))
				.setMessage(s)
				.setNeutralButton(okText, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						PrefsHelper.putBoolean(getApplicationContext(), "isFirstRun", false);
					}
				}).show();
		((TextView) alert.findViewById(android.R.id.message))
				.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * Does nothing when no ad was requested this launch or it has not finished loading.
	 */
	public final void showAdIfLoaded() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	/**
	 * ACTION_SENDTO with a "mailto:" URI restricts the chooser to email apps. When none can handle
	 * it, a snackbar on the given view reports this.
	 */
	public void sendMail(View view) {
		final Intent i = new Intent(Intent.ACTION_SENDTO);
		i.setData(Uri.parse("mailto:"));
		i.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(StringRes.email_address)});
		i.putExtra(Intent.EXTRA_SUBJECT, getString(StringRes.email_subject) + " " + getString(StringRes.app_name));
		try {
			startActivity(Intent.createChooser(i, getString(StringRes.email_send)));
		} catch (ActivityNotFoundException ex) {
			Snackbar.make(view, getString(StringRes.email_app_not_installed), Snackbar.LENGTH_LONG).show();
		}
	}
}
