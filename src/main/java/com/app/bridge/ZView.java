/*
 * Hosts the native game in an OpenGL ES 2 surface and connects it to Android services. The
 * constructor sets up the surface, builds the service objects, registers them in jniManager under
 * string keys, and collects lifecycle and activity-result listeners, which are later called in the
 * order added. Pause and resume are queued to the render thread only while the activity is
 * resumed, the window is focused and no call is active; lifecycle, focus and call events each
 * re-check these states before queueing. destroyNative waits for native teardown and flushSaves
 * waits for queued preference writes.
 */
package com.app.bridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.SensorEvent;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.zf.ads.interstitial.InterstitialManager;
import com.zf.billing.BillingClient;
import com.zf.cloudstorage.CloudStorageApi;
import com.zf.cloudstorage.FileCloudStorage;
import com.zf.cloudstorage.ZNativeCloudStorageDelegate;
import com.zf.crashes.hockeyapp.HockeyApp;
import com.zf.font.ZFontGeneratorFactory;
import com.zf.pushes.ZPushes;
import com.zf.pushes.ZPushesLocalScheduler;
import com.zf.pushes.ZPushesManagerOL;
import com.zf.rewards.Rewards;
import com.zf.socialgamingnetwork.SocialNetwork;
import com.zf.socialgamingnetwork.ZFacebook;

import java.util.ArrayList;

public abstract class ZView extends GLSurfaceView {
    /**
     * Registry keys for jniManager; the constructor puts services under them and several methods
     * below read them back.
     */
    public static final String PUSH_LOCAL_SCHEDULER_KEY = "pushLocalScheduler";
    public static final String REVIEW_REQUEST_KEY = "reviewRequest";
    public static final String VIRTUAL_CURRENCY_MANAGER_KEY = "virtualCurrencyManager";
    public static final String YOUTUBE_SERVICE_KEY = "youtubeService";
    public static final String REWARDS_KEY = "rewards";
    public static final String FACEBOOK_KEY = "facebook";
    public static final String CLOUD_VIDEO_PLAYER_KEY = "cloudVideoPlayer";
    public static final String PUSHES_GCM_KEY = "pushesGCM";
    public static final String WIDGET_ACCESSOR_KEY = "widgetAccessor";
    public static final String EVENT_DISPATCHER_KEY = "eventDispatcher";
    public static final String KEYBOARD_MANAGER_KEY = "keyboardManager";
    public static final String HELPSHIFT_KEY = "helpshift";
	public static final String URL_LOADER_KEY = "URLLoader";
	public static final String SOUND_PLAYER_KEY = "soundPlayer";
	public static final String VIDEO_PLAYER_KEY = "videoPlayer";
	public static final String LOADER_KEY = "loader";
	public static final String ACTIVITIES_KEY = "activities";
	public static final String SYSTEM_INFO_KEY = "systemInfo";
	public static final String PREFERENCES_KEY = "preferences";
	public static final String SAVE_MANAGER_KEY = "saveManager";
	public static final String ANALYTICS_KEY = "analytics";
	public static final String FONT_GENERATOR_FACTORY_KEY = "fontGeneratorFactory";
	public static final String GAME_NETWORK_KEY = "gameNetwork";
	public static final String BILLING_KEY = "billing";
	public static final String AD_BANNER_KEY = "adBanner";
	public static final String ADMARVEL_KEY = "admarvel";
	public static final String AD_INTERSTITIAL_KEY = "adInterstitial";
	public static final String PUSH_MANAGER_KEY = "pushManager";

    static{
      // Runs once when the class loads, so the native library is bound before any constructor or
      // native method runs.
      System.loadLibrary("thieves");

    }	
	
	
    @SuppressLint("NewApi")
    public ZView(FragmentActivity activity, RelativeLayout layout)
	{
		super(activity);
		
		this.activity = activity;
		this.layout = layout;

        // An RGBA 8888 surface matches the 8-bit-per-channel config chosen below.
        this.getHolder().setFormat(PixelFormat.RGBA_8888);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            // The literal does not contain "debug", so this is true and the EGL context is asked
            // to survive pause.
            boolean value = !"release_optimized".contains("debug");

            try
            {
                // Wrapped in try so a failure here leaves the rest of setup running.
                setPreserveEGLContextOnPause(value);
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
           
        }
		// These two must precede setRenderer, as GLSurfaceView requires; the config asks for 8
		// bits per color and alpha, a 16-bit depth buffer and an 8-bit stencil.
		this.setEGLContextClientVersion(2);
		this.setEGLConfigChooser(8,8,8,8,16,8);
		
		// Process-wide: this replaces the default handler for every thread, not only this view's.
		Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionReporter());
		
		jniManager = new ZJNIManager();

        ZResourceLoader loader = new ZResourceLoader(activity, this);
		jniManager.put(LOADER_KEY, loader);

        ZURLLoader urlLoader = new ZURLLoader(activity, this);
        jniManager.put(URL_LOADER_KEY, urlLoader);

		if(false)
		{
			jniManager.put(WIDGET_ACCESSOR_KEY, null);
		}

		ZEventDispatcher dispatcher = new ZEventDispatcher(activity);
		jniManager.put(EVENT_DISPATCHER_KEY, dispatcher);

        ZSoundPlayer sound = new ZSoundPlayer(activity.getAssets());
		
        // The listener shares this sound player, so calls pause and resume both the game and its
        // audio; destroyNative unregisters it.
        callStateListener = new CallStateListener(this, sound);
        TelephonyManager telManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        telManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        
		jniManager.put(SOUND_PLAYER_KEY, sound);

        ZVideoPlayer video = new ZVideoPlayer(activity);
		jniManager.put(VIDEO_PLAYER_KEY, video);

        ZActivities activities = new ZActivities(activity);
		jniManager.put(ACTIVITIES_KEY, activities);

        ZSystemInfo systemInfo = new ZSystemInfo(activity);
		jniManager.put(SYSTEM_INFO_KEY, systemInfo);

        // Kept in a field as well as registered, so flushSaves, getPreferences, analytics and the
        // push manager reach the store without jniManager.
        this.preferences = new PreferencesStore(activity, "thieves");
        jniManager.put(PREFERENCES_KEY, new PreferencesWrapper(preferences));

		// Lifecycle listeners get zOnPause, zOnResume and zOnDestroy in the order they are added
		// here.
		lifecycleListeners.add(new ZPushes());
		
		FileCloudStorage cloudStorage = new FileCloudStorage(this, new ZNativeCloudStorageDelegate());
		jniManager.put(SAVE_MANAGER_KEY, cloudStorage);
		
		analytics = new ZAnalytics(activity, systemInfo, preferences);
		jniManager.put(ANALYTICS_KEY, analytics);
		lifecycleListeners.add(analytics);
		
		fontGeneratorFactory = new ZFontGeneratorFactory();
		jniManager.put(FONT_GENERATOR_FACTORY_KEY, fontGeneratorFactory);

		if(this.socialNetwork != null)
		{
			jniManager.put(GAME_NETWORK_KEY, this.socialNetwork);
		}
		
		billingService = new BillingClient();
		// Runs inside this constructor, after billingService exists but before a subclass's field
		// initializers and constructor body run.
		registerProducts();
		if(this.billingService != null)
		{
			jniManager.put(BILLING_KEY, new BillingWrapper(billingService));
		}

		if(false)
		{
			jniManager.put(AD_BANNER_KEY, null);
		}
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
		{
		}
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
		}
		
		// The interstitial manager is registered only when its count is above zero.
		if(interstitialAd.count() > 0)
		{
			jniManager.put(AD_INTERSTITIAL_KEY, interstitialAd);
		}
		
		
		// The remaining services are registered under their keys; those also added to
		// lifecycleListeners receive pause, resume and destroy callbacks.
		jniManager.put(REVIEW_REQUEST_KEY, new ZReviewRequest(activity, this));
		
		jniManager.put(PUSH_LOCAL_SCHEDULER_KEY, new ZPushesLocalScheduler(activity));
		
		ZPushesManagerOL pushManager = new ZPushesManagerOL();
		pushManager.init(activity, activity, preferences, systemInfo, this);
		jniManager.put(PUSH_MANAGER_KEY, pushManager);
		lifecycleListeners.add(pushManager);
		
		Rewards rewards = new Rewards(activity, this);
		jniManager.put(REWARDS_KEY, rewards);
		lifecycleListeners.add(rewards);
		
		ZFacebook fb = new ZFacebook(activity, this);
		lifecycleListeners.add(fb);
		// Also added for activity results, so it is offered each result before any listener added
		// later.
		activityResultListeners.add(fb);
		jniManager.put(FACEBOOK_KEY, fb);
		
		ZKeyboardManager zkm = new ZKeyboardManager(activity, this, layout);
		jniManager.put(KEYBOARD_MANAGER_KEY, zkm);

		lifecycleListeners.add(new HockeyApp(activity));

	}

    /**
     * Adds the game's products to billingService; the base view has none.
     */
    protected void registerProducts() { }

    public void sendEvent(int event){
    	// Relies on the constructor having put a ZEventDispatcher under this key; any other type
    	// fails the cast.
    	ZEventDispatcher dispatcher = (ZEventDispatcher) jniManager.get(EVENT_DISPATCHER_KEY);
    	dispatcher.addEvent(event);
    }
    
    public void dispatchActivityResult(int requestCode, int resultCode, Intent intent){
    	// Listeners are tried in the order added; the first to return true consumes the result and
    	// later ones are skipped.
    	for(ActivityResultListener listener : activityResultListeners){
    		if(listener.onActivityResult(requestCode, resultCode, intent)){
    			return;
    		}
    	}
    }
    
    protected ZJNIManager jniManager;
    protected ArrayList<LifecycleListener> lifecycleListeners = new ArrayList<LifecycleListener>();
    protected ArrayList<ActivityResultListener> activityResultListeners = new ArrayList<ActivityResultListener>();
    protected InterstitialManager interstitialAd = new InterstitialManager();
    protected SocialNetwork socialNetwork;
    protected BillingClient billingService;
    protected FragmentActivity activity;
    protected RelativeLayout layout;
    
	/**
	 * Starts false: the first focus gain, not onResume, is what queues the first resume.
	 */
	private boolean windowFocused = false;
	/**
	 * Starts true, so the first onResume does not count as a return from pause.
	 */
	private boolean resumed = true;
	
    protected ZRenderer renderer;
    protected ZAnalytics analytics;
    protected ZFontGeneratorFactory fontGeneratorFactory;

    public void forwardSensorEvent(SensorEvent event, int rotation){
    	// Forwarded on the calling thread, not queued to the render thread, like saveState and
    	// restoreState below.
    	renderer.onSensorChanged(event, rotation);
    }
    
    public void saveState(Bundle outState){
        renderer.nativeSaveState(outState);
    }
    
    public void queueMenuPressed(){
        // queueEvent runs these runnables on the render thread, in the order queued.
        this.queueEvent(new MenuPressedRunnable(this));
    }
    
    public void restoreState(Bundle state){
    	renderer.nativeRestoreState(state);
    }
    
    public void queueBackPressed(){
        this.queueEvent(new BackPressedRunnable(this));
    }
    
    public void startAnalytics(){
    	analytics.onStart();
    }
    
    public void stopAnalytics(){
    	analytics.onStop();
    }
    
    public void pauseGame(){
    	this.queueEvent(new PauseRunnable(this));
    }
    
    public void resumeGame(){
    	this.queueEvent(new ResumeRunnable(this));
    }

	private final PreferencesStore preferences;
    
	public PreferencesStore getPreferences(){
		return this.preferences;
	}
    
	private CallStateListener callStateListener;
	
    /**
     * While paused, onResume decides whether to resume instead; without focus, the focus change.
     */
    public void pauseForCall() {
        if(resumed == true && windowFocused == true){
        	pauseGame();
        }
    }

    public void resumeAfterCall() {
        // With the activity resumed and focused, ringing pauses once and the later idle resumes
        // once; if the activity was paused or unfocused instead, the later onResume or focus gain
        // resumes, since the call is over by then.
        if(resumed == true && windowFocused == true){
        	resumeGame();
        }
    }
    
    public void destroyNative(){
    	// A one-element array handed to DestroyRunnable serves as both the completion flag and the
    	// lock waited on below.
    	final boolean[] done = new boolean[1];
    	this.queueEvent(new DestroyRunnable(this, done));
    	
    	TelephonyManager telManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // Stops call-state callbacks, which would otherwise keep queueing pause and resume events
        // during teardown.
        telManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
      
        // These run on the calling thread while the render thread may still be running
        // DestroyRunnable.
        for(LifecycleListener listener : lifecycleListeners){
        	listener.zOnDestroy();
        }
    	synchronized(done){
	    	// Loops until done[0] is true, so a swallowed interrupt or a spurious wakeup only
	    	// leads to another wait.
	    	while(done[0] == false){
	    		try{
	    			done.wait();
	    		}catch(InterruptedException e){
	    		}
	    	}
    	}
    }

    public void flushSaves(){
    	// Queued preference writes finish first, then the save manager flushes if one is
    	// registered.
    	if(preferences != null){
    		preferences.waitForPending();
    	}
    	CloudStorageApi api = (CloudStorageApi) jniManager.get(SAVE_MANAGER_KEY);
		if(api != null){
			api.flush();
		}
    }
    
    public void setDebugMenuEnabled(boolean enable)
	{

	}

	public native void nativeInitAdMarvelAds();

    @Override
    public void onPause(){
        // Skips the pause when the game is already paused: after a focus loss, during a call, or
        // on a repeated onPause.
        if(resumed == true && callStateListener.isCallActive() == false && windowFocused == true){
        	pauseGame();
        }
        // Cleared before the listeners and super.onPause run, so focus and call events arriving
        // afterwards see the activity as paused.
        resumed = false;
		for(LifecycleListener listener : lifecycleListeners){
			listener.zOnPause();
		}
        // super.onPause pauses the render thread; pauseGame was queued just before it.
        super.onPause();
    }

    @Override
    public void onResume(){
		for(LifecycleListener listener : lifecycleListeners){
			listener.zOnResume();
		}
        // The render thread is resumed before resumeGame is queued for it.
        super.onResume();
        // Resumes only when returning from pause, out of a call and focused; otherwise a later
        // focus gain or call end does it.
        if(resumed == false && callStateListener.isCallActive() == false && windowFocused == true){
        	resumeGame();
        }
        resumed = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        // The renderer field must be set before the first touch arrives, as it must for the sensor
        // and state methods above.
        return renderer.onTouchEvent(event);
    }
    @Override
    public void onWindowFocusChanged(boolean windowFocused){
    	super.onWindowFocusChanged(windowFocused);
    	// Stored before the checks, which read the field; at most one of the two can fire per
    	// call.
    	this.windowFocused = windowFocused;
    	
    	// While resumed and out of a call, gaining focus resumes the game and losing focus pauses it.
    	if(resumed == true && callStateListener.isCallActive() == false && this.windowFocused == true){
    		resumeGame();
    	}
    	
    	if(resumed == true && callStateListener.isCallActive() == false && this.windowFocused == false){
    		pauseGame();
    	}
    }
    
    public void setIntentInterpreter(IntentInterpreter interpreter)
    {
    	// Does nothing when no widget accessor is registered under its key.
    	ZWidgetAccessor widget = (ZWidgetAccessor) jniManager.get(WIDGET_ACCESSOR_KEY);
    	if(widget != null)
    	{
    		widget.setIntentInterpreter(interpreter);
    	}
    }
    
    /**
     * Hands the activity's AssetManager to the renderer before super.setRenderer starts the render
     * thread, so it is in place for the first callback; a renderer that is not a ZRenderer throws
     * ClassCastException.
     */
    @Override
    public void setRenderer(Renderer renderer)
    {
        ((ZRenderer)renderer).assetManager = activity.getResources().getAssets();
        super.setRenderer(renderer);
    }
}
