/*
 * Collects a house-search request (city, area, plate, price, room layout, extra needs and a note)
 * and turns it into a Chinese request sentence or short location labels. hasErrorMsg checks the
 * required choices in a fixed order and sets errorMsg for the first one missing. The inner
 * GPSLocationManager reads a stored city and district, fetches the city list, then fetches the
 * areas of the matched city, and reports each match to a callback. Two clearing methods reset
 * either the lower choices or most selections.
 */
package com.velvarex.checkhouse.bean.secondhouse;

import com.velvarex.checkhouse.bean.home.CityBean;
import com.velvarex.checkhouse.bean.home.CityList;
import com.velvarex.checkhouse.bean.home.JiageBean;
import com.velvarex.checkhouse.bean.home.QuyuBean;
import com.velvarex.checkhouse.http.CheckHouseApi;
import com.velvarex.checkhouse.http.ResultCallback;
import com.velvarex.checkhouse.prefs.LocationPrefs;
import com.velvarex.lib.utils.LogUtils;
import com.velvarex.lib.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class SendMsgBean implements Serializable {
	public String errorMsg = "";//错误提示信息
	public CityBean mSelectCity;//地区信息
	public String cityName;//所在城市
	public String areaName;//所在地区
	public String plateName;//所在板块

	/**
	 * Being transient, it is skipped by serialization and is null after deserialization, because
	 * the constructor of a Serializable class does not run then.
	 */
	public transient GPSLocationManager gpsManager;//GPS定位管理，负责定位
	public boolean gpsCanSelect = true;//是否可以定位

	public JiageBean price;//价格
	private final int NO_ROOM = -1;
	/**
	 * Only NO_ROOM (-1) means no room layout is chosen.
	 */
	public int room_position = NO_ROOM;//户型下标（-1表示未选择）
	public String roomTitle = "";//户型
	public List<String> mListDatas = null;//明确需求多选数据源，默认是null
	public String questionDes = "";
	public String prices;

	/**
	 * 判断户型是否已经设置
	 */
	public boolean hasSelectRoom() {
		// A layout counts as chosen only when the index is set and the title is non-empty.
		if (room_position == NO_ROOM || "".equals(roomTitle)) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Builds the sentence piece by piece. With area 浦东, plate 全部, prices 300万, room 两室, needs [A,
	 * B, C] and no note, the result is 你好，我想找浦东300万两室的房子。最好是A、B和C的，求推荐.
	 */
	public String getSendMsg(){
		StringBuilder sendMsg = new StringBuilder();
		sendMsg.append("你好，我想找");
		if(!StringUtils.isEmpty(areaName)){
			sendMsg.append(areaName);
		}else {
			// Falls back to the city when no area is set.
			sendMsg.append(cityName);
		}
		// The plate is skipped when it is empty or 全部, which stands for all plates.
		if (plateName != null && !"".equals(plateName)
				&& !"全部".equals(plateName)) {
			sendMsg.append("、" + plateName);
			sendMsg.append("附近，");
		}
		if(!StringUtils.isEmpty(prices)){
			sendMsg.append(prices);
		}
		if(!StringUtils.isEmpty(roomTitle)){
			sendMsg.append(roomTitle);
		}
		if(sendMsg.toString().equals("你好，我想找")){
			sendMsg.append(cityName);
		}
		sendMsg.append("的房子。");
		// Joins the needs as a Chinese list: one item stands alone, two are joined by 和, and three
		// or more are separated by 、 with 和 before the last.
		if(mListDatas != null && mListDatas.size() > 0){
			sendMsg.append("最好是");
			if(mListDatas.size() == 1){
				sendMsg.append(mListDatas.get(0));
			}else if(mListDatas.size() == 2){
				sendMsg.append(mListDatas.get(0) + "和" + mListDatas.get(1));
			}else{
				// The loop stops two short of the end, so the last two items are left for the 和
				// join.
				for(int i = 0; i < mListDatas.size() - 2 ; i++){
					sendMsg.append(mListDatas.get(i)+"、");
				}
				sendMsg.append(mListDatas.get(mListDatas.size()-2) + "和" + mListDatas.get(mListDatas.size()-1));
			}
			sendMsg.append("的，");
		}
		sendMsg.append("求推荐");
		// The note is added in parentheses only when it is non-empty.
		if(questionDes != null && !"".equals(questionDes)){
			sendMsg.append("("+questionDes+")");
		}
		return sendMsg.toString();
	}

	/**
	 * Resets the layout, needs, note and error, but keeps the city, area, plate and price.
	 */
	public void clearBottomMsg() {
		 room_position = NO_ROOM;
		roomTitle = "";
		mListDatas = null;
		questionDes = "";
		errorMsg = "";
	}

	/**
	 * Resets the city, area, price and lower choices and turns GPS selection back on. cityName,
	 * plateName and prices are left as they are.
	 */
	public void clearAllMsg() {
		mSelectCity = null;
		areaName = null;
		gpsCanSelect = true;
		price = null;
		room_position = NO_ROOM;
		roomTitle = "";
		mListDatas = null;
		questionDes = "";
		errorMsg = "";
	}

	public CharSequence getQuestionDesTvMsg() {
		return questionDes;
	}

	/**
	 * Checks city, area, price and layout in that order. The first one missing sets errorMsg and
	 * returns true, and errorMsg is cleared when all are set. The area is tested for null only, so
	 * an empty areaName passes here even though hasSelectedArea treats it as unselected.
	 */
	public boolean hasErrorMsg() {
		errorMsg = "";
		if (mSelectCity == null) {
			errorMsg = "请选择城市";
			return true;
		} else if (areaName == null) {
			errorMsg = "请选择区域";
			return true;
		} else if(price == null){
			errorMsg = "请选择价格";
			return true;
		}else if(room_position == NO_ROOM){
			errorMsg = "请选择户型";
			return true;
		}
		errorMsg = "";
		return false;
	}

	/**
	 * Joins the parts without separators and skips empty ones and the 全部 plate. For example, 上海,
	 * 浦东 and 陆家嘴 give 上海浦东陆家嘴.
	 */
	public String getMsg() {
		String msg = "";
		if (cityName != null && !"".equals(cityName)) {
			msg += cityName;
		}
		if (areaName != null && !"".equals(areaName)) {
			msg += areaName;
		}
		if (plateName != null && !"".equals(plateName)
				&& !"全部".equals(plateName)) {
			msg += plateName;
		}
		LogUtils.logInfoFormat("jsmith", "获得的位置数据：" + msg);
		return msg;
	}

	/**
	 * Takes the city from mSelectCity rather than the cityName field and separates the parts with
	 * spaces, as in 上海 浦东 陆家嘴.
	 */
	public String getLoactionMsg() {
		String msg = "";
		if (mSelectCity != null && !"".equals(mSelectCity.cityName)) {
			msg += mSelectCity.cityName + " ";
		}
		if (areaName != null && !"".equals(areaName)) {
			msg += areaName + " ";
		}
		if (plateName != null && !"".equals(plateName)
				&& !"全部".equals(plateName)) {
			msg += plateName;
		}

		LogUtils.logInfoFormat("jsmith", "获得的位置数据：" + msg);
		return msg;
	}

	/**
	 * Like getLoactionMsg, but without the city.
	 */
	public String getAreaMsg() {
		String msg = "";
		if (areaName != null && !"".equals(areaName)) {
			msg += areaName + " ";
		}
		if (plateName != null && !"".equals(plateName)
				&& !"全部".equals(plateName)) {
			msg += plateName;
		}

		LogUtils.logInfoFormat("jsmith", "获得的位置数据：" + msg);
		return msg;
	}

	/**
	 * Returns an empty string when no price is chosen.
	 */
	public String getPriceMsg() {
		if (price != null) {
			return price.priceName;
		}
		return "";
	}

	public SendMsgBean() {
		// Each new instance gets its own GPS manager. Deserialized instances do not, as noted at
		// gpsManager.
		gpsManager = new GPSLocationManager();
	}

	/**
	 * 是否选择了城市
	 */
	public boolean hasSelectedCity() {
		return mSelectCity != null;
	}

	/**
	 * 是否选择了区域
	 */
	public boolean hasSelectedArea() {
		// An empty area name counts as not selected.
		return areaName != null && !areaName.equals("");
	}

	/**
	 * onFoundCityBean receives the full city list and the matched city, which may be null.
	 * onFoundAreaBean receives the matched area or null.
	 */
	public interface OnFoundCityAndAreaCallBack {
		
		public void onFoundAreaBean(QuyuBean bean);
		public void onFoundCityBean(List<CityBean> list,CityBean bean);

	}

	/*******************************************************************************
	 * 定位管理
	 ******************************************************************************/
	public class GPSLocationManager {
		/**
		 * The keys under which LocationPrefs is asked for the stored city and district.
		 */
		final private String KEY_CITY = "loc_city";
		final private String KEY_DISTRICT = "loc_distrtct";
		private String cityName = "";
		private String districtName = "";

		private LocationPrefs mLocPreferenceHelper;
		CityBean mGPSCity = null;// 定位到的城市
		QuyuBean mGPSArea = null;// 定位到的区域

		/**
		 * 用户定位
		 */
		public void gpsLocation( final OnFoundCityAndAreaCallBack callBack) {
			// A new LocationPrefs is made on each call. When the stored city is empty, nothing
			// else happens and the callback is never called.
			mLocPreferenceHelper = new LocationPrefs();
			cityName = mLocPreferenceHelper.getLocCity(KEY_CITY);
			districtName = mLocPreferenceHelper.getLocDistrict(KEY_DISTRICT);
			LogUtils.logInfoFormat("jsmith", "定位到的城市为：" + cityName+"   "+districtName);
			if (!"".equals(cityName)) {
				processLocation(cityName,districtName,callBack);
			}
		}
		/**
		 * 找到区域Bean
		 */
		final QuyuBean findAreaBean(List<QuyuBean> list,String local){
			// Matches when either name contains the other, so 浦东新区 and 浦东 match in both
			// directions. The first match in list order wins, and a null list gives null.
			for(int i = 0; list != null && i < list.size() ; i++){
				QuyuBean bean = list.get(i);
				if(local.contains(bean.areaName) || bean.areaName.contains(local)){
					return bean;
				}
			}
			return null;
		}
		/**
		 * 找到城市Bean
		 */
		final CityBean findCityBean(List<CityBean> list,String local){
			// Matches only when the located text contains the city name: 上海市 matches 上海, but not
			// the other way round. The first hit wins.
			for(int i=0 ; i < list.size() ; i++){
				CityBean bean = list.get(i);
				if(local.contains(bean.cityName)){
					return bean;
				}
			}
			return null;
		}

		/**
		 * Chains two lookups: the city list first, then the areas of the matched city by its
		 * cityId. The result arrives through the API callbacks, not as a return value.
		 */
		private void processLocation(final String city, final String district, final  OnFoundCityAndAreaCallBack callBack) {
			// 根据cityName找出对应的CityBean
			CheckHouseApi.getInstance().getCityList(new ResultCallback() {

				@Override
				public <T> void callback(T t) {
					if (t != null) {
						CityList cityListBean = (CityList) t;
						// Only a result of 0 is handled. Any other code ends the chain without
						// calling back.
						if (cityListBean.result == 0) {
							mGPSCity = findCityBean(cityListBean.list,city);
							if(callBack != null){
								// This callback fires even when no city matched and passes null,
								// and the area lookup is then skipped.
								callBack.onFoundCityBean(cityListBean.list,mGPSCity);
							}
							if (mGPSCity != null) {
							// 根据mGPSCity.cityId找出对应的QuyuBean
							CheckHouseApi.getInstance().getAreas(
									new ResultCallback() {
				
										@Override
										public <T> void callback(T t) {
											if (t != null) {
												QuyuBean quyuBean = (QuyuBean) t;
												if (quyuBean.result == 0) {
													mGPSArea = findAreaBean(quyuBean.areaArray,district);
													// As in the city branch, a null callBack is skipped.
													if(callBack != null){
														// The area callback may receive null when no area
														// name matches the district.
														callBack.onFoundAreaBean(mGPSArea);
													}
												}
											}
										}
									},mGPSCity.cityId);
							}
						}
					}
				}
			});
		
		}

	}
}
