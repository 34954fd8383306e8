/*
 * Shared names for packet elements, attributes and namespaces, plus fixed values, used by
 * PacketBuilder when it builds messages and receipts.
 */
package com.velvarex.checkhouse.im;

public interface XmppConstants {

	/**
	 * Element name of both chat packets and receipts.
	 */
	public final static String KEY_MESSAGE = "message";

	public final static String SET = "set";
	public final static String GET = "get";
	
	public final static String RESULT = "result";
	/**
	 * Matches the literal "error" type that ChatManager.isFailed checks.
	 */
	public final static String ERROR = "error";
	public final static String CHAT = "chat";
	
	/**
	 * Element holding the JSON data child of a chat packet, under the namespace "jiwu:im".
	 */
	public final static String IM_DATA = "imData";
	public final static String DATA = "data";
	
	public final static String METHOD = "method";
	public final static String EXT_DATA = "extData";
	
	public final static String NOTIFICATION_ACTION = "com.velvarex.android.agentrob.xmpp.notification";
	 
	public final static String SERVER_IP = "203.0.113.10";
    	
	public final static int SERVER_PORT =1201;
 

	public final static String APP_TAG = "maijipuim";
	
	public final static String BODY = "body";
	/**
	 * MessageParser reads these three properties by the same literal names.
	 */
	public final static String MSG_PROTO = "msgProto";
	public final static String MSG_FROM = "msgFrom";
	public final static String MSG_TO = "msgTo";
	
	public final static String TOTAL_TIME = "totalTime"; 

	public final static String CONTENT_TYPE = "contentType";

	public final static String TYPE = "type";
	/**
	 * 
	 * 消息状态
	 */
	public final static String STATE = "state";

	public final static String CREATE_CST = "createCST";

	public final static String BODY_TYPE = "bodyType";

	public final static String XMLNS = "xmlns";

	/**
	 * Namespace of a receipt's body; buildReceipt pairs it with STATE and MSG_ID children.
	 */
	public final static String STATE_NAMESPACE = "paic:msg:state";
	/**
	 * 消息已发送
	 * 
	 */
	public final static String STATE_NORMAL = "1";
	
	/**
	 * 消息ID
	 */
	public final static String MSG_ID = "msgID";

	/**
	 * 对象ID
	 */
	public final static String OBJECT_ID = "objectID";
	
	/**
	 * 图片路径 
	 */
	public final static String IMG_PATH = "imgPath";
	
	
	/**
	 * 语音路径
	 */
	public final static String VOICE_PATH = "voicePath";
	
	/**
	 * 语音长度
	 */
	public final static String VOICE_LENGTH = "voiceLength";
	
	/**
	 * 图文消息 标题	 
	 */
	public final static String TITLE = "title";
	/**
	 * 图文消息 图片 	 
	 */
	public final static String IMG = "img";
	/**
	 * 图文消息 摘要
	 */
	public final static String SUMMARY = "summary";	
	
	/**
	 * 连接地址 	 
	 */
	public final static String LINK = "link";
	

	public final static String PRESENCE = "presence";
	
}
