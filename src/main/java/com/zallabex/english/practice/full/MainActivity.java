/*
 * Builds the app's navigation drawer. init first fills the AesCipher key parts using a seed from
 * native code. It then adds practice sections for each level, each a PartListFragment tagged with
 * a "practice id", plus full and mini test lists, a feedback email, a recommended-app entry and a
 * publisher link. Online, it also starts a version check thread. Back on the first section goes
 * through a rate/quit dialog or a press-twice exit; launchAndRate writes the "rate" flag that
 * onBackPressed reads from the package-named preferences.
 */
package com.zallabex.english.practice.full;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.example.encrypt.Decryptor;
import com.example.encrypt.JNIUtil;
import com.zallabex.english.practice.full.data.AesCipher;
import com.zallabex.english.practice.full.fragment.ExamListFragment;
import com.zallabex.english.practice.full.fragment.FullTestListFragment;
import com.zallabex.english.practice.full.fragment.PartListFragment;
import com.zallabex.english.practice.full.monetization.AdsManager;
import com.zallabex.english.practice.full.monetization.AppUtils;

import it.neokree.materialnavigationdrawer.MaterialNavigationDrawer;

public class MainActivity extends MaterialNavigationDrawer<Object> {
	/**
	 * Only ever set to true, so once the toast has shown, the next back press on the first section
	 * exits.
	 */
	private boolean exitPrompted = false;
	public boolean isReady = false;
	String installedVersion = "";


	/**
	 * Opens the rate intent, but records "rate" only when a network is connected, so an offline
	 * tap leaves the quit dialog coming back.
	 */
	final void launchAndRate() {
		startActivity(new Intent(AppUtils.getRateAppIntent(this)));
		if (AppUtils.isNetworkConnected(getBaseContext())) {
			final SharedPreferences prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
			final SharedPreferences.Editor edit = prefs.edit();
			edit.putBoolean("rate", true);
			edit.commit();
		}
	}

	private void startBackgroundWork() {
		// Offline, no version check thread is started.
		if (!AppUtils.isNetworkConnected(this))
			return;
		Thread thread = new Thread(new VersionChecker(this));
		thread.start();
	}

	@Override
	public void init(Bundle savedInstanceState) {
		// Clears the cipher state before the parts are assigned again.
		AesCipher.reset();
		// Key parts are decoded with the seed supplied by native code
		try {
			// If any step throws, the catch swallows it and the parts after it are left unassigned
			// while init continues.
			String seed = JNIUtil.a(this);
			AesCipher.keyParts[0] = Integer.valueOf(Decryptor.decrypt(seed, ""));
			AesCipher.keyParts[1] = Integer.valueOf(Decryptor.decrypt(seed, ""));
			AesCipher.keyParts[2] = Integer.valueOf(Decryptor.decrypt(seed, ""));
			AesCipher.keyParts[3] = Integer.valueOf(Decryptor.decrypt(seed, ""));
		} catch (Exception e) {
		}

		Intent feedbackIntent = new Intent(Intent.ACTION_SENDTO);
		feedbackIntent.setData(Uri.parse("mailto:feedback@app.example"));
		feedbackIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback about " + getResources().getString(R.string.app_name));

		PartListFragment accessFragment = new PartListFragment();
		Bundle accessBundle = new Bundle();
		// Each PartListFragment gets its own Bundle with the "practice id" key, which picks the
		// content set it shows.
		accessBundle.putString("practice id", "Collective");
		accessFragment.setArguments(accessBundle);

		PartListFragment practice250 = new PartListFragment();
		Bundle bundle250 = new Bundle();
		bundle250.putString("practice id", "Level250");
		practice250.setArguments(bundle250);

		PartListFragment practice500 = new PartListFragment();
		Bundle bundle500 = new Bundle();
		bundle500.putString("practice id", "Level500");
		practice500.setArguments(bundle500);

		PartListFragment practice750 = new PartListFragment();
		Bundle bundle750 = new Bundle();
		bundle750.putString("practice id", "Level750");
		practice750.setArguments(bundle750);

		View headerView = getLayoutInflater().inflate(R.layout.header, null);
		setDrawerHeaderCustom(headerView);

		addSection(newSection("Practice", R.drawable.ic_practice, accessFragment).setSectionColor(getResources().getColor(R.color.color_common)));
		addSection(newSection("Level 250 - 550", R.drawable.ic_level1, practice250).setSectionColor(getResources().getColor(R.color.color_common)));
		addSection(newSection("Level 550 - 750", R.drawable.ic_level3, practice500).setSectionColor(getResources().getColor(R.color.color_common)));
		addSection(newSection("Level 750 - 990", R.drawable.ic_level2, practice750).setSectionColor(getResources().getColor(R.color.color_common)));
		addSubheader("Test");
		addSection(newSection("Full Test", R.drawable.ic_test, new FullTestListFragment()).setSectionColor(getResources().getColor(R.color.color_common)));
		addSection(newSection("Mini Test", R.drawable.ic_test, new ExamListFragment()).setSectionColor(getResources().getColor(R.color.color_common)));
		addSubheader("Others");

		addSection(newSection("Feedback", R.drawable.ic_feedback, feedbackIntent));
		addSection(newSection("Recommended App", R.drawable.ic_thumb_up, new MainNavigationClickListener(this)));
		addBottomSection(newSection("\u00a9 Example Apps", AppUtils.createPublisherSearchIntent()));
		// With this pattern, back from another section returns to the first, where onBackPressed
		// handles exit.
		setBackPattern(BACKPATTERN_BACK_TO_FIRST);

		AdsManager.showBanner(this, findViewById(R.id.view_ad));
		startBackgroundWork();
	}

	public void showQuitDialog() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		final View layout = getLayoutInflater().inflate(R.layout.popup_quit_layout, null);
		final Button ok = (Button) layout.findViewById(R.id.ok);
		final Button cancel = (Button) layout.findViewById(R.id.cancel);
		ok.setOnClickListener(new MainRateClickListener(this));
		cancel.setOnClickListener(new MainFinishClickListener(this));
		dialog.setContentView(layout);
		dialog.show();
	}

	@Override
	public void onBackPressed() {
		// Compares by reference against the first section in the list.
		if (getCurrentSection() == getSectionList().get(0)) {
			final SharedPreferences prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
			final boolean rate = prefs.getBoolean("rate", false);
			// Until the user has rated, every back press here shows the quit dialog instead of
			// exiting.
			if (!rate) {
				showQuitDialog();
			} else if (!exitPrompted) {
				Toast.makeText(getApplicationContext(), "Press again to exit", Toast.LENGTH_SHORT).show();
				exitPrompted = true;
			} else {
				finish();
			}
		} else {
			super.onBackPressed();
		}
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
