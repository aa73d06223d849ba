/*
 * Routes an app's ad requests across several ad networks through static state and static methods.
 * init stores the activity and callback, starts CharBoostHelper, unityAdsHelper and VungleAds, and
 * starts a background fetch of per-network weights; onStart then sets up the AdMob interstitial
 * and video helpers, and the other lifecycle methods relay to the helpers. playVedioAds and
 * showInterstitial choose the highest-weighted network that is both ready and listed by the
 * server, and otherwise report to the callback. The banner methods create an AdMob AdView and
 * place it inside a FrameLayout by setting margins.
 */
package com.ixrotor.adstools;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ixrotor.adssdk.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class adsSdk {

	/**
	 * Position codes accepted by setBannerPos(int); any other value leaves the banner's layout
	 * unchanged.
	 */
	public static final int BANNER_POS_LEFT_TOP=0;
	public static final int BANNER_POS_RIGHT_TOP=1;
	public static final int BANNER_POS_CENTER_TOP=2;
	public static final int BANNER_POS_RIGHT_BOTTOM=3;
	public static final int BANNER_POS_LEFT_BOTTOM=4;
	public static final int BANNER_POS_CENTER_BOTTOM=5;
	
	
	/**
	 * Receives noVedioAds, noInterstitial and video-completion events; it is set only by init, so
	 * those paths need init to have run.
	 */
	private static adsCallBack mCallback=null;
	private static Activity mContext=null;
	private static adsSdk mInstance=null;
	private static AdView m_adview=null;
	/**
	 * Video network names in server order, paired by index with mVedioRdmlist; the lists are never
	 * cleared, so each init call appends another copy, and lookups stop at the first match.
	 */
	private static ArrayList<String> mVedioList=new ArrayList<String>();
	private static ArrayList<String> mInstlList=new ArrayList<String>();
	private static ArrayList<String> mBannerList=new ArrayList<String>();
	private static ArrayList<Integer> mVedioRdmlist=new ArrayList<Integer>();
	private static ArrayList<Integer> mInstlRdmlist=new ArrayList<Integer>();
	private static ArrayList<Integer> mBannerRdmlist=new ArrayList<Integer>();
	/**
	 * Makes onStart run the AdMob setup only on its first call.
	 */
	private static boolean isinitadmob=false;
	private static String cbappid="";
	private static String cbappsign="";
	
	/**
	 * mContext must be assigned before getAdsRdm, which reads the package name from it on the
	 * calling thread.
	 */
	public static void init(Activity context,adsCallBack callback){
		if(mInstance==null){
			mInstance=new adsSdk();
		}
		mCallback=callback;
		mContext=context;
		cbappid=context.getResources().getString(R.string.cb_appid);
		cbappsign=context.getResources().getString(R.string.cb_appSignature);
		CharBoostHelper.startWithAppId(context,cbappid,cbappsign  );
		unityAdsHelper.init(mContext,context.getResources().getString(R.string.unity_vedio_id));
		mInstance.getAdsRdm();
        VungleAds.startWithAppid(mContext,context.getResources().getString(R.string.vungle_vedio_id));
	}
	// Fetches the ad network names and weights for this game:
	// "video;interstitial;banner:videoWeights;interstitialWeights;bannerWeights", entries comma-separated
	private void getAdsRdm(){
		String packagename=mContext.getPackageName();
		// The host comes from the adsManager.host system property when it is set, and otherwise
		// from the built-in default; the game parameter is the package name.
		String urlstr="http://"+System.getProperty("adsManager.host","203.0.113.10")+"/adsManager/servlet/getAdsRamData?game="+packagename;
		// Network I/O is kept off the calling thread; the results are appended to the static lists
		// from this thread, holding the class lock that the show methods hold while they read them.
		Thread netThread = new Thread(new Runnable(){

			@Override
			public void run() {
				InputStream instream=null;
				HttpURLConnection conn=null;
				try {
					URL url = new URL(urlstr);
					conn = (HttpURLConnection) url.openConnection();
					instream = conn.getInputStream();
					InputStreamReader inputReader = new InputStreamReader(instream);
					BufferedReader bufReader = new BufferedReader(inputReader);
					// Only the first line of the response is read.
					String responsedata=bufReader.readLine();
					// An empty or absent response leaves all six lists as they were.
					if(responsedata!=null&&responsedata.length()>0)
					synchronized(adsSdk.class){
						Log.i("tag","responsedata:"+responsedata);
						// For example, "unity,vungle;admob;admob:3,5;2;1" gives video unity=3 and
						// vungle=5, interstitial admob=2 and banner admob=1. Each half needs all
						// three sections, because split drops trailing empty strings; a missing
						// section or a non-numeric weight throws, the catch below ends parsing,
						// and entries added before that point stay.
						String[] datas=responsedata.split(":");
						String adsname=datas[0];
						String adsRdm=datas[1];
						String[] adsnamearr=adsname.split(";");
						String[] rdmarr=adsRdm.split(";");
						String vedio=adsnamearr[0];
						String intl=adsnamearr[1];
						String banner=adsnamearr[2];
						String vedioRdm=rdmarr[0];
						String intlRdm=rdmarr[1];
						String bannerRdm=rdmarr[2];
						// An empty name or weight section skips that ad type.
						if(vedio.length()>0&&vedioRdm.length()>0){
							String[] vdnames=vedio.split(",");
							String[] vdrdms=vedioRdm.split(",");
							// Names and weights are paired by index; a name with no matching
							// weight is still added, with weight 0.
							for(int i=0;i<vdnames.length;i++){
								mVedioList.add(vdnames[i]);
								mVedioRdmlist.add(i<vdrdms.length?Integer.parseInt(vdrdms[i]):0);
							}
						}
						if(intl.length()>0&&intlRdm.length()>0){
							String[] ilnames=intl.split(",");
							String[] ilrdms=intlRdm.split(",");
							for(int i=0;i<ilnames.length;i++){
								mInstlList.add(ilnames[i]);
								mInstlRdmlist.add(i<ilrdms.length?Integer.parseInt(ilrdms[i]):0);
							}
						}
						if(banner.length()>0&&bannerRdm.length()>0){
							String[] bnames=banner.split(",");
							String[] brdms=bannerRdm.split(",");
							for(int i=0;i<bnames.length;i++){
								mBannerList.add(bnames[i]);
								// Unlike the video and interstitial loops, a banner name without a
								// weight adds no weight entry, so the two banner lists can differ
								// in length.
								if(i<brdms.length)
									mBannerRdmlist.add(Integer.parseInt(brdms[i]));
							}
						}
						
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				finally{
					try{
						instream.close();
					}
					catch(Exception ex){
						ex.printStackTrace();
					}
					conn.disconnect();
				}
				
			}});
		netThread.start();
	}
	public static void onStart(Activity context){
		CharBoostHelper.onStart(context);
		// Uses mContext from init rather than the argument, so init must be called before onStart.
		if(!isinitadmob){
			isinitadmob = true;
			admobInterstitialAd.init(mContext,mContext.getResources().getString(R.string.admob_inst_unit_id));
			admobVedio.init(mContext);
		}

	}
	public static void onStop(Activity context){
		CharBoostHelper.onStop(context);

	}
	public static void onPause(Activity context){
		CharBoostHelper.onPause(context);
        VungleAds.onPause();

	}
	public static void onResume(Activity context){
		CharBoostHelper.onResume(context);
		unityAdsHelper.onResume(context);
        VungleAds.onResume();

	}
	/**
	 * Checks unity, CharBoostHelper, VungleAds and admob in that order; a network becomes a
	 * candidate only if it is ready and also named in the server list, and it takes its weight
	 * from that list.
	 */
	public static synchronized void playVedioAds() {
        ArrayList<String> loadlist=new ArrayList<>();
        ArrayList<Integer> loadRdmlist=new ArrayList<>();
        // Holds the first ready network among the first three, used only when there are no
        // candidates; admob is never recorded here.
        String adname="";
        if (unityAdsHelper.canShow()) {
            adname="unity";
            for(int i=0;i<mVedioList.size();i++) {
                if(mVedioList.get(i).equals("unity")){
                    loadlist.add("unity");
                    loadRdmlist.add(mVedioRdmlist.get(i));
                    break;
                }
            }
        }
        if(CharBoostHelper.hasVideoPlay()){
            if(adname.length()<=0)
                adname="charboost";
            for(int i=0;i<mVedioList.size();i++) {
                if(mVedioList.get(i).equals("charboost")){
                    loadRdmlist.add(mVedioRdmlist.get(i));
                    loadlist.add("charboost");
                    break;
                }
            }
        }
        if(VungleAds.canPlay()){
            if(adname.length()<=0)
                adname="vungle";
            for(int i=0;i<mVedioList.size();i++) {
                if(mVedioList.get(i).equals("vungle")){
                    loadRdmlist.add(mVedioRdmlist.get(i));
                    loadlist.add("vungle");
                    break;
                }
            }
        }
        if(admobVedio.canShow()){
            for(int i=0;i<mVedioList.size();i++) {
                if(mVedioList.get(i).equals("admob")){
                    loadRdmlist.add(mVedioRdmlist.get(i));
                    loadlist.add("admob");
                    break;
                }
            }
        }
        // The server list has loaded but none of its networks is ready, so the fallback name is
        // ignored.
        if(loadlist.size()<=0&&mVedioList.size()>0){//该视频广告未加载
            mCallback.noVedioAds();
            CharBoostHelper.preloadInPlay();
        }else if(adname.length()>0||loadlist.size()>0){
            // pick the loaded network with the highest weight
            int maxnum=0;
            int maxIdx=0;
            for(int i=0;i<loadRdmlist.size();i++){
                if(loadRdmlist.get(i)>=maxnum){
                    maxIdx=i;
                    maxnum=loadRdmlist.get(i);
                }
            }
            // With no candidates, which here means the server list is empty (fetch not finished or
            // failed), the first ready network from the checks above is played.
            if(loadlist.size()>0)
            adname=loadlist.get(maxIdx);
            if(adname.equals("charboost")) {
                CharBoostHelper.onInPlay();
                return;
            }
            else if(adname.equals("unity")) {
                unityAdsHelper.showVedio();
                return;
            }else if(adname.equals("vungle")) {
                VungleAds.playAds();
                return;
            }else
            {
                admobVedio.showVedio();
                return;
            }
        }
        else {//没有加载好的广告
            mCallback.noVedioAds();
            CharBoostHelper.preloadInPlay();
        }

	}
	/**
	 * Same selection as playVedioAds over two networks, admob and CharBoostHelper, using the
	 * interstitial name and weight lists.
	 */
	public static synchronized void showInterstitial(){
        ArrayList<String> loadlist=new ArrayList<>();
        ArrayList<Integer> loadRdmlist=new ArrayList<>();
        String adname="";
        if (admobInterstitialAd.isLoaded()) {
            adname="admob";
            for(int i=0;i<mInstlList.size();i++) {
                if(mInstlList.get(i).equals("admob")){
                    loadlist.add("admob");
                    loadRdmlist.add(mInstlRdmlist.get(i));
                    break;
                }
            }
        }
        if(CharBoostHelper.hasInterstitial()){
            if(adname.length()<=0)
                adname="charboost";
            for(int i=0;i<mInstlList.size();i++) {
                if(mInstlList.get(i).equals("charboost")){
                    loadlist.add("charboost");
                    loadRdmlist.add(mInstlRdmlist.get(i));
                    break;
                }
            }
        }
        // The server list is present but none of its interstitial networks has an ad loaded.
        if(loadlist.size()<=0&&mInstlList.size()>0){//该插屏广告未加载
            mCallback.noInterstitial();
            CharBoostHelper.cacheInterstitial();
        }else if(loadlist.size()>0||adname.length()>0){
            // pick the loaded network with the highest weight
            int maxnum=0;
            int maxIdx=0;
            for(int i=0;i<loadRdmlist.size();i++){
                if(loadRdmlist.get(i)>=maxnum){
                    maxIdx=i;
                    maxnum=loadRdmlist.get(i);
                }
            }
            // With no candidates, adname is the first loaded network, admob before
            // CharBoostHelper.
            if(loadlist.size()>0)
                adname=loadlist.get(maxIdx);
            if(adname.equals("charboost")) {
                CharBoostHelper.showInterstitial();
                return;
            }
            else
            {
                admobInterstitialAd.displayInterstitial();
                // A CharBoostHelper interstitial is cached after each admob display, so the next
                // call can have a second network ready.
                CharBoostHelper.cacheInterstitial();
                return;
            }
        }
        else {
            mCallback.noInterstitial();
            CharBoostHelper.cacheInterstitial();
        }

	}
	public static void cachInterstitial(){
		CharBoostHelper.cacheInterstitial();
	}
	
	public static void cacheVedio(){
		CharBoostHelper.preloadInPlay();
	}
	public static void showMoreGame(){
		CharBoostHelper.showMoreGame();
	}
	public static void cacheMoreGame(){
		CharBoostHelper.cacheMoreGame();
	}
	// bannerUnitId is not used; the unit id is read from R.string.banner_ad_unit_id
	public static void addbanner(String bannerUnitId,Activity context,FrameLayout parentLayout){		
	    // Each call builds a new AdView and replaces m_adview, so show, dismiss and position calls
	    // act only on the newest banner.
	    m_adview=new AdView(context);
		m_adview.setAdUnitId(context.getResources().getString(R.string.banner_ad_unit_id));
		m_adview.setAdSize(AdSize.BANNER);
		parentLayout.addView(m_adview);
		AdRequest adRequest = new AdRequest.Builder().build();
		m_adview.loadAd(adRequest);
		m_adview.bringToFront();
		parentLayout.bringChildToFront(m_adview);
		// setBannerPos reads mContext, so init must have run before addbanner.
		setbannerPos();
	}
	public static void setbannerPos(){
		setBannerPos(BANNER_POS_CENTER_TOP);
	}
	/**
	 * Called by the network helpers when a video finishes; platform names the network, for example
	 * "unity" from unityAdsHelper.
	 */
	static void onVedioCompleted(String videoName,boolean completed,String platform){
		mCallback.onVedioAdsCompleted(videoName, completed,platform);
	}
	/**
	 * Requires addbanner to have created m_adview first.
	 */
	public static void showBanner(){
		m_adview.setVisibility(View.VISIBLE);
	}
	public static void dismissBanner(){
		// GONE also releases the banner's layout space, unlike INVISIBLE.
		m_adview.setVisibility(View.GONE);
	}
	/**
	 * Places the banner at a fraction of the screen size. For example, on a 1080px wide screen
	 * with a 960px banner and percentL 0.1: left = 108, right = 1080-960-108 = 12.
	 */
	public static void setBannerPos(float percentL,float percentT){
		DisplayMetrics dm = new DisplayMetrics();
		mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
		FrameLayout.LayoutParams param=null;
		AdSize s=m_adview.getAdSize();
		int w=s.getWidthInPixels(mContext);
		int h=s.getHeightInPixels(mContext);
		System.out.println("w:"+w);
		System.out.println("h"+h);
		param=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		int left=(int)(dm.widthPixels*percentL);
		int right=dm.widthPixels-w-left;
		// For a 1920px tall screen, a 150px banner and percentT 0.5: top = 960 and bottom =
		// 1920-960-150 = 810.
		int top=(int)(dm.heightPixels*percentT);
		int bottom=dm.heightPixels-top-h;
		param.setMargins(left,top,right,bottom);
		m_adview.setLayoutParams(param);
	}
	public static void setBannerPos(int pos) {
		DisplayMetrics dm = new DisplayMetrics();
		mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
		FrameLayout.LayoutParams param=null;
		AdSize s=m_adview.getAdSize();
		int w=s.getWidthInPixels(mContext);
		int h=s.getHeightInPixels(mContext);
		System.out.println("w:"+w);
		System.out.println("h"+h);
		param=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		// The banner keeps WRAP_CONTENT size and is pushed into place by margins that together
		// fill the rest of the screen on each axis.
		if(pos==BANNER_POS_LEFT_TOP){
			param.setMargins(0,0,dm.widthPixels-w,dm.heightPixels-h);
			m_adview.setLayoutParams(param);
		}else if(pos==BANNER_POS_CENTER_TOP){
			// Both horizontal margins use integer division; for a 1080px screen and a 960px banner
			// each is 540-480 = 60, and with a 1920px tall screen and a 150px banner the bottom
			// margin is 1770.
			param.setMargins(dm.widthPixels/2-w/2,0,dm.widthPixels/2-w/2,dm.heightPixels-h);
			m_adview.setLayoutParams(param);
		}else if(pos==BANNER_POS_RIGHT_TOP){
			param.setMargins(dm.widthPixels-w,0,0,dm.heightPixels-h);
			m_adview.setLayoutParams(param);
		}else if(pos==BANNER_POS_LEFT_BOTTOM){
			param.setMargins(0,dm.heightPixels-h,dm.widthPixels-w,0);
			m_adview.setLayoutParams(param);
		}else if(pos==BANNER_POS_CENTER_BOTTOM){
			param.setMargins(dm.widthPixels/2-w/2,dm.heightPixels-h,dm.widthPixels/2-w/2,0);
			m_adview.setLayoutParams(param);
		}else if(pos==BANNER_POS_RIGHT_BOTTOM){
			param.setMargins(dm.widthPixels-w,dm.heightPixels-h,0,0);
			m_adview.setLayoutParams(param);
		}
	}
}
