/*
 * Android service that keeps one XMPP connection through XmppConnectionManager and exposes it to
 * clients through a binder. onCreate sets up serial storage, smack providers, a bounded packet
 * queue (filled by enqueuePacket, emptied by the blocking takePacket) and a send thread. It also
 * starts a HandlerThread whose ConnectionHandler receives the reconnect, reset and ping messages,
 * and posts the first reconnect message there. Requests go out blocking through
 * sendPacketWithCallback or without a reply through sendPacketNoReply, and failures become error
 * packets. Packets reach the client app as broadcasts from deliverPacket, status changes reach
 * remote listeners through notifyConnectionStatus, and a token login packet is kept in ConfigStore
 * and cached in memory.
 */
package com.solbelix.imservice;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcelable;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.util.Log;

import com.solbelix.imservice.log.Logger;
import com.solbelix.imservice.aidl.ErrorCodes;
import com.solbelix.imservice.aidl.IMRemoteAPIStub;
import com.solbelix.imservice.aidl.PAPacket;
import com.solbelix.imservice.aidl.PARemoteIMServiceListener;
import com.solbelix.imservice.aidl.PARemotePacketFilter;
import com.solbelix.imservice.aidl.XmlItem;
import com.solbelix.imservice.storage.ConfigStore;
import com.solbelix.imservice.storage.NetworkUtil;
import com.solbelix.imservice.storage.SerialFileStore;
import com.solbelix.imservice.xml.PacketConverter;
import com.solbelix.imservice.xml.QueryIQProvider;
import com.solbelix.imservice.xml.XmlExtensionProvider;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArraySet;

import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.provider.ProviderManager;
import org.xmlpull.v1.XmlPullParserException;

public class IMRemoteService extends Service {
    /**
     * Packets whose toString length reaches this many characters are not put inline in the
     * broadcast Intent; deliverPacket stores them through SerialFileStore instead.
     */
    private static final int MAX_INLINE_SIZE = 100000;
    /**
     * Number of failed pings in a row that is tolerated: the second failure in a row posts a reset
     * instead of another ping.
     */
    private static final int MAX_PING_FAILURES = 2;
    /**
     * Handler message codes: 1 reconnect, 2 reset, 3 ping, handled by ConnectionHandler.
     */
    static final int MSG_PING = 3;
    static final int MSG_RECONNECT = 1;
    static final int MSG_RESET = 2;
    /**
     * Milliseconds between a successful ping and the next one, and also the wait before retrying
     * after a single failure.
     */
    private static final int PING_INTERVAL = 45000;
    static final String TAG = IMRemoteService.class.getSimpleName();
    /**
     * Bind action string, built from the package name on the first call to getActionName and
     * reused for the life of the process.
     */
    private static String actionName = null;
    /**
     * Static, so every instance in the process shares this count and it outlives a recreated
     * service. It goes back to 0 after a successful ping or when the limit is reached.
     */
    private static int pingFailures = 0;
    private final IMRemoteAPIStub binder = new RemoteServiceStub(this);
    private ConnectionListener connectionListener = new ConnectionEventListener(this);
    /**
     * Last status type passed to notifyConnectionStatus; 0 until the first notification.
     */
    int connectionState = 0;
    XmppConnectionManager connection;
    private ContentObserver contactObserver = new LocalContactObserver(this, new Handler());
    /**
     * Used as the from attribute of ping IQs.
     */
    String fromJid = "";
    private ConnectionHandler handler;
    @SuppressLint({"UseSparseArrays"})
    private HashSet<PARemoteIMServiceListener> listeners = new HashSet();
    private Looper looper;
    private PacketListener packetListener = new IncomingPacketListener(this);
    private BlockingQueue<PAPacket> packetQueue;
    /**
     * Milliseconds to wait before the next reconnect after openConnection fails. onCreate replaces
     * the 5000 default with a positive ReconnectingIn config value.
     */
    private int reconnectDelay = 5000;
    private OutboundPacketThread sendThread;
    /**
     * Guard for loginWithToken: false while a token login request is waiting for its reply, so an
     * overlapping attempt is skipped with status 200.
     */
    boolean tokenLoginIdle = true;
    /**
     * In-memory copy of the saved token login packet. loadToken fills it lazily and clearToken
     * empties it.
     */
    private Packet tokenPacket = null;
    private boolean autoReconnect = true;
    /**
     * IDs of packets sent with a blocking wait; isSyncPacket tests membership. The copy-on-write
     * set can be iterated and changed from different threads without locking.
     */
    final Set<String> syncPacketIds = new CopyOnWriteArraySet();

    public static String getActionName(Context context) {
        if (actionName == null) {
            actionName = "action.com.checkhouse.imservice.IMRemoteService." + context.getApplicationInfo().packageName;
        }
        return actionName;
    }

    /**
     * Records the status, then notifies each remote listener from a snapshot array, so a dead
     * listener can be removed from the set during the loop without a
     * ConcurrentModificationException. Other RemoteExceptions leave the listener registered. The
     * switch afterwards only logs the code.
     */
    void notifyConnectionStatus(int type, int reason) {
        this.connectionState = type;
        synchronized (this.listeners) {
            for (Object obj : this.listeners.toArray()) {
                PARemoteIMServiceListener l = (PARemoteIMServiceListener) obj;
                try {
                    l.onStateChanged(type, reason);
                } catch (DeadObjectException e) {
                    Logger.error(TAG, "deliverIMServiceListener DeadObjectException begin size : " + this.listeners.size());
                    this.listeners.remove(l);
                    Logger.error(TAG, "deliverIMServiceListener DeadObjectException end size : " + this.listeners.size());
                    e.printStackTrace();
                } catch (RemoteException e2) {
                    e2.printStackTrace();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
        }
        Logger.verbose(TAG, "deliverIMServiceListener type=" + type + " code=" + reason);
        switch (type) {
            case 100:
                Logger.info(TAG, "正在连接");
                return;
            case 101:
                Logger.info(TAG, "连接成功");
                return;
            case 102:
                Logger.error(TAG, "连接失败");
                return;
            case 103:
                Logger.debug(TAG, reason + "毫秒后进行尝试重新连接 ...");
                return;
            case 104:
                Logger.error(TAG, "连接被断开");
                return;
            case 200:
                Logger.info(TAG, "使用Token正在进行登陆中...");
                return;
            case 201:
                Logger.info(TAG, "使用Token登陆成功");
                return;
            case 202:
                Logger.error(TAG, "使用Token登陆失败");
                return;
            case 203:
                Logger.error(TAG, "使用登陆的Token失效");
                return;
            case 204:
                Logger.error(TAG, "使用登陆的Token不存在");
                return;
            default:
                return;
        }
    }

    void addRemoteListener(PARemoteIMServiceListener l) {
        this.listeners.add(l);
    }

    /**
     * Logs every stored ID, then reports whether the given ID was registered by a synchronous
     * send.
     */
    boolean isSyncPacket(String packetID) {
        Logger.debug(TAG, "isSynSendPacket packetID = " + packetID);
        for (String id : this.syncPacketIds) {
            Logger.info(TAG, "isSynSendPacket id = " + id);
        }
        boolean flag = this.syncPacketIds.contains(packetID);
        Logger.debug(TAG, "isSynSendPacket flag=" + flag);
        return flag;
    }

    /**
     * Starts a (re)connect attempt. With no network it reports 102 with reason 3 and posts no
     * retry. If the connection fails it reports 103 with the delay and posts MSG_RECONNECT after
     * reconnectDelay, for example 5000 ms by default. On success with auto-reconnect on, it may
     * start the ping cycle.
     */
    final void connectAndLogin() {
        notifyConnectionStatus(100, 0);
        if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            if (openConnection()) {
                if (isAutoReconnect()) {
                    // The only case that returns without reporting 201 and starting pings is a
                    // connection that is up but not authenticated; a disconnected manager also
                    // takes the 201 branch.
                    if (!(this.connection.isConnected() && !this.connection.isAuthenticated())) {
                        notifyConnectionStatus(201, 0);
                        startPing();
                        return;
                    }
                    return;
                }
                return;
            }
            notifyConnectionStatus(103, this.reconnectDelay);
            this.handler.sendEmptyMessageDelayed(MSG_RECONNECT, this.reconnectDelay);
            return;
        }
        notifyConnectionStatus(102, 3);
    }

    /**
     * Clears the credentials and drops the manager, so the next openConnection or login builds a
     * new one and attaches the connection listener again.
     */
    final void logout() {
        Logger.error(TAG, "logout...");
        if (this.connection != null) {
            this.connection.setAuthenticated(false);
            this.connection.disconnect();
            this.connection.setUsername(null);
            this.connection.setPassword(null);
            this.connection = null;
        }
        Logger.error(TAG, "logout finish!!");
    }

    /**
     * Creates the manager on first use. If it is already connected, this reports 101 and logs in
     * when not yet authenticated, returning false only if that login throws. Otherwise it connects
     * and reports 101 or 102 by the result; any exception from connect counts as a failure.
     */
    private boolean openConnection() {
        boolean connectResult = false;
        Logger.info(TAG, "openConnection 开始连接...");
        if (this.connection == null) {
            this.connection = new XmppConnectionManager();
            this.connection.setConnectionListener(this.connectionListener);
        }
        if (this.connection.isConnected()) {
            notifyConnectionStatus(101, 0);
            Log.i("PAPacket", "==" + this.connection.getUsername() + "===******");
            connectResult = true;
            if (!this.connection.isAuthenticated()) {
                try {
                    this.connection.login();
                } catch (XMPPException e) {
                    e.printStackTrace();
                    connectResult = false;
                }
            }
        } else {
            try {
                connectResult = this.connection.connect();
            } catch (XMPPException e2) {
                e2.printStackTrace();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            if (connectResult) {
                notifyConnectionStatus(101, 0);
            } else {
                notifyConnectionStatus(102, 0);
            }
        }
        // Registers the incoming packet listener with no filter on every call, whatever the
        // outcome.
        this.connection.addPacketListener(this.packetListener, null);
        Logger.info(TAG, "openConnection 连接结果..." + connectResult);
        return connectResult;
    }

    /**
     * Sends the stored token login packet, waits for the reply, tags the reply loginType=token and
     * broadcasts it. Returns false only when the connection is down or the reply is null. A
     * missing token reports 204. An exception reports 202 and posts both reset and reconnect, but
     * the method still returns true.
     */
    private boolean loginWithToken() {
        boolean result = true;
        if (!this.tokenLoginIdle) {
            Logger.info(TAG, "上一次Token登陆未结束， 本次Token登陆取消...");
            notifyConnectionStatus(200, 0);
        } else {
            Packet loginPacket = loadToken();
            if (loginPacket == null) {
                Logger.error(TAG, "登陆 tokenPacket == null");
                notifyConnectionStatus(204, 0);
            } else if (this.connection == null || !this.connection.isConnected()) {
                Logger.error(TAG, "连接已经断开，需要重新连接...");
                result = false;
            } else {
                Logger.info(TAG, "执行自动登陆:loginWithToken...");
                notifyConnectionStatus(200, 0);
                try {
                    // Set before the blocking send so a second call is refused while this one
                    // waits, and the ID is registered so isSyncPacket reports it.
                    this.tokenLoginIdle = false;
                    this.syncPacketIds.add(loginPacket.getPacketID());
                    Packet reply = this.connection.sendPacketAndWait(loginPacket);
                    if (reply == null) {
                        Logger.error(TAG, "发送请求的Token登陆返回null,稍后重连...");
                        this.tokenLoginIdle = true;
                        notifyConnectionStatus(202, 0);
                        result = false;
                    } else {
                        PAPacket packet = PacketConverter.toPAPacket(reply);
                        packet.addAttribute("loginType", "token");
                        deliverPacket(packet);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    notifyConnectionStatus(202, 0);
                    this.tokenLoginIdle = true;
                    scheduleReconnect();
                    requestReconnect();
                }
            }
        }
        return result;
    }

    /**
     * Blocks until a queued packet is available. On interrupt (onDestroy interrupts the send
     * thread) it restores the interrupt flag and returns null, so callers have to handle null.
     */
    final PAPacket takePacket() {
        PAPacket packet = null;
        try {
            packet = this.packetQueue.take();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        return packet;
    }

    /**
     * Posts an immediate MSG_PING to the connection handler; sendPing keeps the cycle going by
     * posting later MSG_PING messages.
     */
    final void startPing() {
        Logger.debug(TAG, "startSendPingIQ...........");
        this.handler.sendEmptyMessage(MSG_PING);
    }

    /**
     * Sends a urn:xmpp:ping IQ and waits for the reply. A reply of type result resets the failure
     * count and posts the next ping in 45000 ms. Otherwise the count rises: the first failure
     * makes it 1 and the ping is retried in 45000 ms. The second makes it 2, which reaches the
     * limit, so the count returns to 0, MSG_RESET is posted and no further ping is queued here.
     */
    final void sendPing() {
        boolean pingFlag = true;
        Logger.info(TAG, "sendPing start ... ");
        // Without an authenticated connection nothing is rescheduled, so the ping cycle stops
        // until startPing runs again.
        if (this.connection == null || !this.connection.isAuthenticated()) {
            Logger.error(TAG, "sendPing false . not login ... ");
            return;
        }
        PAPacket packet = new PAPacket("iq");
        packet.addAttribute("type", "get");
        packet.addAttribute("from", this.fromJid);
        XmlItem item = new XmlItem("ping");
        item.setNamespace("urn:xmpp:ping");
        packet.addChild(item);
        try {
            PAPacket pingPacket = sendPacket(packet);
            // sendPacket returns an error-typed packet rather than null when it fails, so the type
            // check catches those cases as well.
            if (pingPacket == null || !"result".equals(pingPacket.getAttribute("type"))) {
                pingFlag = false;
            } else {
                Logger.debug(TAG, "ping 返回成功,等待45000毫秒后再发送");
                pingFailures = 0;
                this.handler.sendEmptyMessageDelayed(MSG_PING, PING_INTERVAL);
            }
        } catch (Exception e) {
            pingFlag = false;
            e.printStackTrace();
            Logger.debug(TAG, "ping包返回失败:e=" + e.getMessage());
        }
        if (!pingFlag) {
            pingFailures++;
            Logger.debug(TAG, "ping包返回失败，或超时达到 " + pingFailures + " 次");
            if (pingFailures >= MAX_PING_FAILURES) {
                Logger.error(TAG, "ping包返回失败，或超时已达到最大次数： " + pingFailures + " 次，执行断开重连...");
                pingFailures = 0;
                scheduleReconnect();
            } else {
                Logger.error(TAG, "ping包返回失败 第 " + pingFailures + " 次 ，最大失败次数：2 再次发送ping请求包");
                this.handler.sendEmptyMessageDelayed(MSG_PING, PING_INTERVAL);
            }
        }
        Logger.error(TAG, "sendPing pingFlag = " + pingFlag);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.info(TAG, "onBind intent.getAction()=" + intent.getAction());
        if (getActionName(getApplicationContext()).equals(intent.getAction())) {
            return this.binder;
        }
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.info(TAG, "onCreate");
        ConfigManager.init(this);
        String serializDir = getFilesDir().getAbsolutePath() + "/" + "serializObject";
        Logger.info(TAG, "serializDir : " + serializDir);
        SerialFileStore.setBaseDir(serializDir);
        // Stock smack takes providers per element and namespace: the ping IQ and the chat's imData.
        ProviderManager.getInstance().addIQProvider(IqQueryNames.PING, IqNamespaces.PING, QueryIQProvider.getInstance());
        ProviderManager.getInstance().addExtensionProvider("imData", "jiwu:im", XmlExtensionProvider.getInstance());
        // Holds at most 500 outbound packets; fair mode serves waiting threads in arrival order.
        this.packetQueue = new ArrayBlockingQueue(500, true);
        HandlerThread th = new HandlerThread(IMRemoteService.class.getSimpleName());
        th.setName("IMRemoteService Connection");
        th.start();
        this.looper = th.getLooper();
        this.handler = new ConnectionHandler(this, this.looper);
        this.sendThread = new OutboundPacketThread(this);
        this.sendThread.setName("IMRemoteService SendPacketThread ");
        this.sendThread.start();
        try {
            // A missing or non-numeric value ends in the catch, and a non-positive one is ignored;
            // either way the delay stays at 5000.
            int i = Integer.parseInt(ConfigManager.getValue("ReconnectingIn"));
            if (i > 0) {
                this.reconnectDelay = i;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.handler.sendEmptyMessage(MSG_RECONNECT);
        registerContactObserver();
    }

    private void registerContactObserver() {
        // Watches phone contact rows, including descendant URIs; the observer is unregistered in
        // onDestroy.
        getContentResolver().registerContentObserver(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, true, this.contactObserver);
    }

    private void unregisterContactObserver() {
        getContentResolver().unregisterContentObserver(this.contactObserver);
    }

    @Override
    public void onDestroy() {
        Logger.info(TAG, "onDestroy");
        this.looper.quit();
        this.sendThread.interrupt();
        if (this.connection != null) {
            this.connection.disconnect();
        }
        unregisterContactObserver();
        super.onDestroy();
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        Logger.info(TAG, "onRebind");
    }

    @Override
    public void onStart(Intent startIntent, int startId) {
        super.onStart(startIntent, startId);
        Logger.info(TAG, "onStart");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.info(TAG, "onStartCommand intent=" + intent + " flags=" + flags + " startId=" + startId);
        // Logs the incoming flags but passes a fixed 3 to the superclass, and returns the
        // superclass result unchanged.
        int res = super.onStartCommand(intent, 3, startId);
        Logger.info(TAG, "onStartCommand command:" + res);
        return res;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.info(TAG, "onUnbind intent=" + intent);
        return super.onUnbind(intent);
    }

    public PAPacket sendPacket(PAPacket packet) {
        return sendPacketWithCallback(packet, null);
    }

    /**
     * Blocking request and response. On success the result is the converted reply. On failure it
     * is the caller's own packet, changed to type=error with an added error child: 1004 when not
     * connected, 1007 for no reply, 1005 for a parse error and 1003 for other exceptions. The 1003
     * case also posts reset and reconnect. A non-null filter is wrapped in a
     * ResponseCallbackWrapper and sent with the request.
     */
    public PAPacket sendPacketWithCallback(PAPacket packet, PARemotePacketFilter filter) {
        if (this.connection == null || !this.connection.isConnected()) {
            Logger.error(TAG, "连接已经断开，需要重新连接...");
            requestReconnect();
            packet.addAttribute("type", "error");
            packet.addChild(ErrorCodes.createErrorItem(1004));
        } else {
            // Registered before the send so isSyncPacket reports this ID.
            this.syncPacketIds.add(packet.getPacketID());
            Packet req = PacketConverter.toSmackPacket(packet);
            try {
                ResponseCallbackWrapper responseCallbackWrapper = null;
                if (filter != null) {
                    responseCallbackWrapper = new ResponseCallbackWrapper(this, filter);
                }
                Packet reply = this.connection.sendPacketAndWait(req, responseCallbackWrapper);
                if (reply != null) {
                    packet = PacketConverter.toPAPacket(reply);
                } else {
                    packet.addAttribute("type", "error");
                    packet.addChild(ErrorCodes.createErrorItem(1007));
                }
            } catch (XmlPullParserException e) {
                e.printStackTrace();
                packet.addAttribute("type", "error");
                XmlItem item = ErrorCodes.createErrorItem(1005);
                item.setValue(item.getValue() + " : " + e.getMessage());
                packet.addChild(item);
            } catch (Exception e2) {
                e2.printStackTrace();
                packet.addAttribute("type", "error");
                XmlItem item2 = ErrorCodes.createErrorItem(1003);
                item2.setValue(item2.getValue() + " : " + e2.getMessage());
                packet.addChild(item2);
                scheduleReconnect();
                requestReconnect();
            }
        }
        return packet;
    }

    /**
     * Stores the credentials on the manager, creating it if needed, and opens the connection. The
     * catch is empty, so success shows only through the status notifications.
     */
    public void login(String uname, String passwd) throws XMPPException {
        if (this.connection == null) {
            this.connection = new XmppConnectionManager();
            this.connection.setConnectionListener(this.connectionListener);
        }
        this.connection.setUsername(uname);
        this.connection.setPassword(passwd);
        try {
            openConnection();
        } catch (Exception e) {
        }
    }

    public void setAutoReconnect(boolean auto) {
        this.autoReconnect = auto;
    }

    public boolean isConnected() {
        if (this.connection != null && this.connection.isConnected()) {
            return true;
        }
        Logger.error(TAG, "连接已经断开，需要重新连接...");
        return false;
    }

    public void requestReconnect() {
        Logger.info(TAG, "请求重新连接...");
        this.handler.sendEmptyMessage(MSG_RECONNECT);
    }

    /**
     * Does not block: it returns false instead of waiting when all 500 slots are taken.
     */
    public boolean enqueuePacket(PAPacket packet) {
        return this.packetQueue.offer(packet);
    }

    /**
     * Posts MSG_RESET to the connection handler, whereas requestReconnect posts MSG_RECONNECT.
     */
    public void scheduleReconnect() {
        this.handler.sendEmptyMessage(MSG_RESET);
    }

    /**
     * Sends without waiting for a reply. Since there is no return value, a failure first asks for
     * a reconnect and then broadcasts the caller's packet marked type=error with error item 1004.
     */
    public void sendPacketNoReply(PAPacket packet) {
        if (this.connection == null || !this.connection.isConnected()) {
            Logger.error(TAG, "连接已经断开，需要重新连接...");
            requestReconnect();
            packet.addAttribute("type", "error");
            packet.addChild(ErrorCodes.createErrorItem(1004));
            deliverPacket(packet);
            return;
        }
        Packet req = PacketConverter.toSmackPacket(packet);
        try {
            this.connection.sendPacket(req, true);
        } catch (Exception e) {
            e.printStackTrace();
            requestReconnect();
            packet.addAttribute("type", "error");
            XmlItem item = ErrorCodes.createErrorItem(1004);
            item.setValue(item.getValue() + " : " + e.getMessage());
            packet.addChild(item);
            deliverPacket(packet);
        }
    }

    /**
     * Broadcasts only to this app's package through setPackage. For example, a packet of 150000
     * characters reaches the limit, so the Intent carries the path from SerialFileStore.saveObject
     * under PAPacketSerializablePath instead of the packet.
     */
    public void deliverPacket(PAPacket packet) {
        int size = packet.toString().length();
        Logger.debug(TAG, "deliverPAPacket : " + packet.getPacketID() + " packet size : " + size);
        Intent intent = new Intent("action.com.checkhouse.imservice.RECPACKET." + getApplicationInfo().packageName);
        intent.setPackage(getApplicationInfo().packageName);
        // Large packets are handed over as a serialized file path instead of inline
        if (size < MAX_INLINE_SIZE) {
            intent.putExtra("PAPacket", (Parcelable) packet);
        } else {
            intent.putExtra("PAPacketSerializablePath", SerialFileStore.saveObject(packet));
        }
        sendBroadcast(intent);
    }

    public boolean isAutoReconnect() {
        return this.autoReconnect;
    }

    /**
     * Clears both config entries and the cache, so loadToken returns null until a new token is
     * saved.
     */
    public void clearToken() {
        ConfigStore.setConfig(getApplicationContext(), "token", null);
        ConfigStore.setConfig(getApplicationContext(), "tokenPacketID", null);
        this.tokenPacket = null;
    }

    /**
     * Stores the packet as XML together with its id attribute so loadToken can rebuild it after a
     * restart, and caches the converted smack packet.
     */
    public void saveToken(PAPacket packet) {
        this.tokenPacket = PacketConverter.toSmackPacket(packet);
        String xmlToken = this.tokenPacket.toXML();
        ConfigStore.setConfig(getApplicationContext(), "token", xmlToken);
        ConfigStore.setConfig(getApplicationContext(), "tokenPacketID", packet.getAttribute("id"));
    }

    /**
     * Returns the cached packet. Otherwise it rebuilds a RawPacket from the stored XML with the
     * stored ID, and returns null when nothing or an empty string was saved.
     */
    public Packet loadToken() {
        if (this.tokenPacket == null) {
            String token = ConfigStore.getConfig(getApplicationContext(), "token");
            String tokenPacketID = ConfigStore.getConfig(getApplicationContext(), "tokenPacketID");
            Logger.info(TAG, "读取保存的Token : " + (token == null ? "null" : "******"));
            if (!(token == null || token.equals(""))) {
                this.tokenPacket = new RawPacket(this, token);
                this.tokenPacket.setPacketID(tokenPacketID);
            }
        }
        return this.tokenPacket;
    }
}
