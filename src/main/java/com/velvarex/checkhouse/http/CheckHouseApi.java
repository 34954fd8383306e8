/*
 * Wraps the server's app endpoints behind one lazily created shared object. Most methods only
 * build a task with this API object and the caller's callback, then start it with the arguments
 * turned into strings. `uploadImage` and `registerXmpp` are different: they post on the calling
 * thread and return their parsed result directly. `createParams` adds the version, stored app key
 * and device id to the request parameters.
 */
package com.velvarex.checkhouse.http;

import android.text.TextUtils;

import com.velvarex.checkhouse.CheckHouseApplication;
import com.velvarex.checkhouse.SessionManager;
import com.velvarex.checkhouse.bean.mine.UpdataImageBean;
import com.velvarex.checkhouse.prefs.AccountPrefs;
import com.velvarex.checkhouse.prefs.XmppPrefs;
import com.velvarex.lib.utils.LogUtils;
import com.velvarex.lib.utils.PackageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求接口
 */
public class CheckHouseApi extends HttpRequestBase{

	public static final String CLIENT_TYPE = "10";
	/**
	 * Set once by `getInstance` and then shared by every caller; the constructor is private, so
	 * this is the only way to get an object.
	 */
	private static CheckHouseApi instance;

	/**
	 * Sent as the "v" parameter in `createParams`.
	 */
	private final String appVersion = "1.4";
	private final String platform = "Android";


	private CheckHouseApi() {
	}

	public static CheckHouseApi getInstance() {
		// The first null check skips the lock once the object exists. The second check, inside the
		// lock, stops two threads that both saw null from each creating an object.
		if (instance == null) {
			synchronized (CheckHouseApi.class) {
				if (instance == null) {
					instance = new CheckHouseApi();
				}
			}
		}
		return instance;
	}

	/**
	 * 上传图片
	 */
	public UpdataImageBean uploadImage(String name){
		// The file is wrapped and sent under the part name "file", and its bare name also goes
		// into the URL as "fileName".
		File file = new File(name);
		MultipartEntity entity = new MultipartEntity();
		FileBody fileBody = new FileBody(file);
		entity.addPart("file", fileBody);
		// This check only writes a log line. The request below is built and sent whether or not
		// the file exists.
		if(file.exists()){
			LogUtils.logInfoFormat("tester", "HttpTask upDataImage的文件存在");
		}
		String buildUrl = buildUrl("http://m.homes.example/app!", ReqMethod.UP_DATA_IMAGE,"fileName", file.getName());
		// The post blocks until the server answers. The raw response text is then handed to the
		// bean to parse.
		String str = new HttpExecutor().post(buildUrl, entity);
		UpdataImageBean updataImageBean = new UpdataImageBean();
		updataImageBean.parseFromRespose(str);
		return updataImageBean;
	}

	@Override
	protected List<NameValuePair> createParams() {
		// A new list is built on every call, and a new `AccountPrefs` object is created for each
		// one. If no key is stored, "appKey" is sent as the empty default.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("v", appVersion));
		AccountPrefs accountPrefs = new AccountPrefs();
		params.add(new BasicNameValuePair("appKey", accountPrefs.getAppKey("")));
		params.add(new BasicNameValuePair("deviceId",PackageUtils.getDeviceId(CheckHouseApplication.getInstance())));
		return params;
	}






	/**
	 * 获取城市列表
	 */
	public void getCityList(ResultCallback callback) {
		// Each task gets this object and the callback. The values passed to `execute` arrive in
		// the order written, so a change of order here changes what the task reads.
		CityListTask task = new CityListTask(this, callback);
		task.execute();
	}

	/**
	 * 根据城市id获取区域
	 */
	public void getAreas(ResultCallback callback, int cityId) {
		AreaTask areaTask = new AreaTask(this, callback);
		// Numeric ids are passed as their decimal text, so city 5 is sent as "5".
		areaTask.execute(String.valueOf(cityId));
	}

	/**
	 * 获取楼盘详情
	 */
	public void getBuildDetail(ResultCallback callback, int id, int type) {
		BuildDetailTask task = new BuildDetailTask(this, callback);
		task.execute(String.valueOf(id), String.valueOf(type));
	}

	/**
	 * 获取房源列表
	 */
	public void getOldHouseList(ResultCallback callback, int id, int houseType, int priceOrder, int startId, int pageSize, int type) {
		OldHouseListTask task = new OldHouseListTask(this, callback);
		// For example, `getOldHouseList(cb, 12, 2, 1, 0, 20, 1)` starts the task with "12", "2",
		// "1", "0", "20", "1", in that order.
		task.execute(String.valueOf(id), String.valueOf(houseType), String.valueOf(priceOrder), String.valueOf(startId),
					  String.valueOf(pageSize), String.valueOf(type));
	}

	/**
	 * 获取楼盘列表
	 */
	public void getNewHouseList(ResultCallback callback,
								int cityId,
								int areaId,
								int plateId,
								int priceId,
								int featureId,
								int startId,
								int pageSize,
								String searchKey,
								int type) {
		NewHouseListTask task = new NewHouseListTask(this, callback);
		// `searchKey` is passed through as is, among eight values that are converted from int. The
		// task receives nine strings, and `searchKey` is the eighth.
		task.execute(String.valueOf(cityId),
					 String.valueOf(areaId),
					 String.valueOf(plateId),
					 String.valueOf(priceId),
					 String.valueOf(featureId),
				     String.valueOf(startId),
					 String.valueOf(pageSize),
					 searchKey,
					 String.valueOf(type));
	}

	/**
	 * 获取二手房源列表
	 */
	public void getOldHouse(ResultCallback callback,
									int cityId,
									int areaId,
									int plateId,
									int priceId,
									int startId,
									int pageSize,
									String searchKey) {
		OldHouseTask task = new OldHouseTask(this, callback);
		task.execute(String.valueOf(cityId),
				String.valueOf(areaId),
				String.valueOf(plateId),
				String.valueOf(priceId),
				String.valueOf(startId),
				String.valueOf(pageSize),
				searchKey);
	}

	/**
	 * 搜索
	 */
	public void search(ResultCallback callback, int cityId, int type, String keyword) {
		SearchTask task = new SearchTask(this, callback);
		task.execute(String.valueOf(cityId), String.valueOf(type), keyword);
	}

	/**
	 * 获取经纪人列表
	 */
	public void getAgentList(ResultCallback callback, int cityId, String areaId) {
		AgentListTask task = new AgentListTask(this,callback);
		// `areaId` is already a String, so `String.valueOf` returns it unchanged unless it is
		// null. A null `areaId` becomes the four-character text "null".
		task.execute(String.valueOf(cityId), String.valueOf(areaId));
	}

	/**
	 * 团购报名
	 */
	public void applyGroup(ResultCallback callback, int bid, String mobile, int gid){
		GroupApplyTask task = new GroupApplyTask(this,callback);
		task.execute(String.valueOf(bid), mobile, String.valueOf(gid));
	}

	/**
	 * 获取区域均价
	 */
	public void getPrice(ResultCallback callback, int cityId, boolean isNew) {
		// `isNew` goes to the constructor rather than to `execute`, so only the city id travels as
		// an argument.
		PriceTask task = new PriceTask(this, isNew, callback);
		task.execute(String.valueOf(cityId));
	}

	/**
	 * 获取经纪人详情
	 */
	public void getAgentDetail(ResultCallback callback, String mobile) {
		// The mobile number is held by the task itself, and `execute` is called with no arguments.
		AgentDetailTask task = new AgentDetailTask(this, mobile, callback);
		task.execute();
	}

	/**
	 * 获取优惠券详情
	 */
	public void getCouponNotice(ResultCallback callback, String mobile, int bid) {
		CouponNoticeTask task = new CouponNoticeTask(this, callback);
		task.execute(mobile, String.valueOf(bid));
	}

	/**
	 * 获取经纪人房子
	 */
	public void getAgentHouseList(final ResultCallback callback, final String mobile, final int type, final int startId) {
		// All values are given to the constructor, and none to `execute`.
		AgentHouseListTask task = new AgentHouseListTask(this, mobile, type, startId, callback);
		task.execute();
	}

	/**
	 * 发布找房
	 */
	public void submitDemand(ResultCallback callback, String price,String area, String houseType,String label){
		DemandSubmitTask task = new DemandSubmitTask(this, callback);
		task.execute(price, area, houseType, label);
	}

	/**
	 * 获取验证码
	 */
	public void getCheckCode(String mobile, final int type, ResultCallback callback){
		CheckCodeTask checkCodeTask = new CheckCodeTask(this, callback);
		checkCodeTask.execute(mobile, String.valueOf(type));
	}

	/**
	 * 登录
	 */
	public void login(String mobile, String password, ResultCallback callback){
		LoginTask loginTask = new LoginTask(this, callback);
		loginTask.execute(mobile, password);
	}

	/**
	 * 检查版本更新
	 */
	public void checkVersion(ResultCallback callback){
		VersionCheckTask versionCheckTask = new VersionCheckTask(this, callback);
		versionCheckTask.execute();
	}

	/**
	 * 获取特色
	 */
	public void getFeatures(ResultCallback callback, int cityId){
		FeatureTask featureTask = new FeatureTask(this, callback);
		featureTask.execute(String.valueOf(cityId));
	}

	/**
	 * 获取房源详情
	 */
	public void getHouseDetail(ResultCallback callback, int id, int tag){
		NewOrOldHouseDetailTask task = new NewOrOldHouseDetailTask(this, callback);
		task.execute(String.valueOf(id), String.valueOf(tag));
	}

	/**
	 * 预约看房
	 */
	public void orderHouse(ResultCallback callback, int id, String mobile){
		OrderHouseTask task = new OrderHouseTask(this, callback);
		task.execute(String.valueOf(id), mobile);
	}

	/**
	 * 注册
	 */
	public void register(String mobile, String password, ResultCallback callback){
		RegisterTask task = new RegisterTask(this, callback);
		task.execute(mobile, password);
	}

	/**
	 * 注册 XMPP 账号，并保存返回的昵称
	 */
	public Result registerXmpp(){
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The device id serves as the XMPP user name, so the same device always asks for the same
		// name.
		params.add(new BasicNameValuePair("userName", PackageUtils.getDeviceId(CheckHouseApplication.getInstance())));

		String url = buildUrl("http://m.homes.example/app!", ReqMethod.REGISTER_XMPP, params);
		HttpExecutor httpExecutor = new HttpExecutor();
		// Nothing is posted in the body; every value is carried in the URL built above.
		String response = httpExecutor.post(url, null);
		// A null or empty response counts as failure before any JSON parsing is tried.
		if (TextUtils.isEmpty(response)) return Result.ERROR;

		try {
			JSONObject json = new JSONObject(response);
			// `optInt` returns 0 when "result" is missing, so a body with no "result" field is
			// treated as success. `optString` likewise gives "" for a missing "nickName".
			int result = json.optInt("result");
			String nickName = json.optString("nickName");
			// The nickname is saved to the session and to the XMPP preferences before "result" is
			// checked. A reply like `{"result":1,"nickName":"x"}` therefore still stores "x", even
			// though the method returns `ERROR`.
			SessionManager.getInstance().setUserName(nickName);
			XmppPrefs xmpp = new XmppPrefs();
			xmpp.setNickName(nickName);
			// Only a result code of exactly 0 gives `OK`; any other value gives `ERROR`.
			return result == 0 ? Result.OK : Result.ERROR;
		} catch (JSONException e) {
			e.printStackTrace();
			// A body that is not valid JSON is logged and reported as `ERROR`, and nothing is
			// stored.
			return Result.ERROR;
		}
	}

	/**
	 * 预约看房列表
	 */
	public void getMyOrderHouseList(ResultCallback callback, int page){
		MyOrderHouseListTask task = new MyOrderHouseListTask(this, callback);
		task.execute(String.valueOf(page));
	}

	/**
	 * 获取户型
	 */
	public void getHouseTypes(ResultCallback callback, int cityId){
		HouseTypeTask task = new HouseTypeTask(this, callback);
		task.execute(String.valueOf(cityId));
	}

	/**
	 * 获取楼盘团购优惠详情
	 */
	public void getGroupDetail(ResultCallback callback, int id, int type){
		GroupDetailTask task = new GroupDetailTask(this, callback);
		task.execute(String.valueOf(id), String.valueOf(type));
	}

	/**
	 * 楼盘团购优惠短信通知、降价通知
	 */
	public void getGroupNotice(ResultCallback callback, int bid, String mobile){
		GroupNoticeTask task = new GroupNoticeTask(this, callback);
		task.execute(String.valueOf(bid), mobile);
	}

	/**
	 * 更新用户信息
	 */
	public void updateInfo(String jsonInfo, String appKey, ResultCallback callback){
		UpdateInfoTask task = new UpdateInfoTask(this, callback);
		// The JSON text and the app key are passed in that order. The key given here goes
		// alongside the one that `createParams` reads from preferences.
		task.execute(jsonInfo, appKey);
	}

	/**
	 * 获取我的团购优惠列表
	 */
	public void getMyGroupList(ResultCallback callback){
		MyGroupListTask task = new MyGroupListTask(this, callback);
		task.execute();
	}

	/**
	 * 获取首页信息
	 */
	public void getHomeInfo(ResultCallback callback, int cityId){
		HomeInfoTask task = new HomeInfoTask(this, callback);
		task.execute(String.valueOf(cityId));
	}

	/**
	 * 获取猜你喜欢
	 */
	public void getInterestList(ResultCallback callback, int cityId, int startId){
		InterestListTask task = new InterestListTask(this, callback);
		// `startId` is passed as text, so paging from 0 sends "0".
		task.execute(String.valueOf(cityId), String.valueOf(startId));
	}

	/**
	 * 获取计算器汇率信息
	 */
	public void getRateInfo(ResultCallback callback){
		RateInfoTask task = new RateInfoTask(this, callback);
		task.execute();
	}

}
