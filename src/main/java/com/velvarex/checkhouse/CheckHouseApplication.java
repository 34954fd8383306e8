/*
 * Sets up the app process on start: the map SDK, the session context, the image loader, location
 * tracking, push notifications, the IM service bind and chat processors. It also holds the shared
 * city state (cities, hotCities, cityId, cityName), which CityListCallback fills after each
 * location fix. City load results go out as CITY_LOAD_SUCCESS or CITY_LOAD_FAILED messages to
 * every Handler registered through addHandler. onCreate must create locationClient before
 * initLocation, and call initLocation before startLocation, because each step uses what the
 * previous one set.
 */
package com.velvarex.checkhouse;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.StrictMode;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.solbelix.imclient.IMServiceAPI;
import com.solbelix.imclient.processor.ProcessorManager;
import com.solbelix.imservice.IMServiceInitializer;
import com.velvarex.checkhouse.bean.home.CityBean;
import com.velvarex.checkhouse.chat.processor.ReceiveMessageProcessor;
import com.velvarex.checkhouse.constant.AppConstant;
import com.velvarex.checkhouse.prefs.AccountPrefs;
import com.velvarex.lib.utils.FileUtil;
import com.velvarex.lib.utils.LogUtil;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.L;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CheckHouseApplication extends Application {

	static final String TAG = CheckHouseApplication.class.getSimpleName();

	/**
	 * Set in both the constructor and onCreate, so getInstance returns this object once the system
	 * has constructed it.
	 */
	private static CheckHouseApplication instance;
	private List<Handler> handlers;

	private final String coordType = "bd09ll";
	private final String serviceName = "com.baidu.location.service_v2.9";
	public LocationClient locationClient;
	public boolean debugMode = BuildConfig.DEBUG;

	/**
	 * Shared with AppLocationListener, which switches GPS off on it after a usable fix.
	 */
	LocationClientOption locationOption;
	/**
	 * Created in onCreate on the main thread; AppLocationListener posts locationRetryTask to it.
	 */
	Handler handler;
	public boolean ready = false;

	public CheckHouseApplication() {
		instance = this;
	}
	
	public static CheckHouseApplication getInstance() { 
		return instance; 
	}

	@SuppressLint("NewApi")
	private void initStrictMode() {
		// Checks run only when LogUtil.isDebug is set; violations are logged, and thread
		// violations also show a dialog.
		if (LogUtil.isDebug) {
			StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
					.detectCustomSlowCalls()
					.detectDiskReads()
					.detectDiskWrites()
					.detectNetwork()
					.penaltyLog()
					.penaltyDialog()
					.build());

			StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
					.detectLeakedSqlLiteObjects()
					.detectLeakedClosableObjects()
					.detectLeakedRegistrationObjects()
					.penaltyLog()
					.build());
		}
	}
	

	private static void initImageLoader(Context context) {
		try {
			// A failure to create the cache directory is only printed; the loader is still
			// configured with that directory.
			FileUtil.createDirs(AppConstant.IMAGE_CACHE_DIR);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The memory cache takes 8 percent of the app's memory and keeps one size per image; LIFO
		// order loads the most recently requested images first.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPriority(3)
				.denyCacheImageMultipleSizesInMemory()
				.diskCache(new UnlimitedDiskCache(new File(AppConstant.IMAGE_CACHE_DIR)))
				.memoryCacheSizePercentage(8)
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.build();
		ImageLoader.getInstance().init(config);
		L.writeDebugLogs(false);
		L.writeLogs(false);
	}
	
	private void registerChatProcessors(){
		ProcessorManager manager = ProcessorManager.getInstance();
		// The Handler binds to the calling thread's looper, which is the main thread when this
		// runs from onCreate.
		manager.setHandler(new Handler());
		manager.registerProcessor(ReceiveMessageProcessor.class, getApplicationContext());
	}
	
	private void initLocation(){
		locationOption = new LocationClientOption();
		locationOption.setOpenGps(false);
		locationOption.setCoorType(coordType);
		locationOption.setServiceName(serviceName);
		locationOption.setPoiDistance(500);
		locationOption.setPoiExtraInfo(true); 
		locationOption.setAddrType("all");
		locationOption.setPriority(LocationClientOption.NetWorkFirst);
		locationOption.setPoiNumber(1);
		locationOption.disableCache(true); 
		
		locationOption.setScanSpan(1);
		// Needs locationClient to exist already; onCreate creates it just before calling this
		// method.
		locationClient.setLocOption(locationOption);
		locationClient.registerLocationListener(locationListener);
	}

	/**
	 * Field initializers run during construction, so the listener and the retry task hold this
	 * application before onCreate starts.
	 */
	private BDLocationListener locationListener = new AppLocationListener(this);
	
	// Re-requests a location after a failed fix
	Runnable locationRetryTask = new LocationRefreshTask(this);
	
	public static final int CITY_LOAD_SUCCESS = 300;
	public static final int CITY_LOAD_FAILED = 301;
	
	public ArrayList<CityBean> cities = new ArrayList<CityBean>();
	public ArrayList<CityBean> hotCities = new ArrayList<CityBean>();
	public int cityId;
	public String cityName = "";
	
	public Handler getHandler(){
		return this.handler;
	}
	
	/**
	 * Does nothing when no handler is registered; otherwise each registered handler receives an
	 * empty message with the given what code.
	 */
	public void notifyHandlers(int what){
		if(handlers == null || handlers.size() == 0)
			return;
		synchronized (handlers) {
			for (Handler handler : handlers)
				handler.sendEmptyMessage(what);
		}
	}
	
	/**
	 * Creates the list on first use and ignores a handler that is already registered, so each
	 * handler gets each message once.
	 */
	public void addHandler(Handler handler){
		if(handlers == null)
			handlers = new ArrayList<Handler>();
		synchronized (handlers) {
			if(!handlers.contains(handler))
				handlers.add(handler);
		}
	}
	
	/**
	 * Starts the client and asks for a fix; results arrive in
	 * AppLocationListener.onReceiveLocation.
	 */
	public void startLocation(){
		locationOption.setOpenGps(false);
		locationClient.start(); 
		locationClient.requestLocation();
		
		LogUtil.debug("start loc");
	}
	
	public void removeHandler(Handler handler){
		if(handlers == null || handlers.size() == 0)
			return;
		synchronized (handlers) {
			if(handlers.contains(handler))
				handlers.remove(handler);
		}
	}

	/**
	 * Reads only the most recent task and returns true when its top activity's component string
	 * contains this package name; with no task info it returns false.
	 */
	public boolean isAppInForeground() {
		String packageName = getPackageName();
		ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager
				.getRunningTasks(1);
		if (tasksInfo != null && tasksInfo.size() > 0) {

			if (tasksInfo.get(0).topActivity.toString().contains(packageName)) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();

		SDKInitializer.initialize(this.getApplicationContext());
		SessionManager.getInstance().setContext(getApplicationContext());
		LogUtil.isDebug = BuildConfig.DEBUG;
		instance = this;

		initImageLoader(this);

		// Created before location starts so that a failed fix has a handler to post its retry to.
		handler = new Handler();

		// A location setup failure is printed and does not stop the push and chat setup below.
		try {
			locationClient = new LocationClient(getBaseContext());
			initLocation();
			startLocation();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		JPushInterface.setDebugMode(BuildConfig.DEBUG);
		JPushInterface.init(this);

		JPushInterface.resumePush(this);

		// Notifications use the app logo, clear when tapped, and add sound, vibration and lights
		// to their defaults.
		BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
		builder.statusBarDrawable = R.drawable.logo;
		builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;
		builder.notificationDefaults |= Notification.DEFAULT_SOUND;
		builder.notificationDefaults |= Notification.DEFAULT_VIBRATE;
		builder.notificationDefaults |= Notification.DEFAULT_LIGHTS;
		JPushInterface.setPushNotificationBuilder(R.id.tv_title, builder);
		JPushInterface.setLatestNotificationNumber(this, 1);
		
		IMServiceInitializer.init(this);
		
		// The IM service is initialized before the app binds to it. Chat processors are registered
		// after the bind.
		IMServiceAPI.getInstance().bindRemoteService(getApplicationContext(), null);
		
		registerChatProcessors();
		// A signed-in account (sign-out clears it) signs in to chat again.
		if (new AccountPrefs().isLoggedIn()) {
			SessionManager.getInstance().resetSession();
		}
	}
	
	
	@Override
	public void onLowMemory() {
		LogUtil.debug(TAG, "onLowMemory");
		super.onLowMemory();
	}
	
	@Override
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public void onTrimMemory(int level) {
		LogUtil.debug(TAG, "onTrimMemory > level:" + level);
	}

}
