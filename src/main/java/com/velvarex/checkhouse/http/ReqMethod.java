/*
 * Lists the server endpoints the app calls, each mapped to the path fragment that buildUrl inserts
 * between the base URL and the "?" of the query. The enum name and the path it sends need not
 * match: AREA_PLATE_LIST, for example, sends cityDetail.action.
 */
package com.velvarex.checkhouse.http;

public enum ReqMethod {
	/**** house ***/
	CITY_LIST("cityList.action"),
	/**
	 * 楼盘详情
	 */
	BUILD_DETAIL("buildDetail.action"),
	/**
	 * 户型详情
	 */
	HOUSE_DETAIL("houseDetail.action"),
	/**
	 * 区域版本板块列表
	 */
	AREA_PLATE_LIST("cityDetail.action"),

	HOUSE_LIST("houseList.action"),
	/**
	 * 二手房列表
	 */
	OLD_HOUSE_LIST("oldHouseList.action"),

	/**
	 * 价格列表(开盘楼盘用)
	 */
	PRICE_LIST("priceList.action"),

	/**
	 * 特色列表(开盘楼盘用)
	 */
	FEATURE_LIST("featureList.action"),

	/**
	 * 价格列表(均价，开盘楼盘用)
	 */
	AVER_PRICE_LIST("averPriceList.action"),

	/**
	 * 在售代理楼盘列表
	 */
	AGENT_LIST("agentList.action"),

	/**
	 * 新房列表-楼盘列表
	 */
	NEWHOUSES_LIST("buildList.action"),

	/** 用户账号相关 **/
	/**
	 * 登陆
	 */
	LOGIN("login.action"),
	/**
	 * 获取验证码
	 */
	CHECK_CODE("checkCode.action"),
	/**
	 * 修改密码
	 */
	CHANGE_PASSWORD("changePassword.action"),
	/**
	 * 修改用户信息
	 */
	UP_DATA_INFO("updataInfo.action"),

	UP_DATA_IMAGE("updataImage.action"),
	
	/**
	 * 忘记密码
	 */
	FORGET_PASSWORD("forgetPassword.action"),

	/**
	 * 检测当前最新版本信息
	 */
	CHECK_VERSION("checkUpdate.action"),

	/**
	 * Unlike most entries, this path has no .action suffix; like UPLOAD_FILE's, it is appended
	 * exactly as written.
	 */
	OFFER_SUGGESTION("offer_suggestion"),

	/**
	 * 上传文件
	 */
	UPLOAD_FILE("upload_image"),

	/**
	 * xmpp获取令牌
	 */
	REGISTER_XMPP("register.action"),

	/**
	 * 关键字搜索
	 */
	SEARCHLIST("searchList.action"),
	
	/**
	 * 各类型楼盘个数
	 */
	HOUSETYPECOUNT("houseTypeCount.action"),
	
	/**
	 * 城市专享优惠通知
	 */
	CITYCOUPONNOTICE("cityCouponNotice.action"),
	
	/**
	 * 首页数据接口
	 */
	HOMEINFOS("homeInfos.action"),
	
	/**
	 * 预约看房
	 */
	ORDERHOUSE("orderHouse.action"),

	/**
	 * 团购通知
	 */
	GROPUONNOTICE("gropuonNotice.action"),
	

	/**
	 * 我的团购
	 */
	MY_GROUP_LIST("myGrouponList.action"),
	
	/**
	 * 团购详情接口
	 */
	GROPUONDETAIL("gropuonDetail.action"),
	

	/**
	 * 全城团购--团购报名接口
	 */
	GROUPONAPPLY("grouponApply.action"),
	
	/**
	 * 佣金规则接口
	 */
	RATE_INFOS("rateInfos.action"),
	
	/**
	 * 我有想买的房子
	 */
	CHECKHOUSE("checkHouse.action"),
	
	/**
	 * 我的关注列表
	 */
	INTERESTLIST("interestList.action"),
	
	/**
	 * 预约看房列表
	 */
	MYORDERHOUSELIST("myOrderHouseList.action"),
	
	/**
	 * 代理楼盘
	 */
	AGENTHOUSE("agentHouse.action"),
	
	/**
	 * 代理佣金记录
	 */
	AGENTPAGE("agentPage.action");
	
	/**
	 * buildUrl joins this fragment to the base URL and the "?" with no separator, so the fragment
	 * carries none of its own.
	 */
	String path;

	private ReqMethod(String path) {
		this.path = path;
	}

	/**
	 * Both buildUrl overloads use this to form the endpoint part of the URL.
	 */
	public String getRequestMethod() {
		return path;
	}
}
