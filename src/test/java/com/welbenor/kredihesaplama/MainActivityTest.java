package com.welbenor.kredihesaplama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launcherStartsMainWithEntriesTitleAndRatePrompt() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.welbenor.kredihesaplama");
		MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		assertEquals("Kredi Hesaplama", main.getActionBar().getTitle());
		assertTrue(main.findViewById(R.id.tuketici_img_button).isShown());
		assertTrue(main.findViewById(R.id.ticari_img_button).isShown());
		AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
		assertNotNull(prompt);
		assertTrue(prompt.isShowing());
	}
}
