package com.ixrotor.adstools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.chartboost.sdk.Chartboost;
import com.facebook.Session;
import com.ixrotor.facebook.faceBookHelper;
import com.ixrotor.runingman.AppActivity;
import com.sun.net.httpserver.HttpServer;
import com.unity3d.ads.android.UnityAds;
import com.vungle.publisher.VunglePub;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * 360x640 dp at xxhdpi (3 px per dp) is 1080x1920 px, the screen size that every pixel assertion
 * below assumes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w360dp-h640dp-xxhdpi")
public class AdsSdkTest {

	/**
	 * Each start overwrites this, so a loop that starts repeatedly must stop the previous server
	 * first.
	 */
	private static HttpServer server;

	/** Starts the app with the ads manager stand-in answering this game with line, and waits for the fetch. */
	public static AppActivity start(String line) throws Exception {
		Path data=Files.createTempFile("games",".txt");
		Files.writeString(data,"com.ixrotor.runingman="+line+"\n");
		return start(data);
	}

	/** Starts the app as the program does, on fresh class state, with the stand-in serving data. */
	public static AppActivity start(Path data) throws Exception {
		// Static values would otherwise carry over between tests in one JVM. Collections,
		// including final ones such as Chartboost's cache, are emptied in place. Other non-final
		// fields become false or null, for example Session's active session.
		for(Class<?> c:new Class<?>[]{adsSdk.class,unityAdsHelper.class,CharBoostHelper.class,VungleAds.class,admobInterstitialAd.class,
				admobVedio.class,UnityAds.class,Chartboost.class,VunglePub.class,faceBookHelper.class,Session.class})
			for(Field f:c.getDeclaredFields()){
				f.setAccessible(true);
				if(!Modifier.isStatic(f.getModifiers()))
					continue;
				if(f.get(null) instanceof Collection)
					((Collection<?>)f.get(null)).clear();
				else if(!Modifier.isFinal(f.getModifiers()))
					f.set(null,f.getType()==boolean.class?false:null);
			}
		// Port 0 lets the OS choose a free port, read back below for the host property.
		server=adsmanager.AdsManagerServer.start(0,data);
		System.setProperty("adsManager.host","127.0.0.1:"+server.getAddress().getPort());
		AppActivity activity=Robolectric.setupActivity(AppActivity.class);
		// Java names unnamed threads "Thread-N", so this waits up to 5 s for each such thread.
		for(Thread t:Thread.getAllStackTraces().keySet())
			if(t.getName().startsWith("Thread-"))
				t.join(5000);
		// Runs what those threads posted to the main thread, so toasts and banner moves exist
		// before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@After
	public void stopServer(){
		server.stop(0);
	}

	/**
	 * Matches every message captured so far in the test, so an earlier log line also counts.
	 */
	static boolean logged(String text){
		return ShadowLog.getLogs().stream().anyMatch(l->l.msg.contains(text));
	}

	@Test
	public void videoAndInterstitialGoToTheHighestWeightedReadyNetwork() throws Exception {
		// Video weights 30,20,50,10 make vungle (50) win. For interstitials admob (60) beats
		// charboost (40), and a Chartboost interstitial is still expected to be cached at Default.
		start("unity,charboost,vungle,admob;admob,charboost;admob:30,20,50,10;60,40;100");
		adsSdk.playVedioAds();
		assertEquals("vungle video runingman-vungle-app completed",ShadowToast.getTextOfLatestToast());
		adsSdk.showInterstitial();
		assertTrue(logged("interstitial shown for unit runingman-admob-interstitial"));
		assertTrue(Chartboost.hasInterstitial("Default"));
	}

	@Test
	public void listedNetworksNotReadyGiveNoAdsAndAChartboostCache() throws Exception {
		// Chartboost is the only listed network and is not ready at first, so the first call fails
		// and the second plays what was cached meanwhile.
		start("charboost;charboost;admob:100;100;100");
		adsSdk.playVedioAds();
		assertEquals("No video ads",ShadowToast.getTextOfLatestToast());
		adsSdk.playVedioAds();
		assertEquals("charboost video Default completed",ShadowToast.getTextOfLatestToast());
		adsSdk.showInterstitial();
		assertEquals("No interstitial",ShadowToast.getTextOfLatestToast());
		adsSdk.showInterstitial();
		assertTrue(logged("shows interstitial at Default"));
	}

	@Test
	public void equalWeightsGoToTheLaterNetwork() throws Exception {
		// With 50 against 50 the later network wins: vungle for video, charboost for the
		// interstitial.
		start("unity,vungle;admob,charboost;admob:50,50;50,50;100");
		adsSdk.playVedioAds();
		assertEquals("vungle video runingman-vungle-app completed",ShadowToast.getTextOfLatestToast());
		adsSdk.cachInterstitial();
		adsSdk.showInterstitial();
		assertTrue(logged("shows interstitial at Default"));
	}

	@Test
	public void aListedNetworkWithoutAWeightCountsAsZero() throws Exception {
		// vungle has no weight, so unity (30) plays first; vungle still plays on the second call.
		start("unity,vungle;admob,charboost;admob:30;60;100");
		adsSdk.playVedioAds();
		assertEquals("unity video runingman-unity-game completed",ShadowToast.getTextOfLatestToast());
		adsSdk.playVedioAds();
		assertEquals("vungle video runingman-vungle-app completed",ShadowToast.getTextOfLatestToast());
		adsSdk.showInterstitial();
		adsSdk.showInterstitial();
		assertEquals(2,ShadowLog.getLogs().stream().filter(l->l.msg.contains("interstitial shown")).count());
	}

	@Test
	public void withoutAServerListTheFirstReadyNetworkPlays() throws Exception {
		// The lines are empty, without weights, and with fewer weight lists. Each expects unity
		// then vungle, and the line is the assertion message.
		for(String line:new String[]{"","unity,vungle;admob;admob","unity,vungle;admob:10,90;100"}){
			start(line);
			adsSdk.playVedioAds();
			assertEquals(line,"unity video runingman-unity-game completed",ShadowToast.getTextOfLatestToast());
			adsSdk.playVedioAds();
			assertEquals(line,"vungle video runingman-vungle-app completed",ShadowToast.getTextOfLatestToast());
			stopServer();
		}
	}

	@Test
	public void admobVideoIsSetUpAtStart() throws Exception {
		start("admob;admob;admob:100;100;100");
		adsSdk.playVedioAds();
		assertEquals("admob video runingman-admob-video completed",ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cachingAndMoreGamesGoToChartboost() throws Exception {
		start("charboost;charboost;admob:100;100;100");
		adsSdk.cacheVedio();
		adsSdk.playVedioAds();
		assertEquals("charboost video Default completed",ShadowToast.getTextOfLatestToast());
		adsSdk.showMoreGame();
		assertTrue(logged("has no more apps at Default"));
		adsSdk.cacheMoreGame();
		adsSdk.showMoreGame();
		assertTrue(logged("shows more apps at Default"));
	}

	@Test
	public void bannerSitsAtTheTopCentre() throws Exception {
		// A 960 px wide banner centred on 1080 px gives left (1080-960)/2 = 60.
		View banner=((ViewGroup)((ViewGroup)start("").findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		assertEquals(60,banner.getLeft());
		assertEquals(0,banner.getTop());
		assertEquals(960,banner.getWidth());
		assertEquals(150,banner.getHeight());
	}

	@Test
	public void bannerPositions() throws Exception {
		View banner=((ViewGroup)((ViewGroup)start("").findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		// Lefts 0, 120 (1080-960) and 60; tops 0 and 1770 (1920-150).
		int[][] places={{0,0},{120,0},{60,0},{120,1770},{0,1770},{60,1770}};
		for(int pos=0;pos<places.length;pos++){
			adsSdk.setBannerPos(pos);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(places[pos][0],banner.getLeft());
			assertEquals(places[pos][1],banner.getTop());
		}
		adsSdk.setBannerPos(adsSdk.BANNER_POS_LEFT_BOTTOM);
		// 6 is outside 0 to 5, and the banner stays at the bottom.
		adsSdk.setBannerPos(6);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1770,banner.getTop());
		// The fractions give the banner's corner directly: 0.1 x 1080 = 108 and 0.5 x 1920 = 960.
		adsSdk.setBannerPos(0.1f,0.5f);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(108,banner.getLeft());
		assertEquals(960,banner.getTop());
		// Visibility is checked without idling, so dismiss and show take effect at once.
		adsSdk.dismissBanner();
		assertEquals(View.GONE,banner.getVisibility());
		adsSdk.showBanner();
		assertEquals(View.VISIBLE,banner.getVisibility());
	}
}
