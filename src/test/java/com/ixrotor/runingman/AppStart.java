package com.ixrotor.runingman;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ixrotor.adstools.AdsSdkTest;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app's start, not a test (the README's start command runs it): Robolectric creates kapp and
 * AppActivity through resume, with the ads manager stand-in serving stubs/adsmanager/games.txt on
 * loopback, and prints the app's log lines and what the player sees.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w360dp-h640dp-xxhdpi")
public class AppStart {

	@Test
	public void start() throws Exception {
		// Sends Robolectric's log lines to stdout so that the run prints them.
		ShadowLog.stream=System.out;
		// The path is relative, so this must run from the project root.
		AppActivity activity=AdsSdkTest.start(Paths.get("stubs/adsmanager/games.txt"));
		// Toast has no public text getter, so the text is read from its shadow. The list also
		// holds toasts that kapp showed.
		for(Toast toast:shadowOf(RuntimeEnvironment.getApplication()).getShownToasts())
			System.out.println("toast: "+ReflectionHelpers.getField(Shadow.extract(toast),"text"));
		View banner=((ViewGroup)((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		// 360x640 dp at xxhdpi (3x) gives the 1080x1920 px screen.
		System.out.println("banner: left "+banner.getLeft()+", top "+banner.getTop()+", "+banner.getWidth()+"x"+banner.getHeight()+" px on a 1080x1920 px screen");
	}
}
