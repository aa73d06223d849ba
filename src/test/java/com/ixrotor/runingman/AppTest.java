/*
 * Checks start-up under Robolectric. The kapp application shows the same non-empty toast twice
 * before any activity exists, and the activity's layout puts an AdView first. The backup agent
 * registers a file helper and a prefs helper for Cocos2dxPrefsFile.
 */
package com.ixrotor.runingman;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.backup.FileBackupHelper;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.ixrotor.adstools.AdsSdkTest;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	@Test
	public void appShowsItsMessageTwiceAndTheActivityComesUpWithTheBanner() throws Exception {
		// This runs before start, so the two toasts counted are the application's alone.
		assertTrue(RuntimeEnvironment.getApplication() instanceof kapp);
		List<Toast> toasts=shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		assertEquals(2,toasts.size());
		// Toast text is read from the shadow's field by reflection, since a Toast gives no getter
		// for it.
		String text=ReflectionHelpers.getField(Shadow.extract(toasts.get(0)),"text");
		assertFalse(text.isEmpty());
		assertEquals(text,ReflectionHelpers.getField(Shadow.extract(toasts.get(1)),"text"));
		AppActivity activity=AdsSdkTest.start("");
		ViewGroup layout=(ViewGroup)((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(layout.getChildAt(0) instanceof AdView);
	}

	@Test
	public void backupAgentRegistersPrefsAndFiles() {
		jw_backUpHelper agent=Robolectric.setupBackupAgent(jw_backUpHelper.class);
		// The dispatcher's helper map is read by reflection, and the expected key string depends
		// on the map's iteration order.
		Map<String,Object> helpers=ReflectionHelpers.getField(agent.getDispatcher(),"mHelpers");
		assertEquals("[files, prefs]",helpers.keySet().toString());
		assertTrue(helpers.get("files") instanceof FileBackupHelper);
		assertArrayEquals(new String[]{"Cocos2dxPrefsFile"},ReflectionHelpers.getField(helpers.get("prefs"),"mPrefGroups"));
	}
}
