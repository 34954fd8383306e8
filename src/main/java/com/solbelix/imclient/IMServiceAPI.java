/*
 * Process-wide client for a bound remote IM service that sends packets synchronously or
 * asynchronously through the IMRemoteAPI binder. Packets handed to enqueuePacket are fanned out to
 * registered PAPacketListeners on one background thread running PacketProcessTask. Each
 * asynchronous send creates an IMServiceAPI$PAPacketIDFilterListener that is placed in both
 * packetListeners and timeoutTimers, so either a matching reply from dispatchPacket or a
 * PacketTimer timeout completes it. BindConnection sets remoteService when the service connects,
 * and RemoteStateListener reacts to service state changes. Send failures are reported by marking
 * the packet type "error" and adding an ErrorCodes item rather than by throwing.
 */
package com.solbelix.imclient;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.RemoteException;

import com.solbelix.imclient.processor.PacketProcessorListener;
import com.solbelix.imservice.ConfigManager;
import com.solbelix.imservice.IMRemoteService;
import com.solbelix.imservice.log.Logger;
import com.solbelix.imservice.aidl.ErrorCodes;
import com.solbelix.imservice.aidl.IMRemoteAPI;
import com.solbelix.imservice.aidl.PAPacket;
import com.solbelix.imservice.aidl.PARemoteIMServiceListener;
import com.solbelix.imservice.aidl.XmlItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArraySet;

public class IMServiceAPI {
    final static String TAG = "PA" + IMServiceAPI.class.getSimpleName();
    /**
     * When true, dispatchPacket logs and swallows each listener's exception, so one failing
     * listener does not stop delivery to the rest or kill the process thread.
     */
    private static boolean catchExceptions = true;

    IMRemoteAPI remoteService;
    /**
     * Keyed by the Context given to bindRemoteService, so unbindRemoteService must be called with
     * that same Context.
     */
    HashMap<Context, ServiceConnection> connections = new HashMap<Context, ServiceConnection>();

    /**
     * Copy-on-write, so RemoteStateListener can iterate it while listeners are added or removed on
     * other threads.
     */
    Set<PAIMServiceListener> serviceListeners = new CopyOnWriteArraySet<PAIMServiceListener>();
    /**
     * Guarded by synchronizing on the set itself; dispatchPacket iterates a snapshot so listeners
     * can remove themselves inside onPacket.
     */
    private HashSet<PAPacketListener> packetListeners = new HashSet<PAPacketListener>();
    private HashMap<PAPacketListener, PacketTimer> timeoutTimers = new HashMap<PAPacketListener, PacketTimer>();
    /**
     * Bounded at 500 packets with fair ordering; enqueuePacket blocks in put while it is full
     * until the process thread drains it.
     */
    private BlockingQueue<PAPacket> packetQueue = new ArrayBlockingQueue<PAPacket>(500, true);
    /**
     * ms
     */
    int replyTimeout = 30 * 1000;
    private ArrayList<IMServiceAPI$PAPacketIDFilterListener> cachedFilterListeners = new ArrayList<IMServiceAPI$PAPacketIDFilterListener>();
    /**
     * One shared Runnable, so a thread restarted by enqueuePacket keeps draining the same queue.
     */
    private Runnable processTask = new PacketProcessTask(this);
    /**
     * The Thread object doubles as the monitor for wait and notify between enqueuePacket and
     * PacketProcessTask; replacing it changes the object both sides lock on.
     */
    Thread processThread;
    private boolean loggedIn;
    private static IMServiceAPI instance;

    /**
     * Starts the processing thread when the singleton is first built, so queued packets are
     * dispatched even before any bind.
     */
    private IMServiceAPI() {
        if (processThread == null) {

            processThread = new Thread(processTask);

            processThread.setName("IMServiceAPI process Packet Thread");
            processThread.start();
        }

        try {
            // Replaces the 30000 ms default; a missing or non-numeric value throws, is ignored and
            // leaves the default. Each PacketTimer reads the value when it is created.
            replyTimeout = Integer.parseInt(ConfigManager.getValue("packetReplyTimeout"));
        } catch (Exception e) {}
    }

    /**
     * Creates the instance lazily under the class lock, so the constructor and its thread start
     * run only on first use.
     */
    public static IMServiceAPI getInstance() {
        if (instance == null) {
            synchronized (IMServiceAPI.class) {
                if (instance == null) {
                    instance = new IMServiceAPI();
                }
            }
        }
        return instance;
    }

    /**
     * Registered with the service in BindConnection.onServiceConnected, so state changes flow back
     * to this instance.
     */
    PARemoteIMServiceListener remoteListener = new RemoteStateListener(this);

    /**
     * Called on reply, cancel or failure. The entry is removed under the map lock and cancelled
     * outside it, which marks the PacketTimer so its pending TimeoutTask only logs.
     */
    void removeTimer(IMServiceAPI$PAPacketIDFilterListener timeoutListener) {
        PacketTimer timer;
        synchronized (timeoutTimers) {
            timer = timeoutTimers.remove(timeoutListener);
        }
        if (timer != null)
            timer.cancel();
    }

    private void startTimer(IMServiceAPI$PAPacketIDFilterListener timeoutListener, PAPacket packet) {
        synchronized (timeoutTimers) {
            // Creating the PacketTimer schedules its timeout immediately, counting replyTimeout
            // from this call.
            timeoutTimers.put(timeoutListener, new PacketTimer(this, timeoutListener, packet));
        }
    }

    /**
     * Common path for sendAsync, sendNoReply and sendLoginCache. With a null timeoutListener,
     * failures only mark the packet and nobody is told.
     */
    private void dispatchAsync(final PAPacket packet, final IMServiceAPI$PAPacketIDFilterListener timeoutListener) {

        if (packet == null) {
            // A null request has no ID to reply to, so a placeholder packet carrying error 1001 is
            // reported to the listener instead.
            PAPacket cancelFilterPacket = new PAPacket("PacketIsNull");
            cancelFilterPacket.addAttribute("type", "error");
            cancelFilterPacket.addChild(ErrorCodes.createErrorItem(1001));

            if (timeoutListener != null)
                timeoutListener.onPacket(cancelFilterPacket);

            return;
        }
        Logger.debug(TAG, "发送异步：" + packet.getPacketID());
        if (remoteService == null) {
            Logger.warn(TAG, "连接已经断开，需要重新连接...");
            // With no binder, the request is reported back at once with error 1002, and no
            // listener or timer is registered.
            packet.addAttribute("type", "error");
            packet.addChild(ErrorCodes.createErrorItem(1002));
            if (timeoutListener != null)
                timeoutListener.onPacket(packet);
            return;
        }

        try {

            // The listener and timer are registered before sending, so a reply dispatched on the
            // process thread before trySendPacket returns is still matched.
            if (timeoutListener != null) {
                addPacketListener(timeoutListener);
                startTimer(timeoutListener, packet);
            }

            boolean prepped = remoteService.trySendPacket(packet);

            // A false result reports error 1008 at once, and onPacket then removes the listener
            // and timer registered above.
            if (!prepped) {
                packet.addAttribute("type", "error");
                packet.addChild(ErrorCodes.createErrorItem(1008));
                if (timeoutListener != null)
                    timeoutListener.onPacket(packet);
            }

        } catch (RemoteException e) {
            e.printStackTrace();
            packet.addAttribute("type", "error");
            XmlItem error = ErrorCodes.createErrorItem(1003);
            // Both catch branches report error 1003 with the exception message appended to the
            // item's text after " : ".
            error.setValue(error.getValue() + " : " + e.getMessage());
            packet.addChild(error);

            if (timeoutListener != null)
                timeoutListener.onPacket(packet);
        } catch (Exception e) {
            e.printStackTrace();
            packet.addAttribute("type", "error");
            XmlItem error = ErrorCodes.createErrorItem(1003);
            error.setValue(error.getValue() + " : " + e.getMessage());
            packet.addChild(error);

            if (timeoutListener != null)
                timeoutListener.onPacket(packet);
        }
    }

    public static void setCatchExceptions(boolean enabled) {
        catchExceptions = enabled;
    }

    public static boolean getCatchExceptions() {
        return catchExceptions;
    }

    /**
     * Non-blocking; an empty queue returns null, which sends PacketProcessTask into its wait.
     */
    final PAPacket pollPacket() {
        return packetQueue.poll();
    }

    /**
     * Resends each uncancelled cached request through dispatchAsync with its own listener when the
     * service reports connected, and otherwise fails it with error 1007 via failPacket. Every
     * entry is removed from the cache either way.
     */
    final void sendLoginCache() {
        Logger.info(TAG, "onSendLoginCache ");
        // Iterates an array copy so entries can be removed from the list inside the loop.
        Object cachedLoginFilterListeners[] = cachedFilterListeners.toArray();
        for (Object obj : cachedLoginFilterListeners) {
            IMServiceAPI$PAPacketIDFilterListener timeoutFilter = (IMServiceAPI$PAPacketIDFilterListener) obj;
            if (timeoutFilter.cancelled == false) {
                if (isRemoteConnected())
                    dispatchAsync(timeoutFilter.packet, timeoutFilter);
                else
                    timeoutFilter.failPacket();
            }
            cachedFilterListeners.remove(timeoutFilter);
        }

    }

    /**
     * Uses request code 0 and null callback data.
     */
    public IMServiceAPI$PAPacketIDFilterListener sendAsync(PAPacket packet, PacketProcessorListener callback){
        return sendAsync(packet, callback, 0, null);
    }

    public IMServiceAPI$PAPacketIDFilterListener sendAsync(PAPacket packet, PacketProcessorListener callback, int requestCode,
                                              Object callbackData){
        // The returned listener lets the caller cancel; after cancel, a reply or timeout for this
        // packet is ignored.
        IMServiceAPI$PAPacketIDFilterListener timeoutFilter = new IMServiceAPI$PAPacketIDFilterListener(this, packet, callback, requestCode, callbackData);

        dispatchAsync(packet, timeoutFilter);

        return timeoutFilter;
    }

    public PAPacket sendSync(PAPacket packet) {
        return sendSync(packet, null);
    }

    /**
     * Wraps the matcher in a PacketFilterAdapter binder so the service can ask this process which
     * packet is the reply; whatever sendPacketWithCallback returns becomes the result.
     */
    public PAPacket sendSync(PAPacket packet, PacketMatcher filter) {
        if (packet == null) {
            // A null request is never sent; a placeholder carrying error 1001 is returned instead.
            packet = new PAPacket("PacketIsNull");
            packet.addAttribute("type", "error");
            packet.addChild(ErrorCodes.createErrorItem(1001));
        } else {
            Logger.debug(TAG, "发送同步：" + packet.getPacketID());
            if (remoteService == null) {
                Logger.warn(TAG, "连接已经断开，需要重新连接...");
                packet.addAttribute("type", "error");
                packet.addChild(ErrorCodes.createErrorItem(1002));
                return packet;
            }

            try {
                if (filter == null)
                    filter = new PacketIdMatcher(this, packet);

                PacketFilterAdapter filterAdapter = new PacketFilterAdapter(this, filter);
                packet = remoteService.sendPacketWithCallback(packet, filterAdapter);
            } catch (RemoteException e) {
                e.printStackTrace();
                packet.addAttribute("type", "error");
                XmlItem error = ErrorCodes.createErrorItem(1003);
                error.setValue(error.getValue() + " : " + e.getMessage());
                packet.addChild(error);
                return packet;
            } catch (Exception e) {
                e.printStackTrace();
                packet.addAttribute("type", "error");
                XmlItem error = ErrorCodes.createErrorItem(1003);
                error.setValue(error.getValue() + " : " + e.getMessage());
                packet.addChild(error);
                // Unlike the RemoteException branch, this one ends with a null result, so callers
                // of sendSync must handle null.
                packet = null;
            }
            Logger.debug(TAG, "接收同步：" + (packet != null ? packet.getPacketID() : null));
        }

        return packet;
    }

    public void startService(Context ctx) {
        Logger.info(TAG, "startService context=" + ctx);
        // Only starts IMRemoteService; remoteService stays null until bindRemoteService connects.
        ctx.startService(new Intent(ctx, IMRemoteService.class));
    }

    /**
     * 服务监听
     */
    public void addServiceListener(PAIMServiceListener listener) {
        serviceListeners.add(listener);
    }

    /**
     * 包监听
     */
    public void addPacketListener(PAPacketListener packetListener) {
        synchronized (packetListeners) {
            packetListeners.add(packetListener);
        }
    }

    /**
     * Does nothing before the service is bound.
     */
    public void setLoginAccount(String loginName) {
        try {
            if (remoteService != null)
                remoteService.setLoginName(loginName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes id and name to the remote login call; a RemoteException reaches the caller instead of
     * being caught.
     */
    public void sendRemoteCommand(String id, String name) throws RemoteException {
        remoteService.login(id, name);
    }

    /**
     * Keeps the flag locally and mirrors it to the service as its auto-reconnect setting, so a
     * successful login enables reconnect and false disables it.
     */
    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
        try {
            if (remoteService != null)
                remoteService.setAutoReconnect(loggedIn);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The intent targets IMRemoteService with the action name the service derives from this
     * Context.
     */
    public boolean bindRemoteService(Context ctx, IMServiceBindListener bindListener) {
        Logger.info(TAG, "bindService context=" + ctx);
        BindConnection c = new BindConnection(this, ctx, bindListener);
        String action = IMRemoteService.getActionName(ctx);
        Logger.info(TAG, "action=" + action);
        Intent intent = new Intent(ctx, IMRemoteService.class);
        intent.setAction(action);

        // The connection is remembered only when bindService returns true, because only then must
        // it be unbound later.
        boolean bound = ctx.bindService(intent, c, Context.BIND_AUTO_CREATE);
        if (bound) {
            connections.put(ctx, c);
        }
        Logger.info(TAG, "bindService flag:" + bound);
        return bound;
    }

    /**
     * Unbinding first removes this Context's connection before the system is asked to stop the
     * service.
     */
    public void stopRemoteService(Context ctx) {
        Logger.info(TAG, "stopService context=" + ctx);
        unbindRemoteService(ctx);
        ctx.stopService(new Intent(ctx, IMRemoteService.class));
    }

    public void removeServiceListener(PAIMServiceListener listener) {
        serviceListeners.remove(listener);
    }

    public void removePacketListener(PAPacketListener packetListener) {
        synchronized (packetListeners) {
            packetListeners.remove(packetListener);
        }
    }

    /**
     * No listener or timer is attached, so neither replies nor failures reach any caller.
     */
    public void sendNoReply(final PAPacket packet) {
        dispatchAsync(packet, null);
    }

    /**
     * False when unbound or when the remote call throws.
     */
    public boolean isRemoteConnected() {
        boolean connected = false;
        if (remoteService == null) {
            Logger.warn(TAG, "连接已经断开，需要重新连接...");
        } else {
            try {
                connected = remoteService.isConnected();
            } catch (RemoteException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return connected;
    }

    /**
     * Returns 0 when unbound or when the remote call fails.
     */
    public int getRemoteState() {
        int status = 0;
        if (remoteService == null) {
            Logger.warn(TAG, "连接已经断开，需要重新连接...");
        } else {
            try {
                status = remoteService.getStatus();
            } catch (RemoteException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return status;
    }

    public void unbindRemoteService(Context ctx) {
        Logger.info(TAG, "unbindService context=" + ctx);
        ServiceConnection c = connections.get(ctx);
        if (c != null) {
            ctx.unbindService(c);
            connections.remove(ctx);
        }
    }

    /**
     * Null packets are ignored. Otherwise the packet is queued for the process thread, which is
     * woken if it is waiting.
     */
    public void enqueuePacket(PAPacket packet) {
        if (packet != null) {
            // With catchExceptions false, a listener exception ends the run loop, so a dead thread
            // is replaced with one running the same processTask. The new Thread object also
            // becomes the wait and notify monitor.
            if (processThread == null || !processThread.isAlive()) {
                // restart processor thread
                processThread = new Thread(processTask, "PA ProcessPacketThread");
                processThread.start();
            }

            try {
                // put blocks while 500 packets are already waiting; an interrupt drops this
                // packet.
                packetQueue.put(packet);
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }

            // notify is sent only if the thread is WAITING; the thread polls again under this
            // lock before it waits, so a packet queued just before that is not left behind.
            synchronized (processThread) {
                if (processThread.getState() == Thread.State.WAITING)
                    processThread.notify();
            }
        }
    }

    public void logoutRemote() {
        if (remoteService == null) {
            Logger.warn(TAG, "连接已经断开，需要重新连接...");
        } else {
            try {
                remoteService.disconnect();
            } catch (RemoteException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on the process thread. Each listener whose accepts returns true gets onPacket, in
     * HashSet iteration order, which is unspecified.
     */
    public void dispatchPacket(PAPacket packet) {
        Object[] listenersCopy;
        synchronized (packetListeners) {
            // The snapshot is taken under the lock so onPacket can add or remove listeners without
            // a ConcurrentModificationException.
            listenersCopy = packetListeners.toArray();
        }
        for (Object packetListenerObj : listenersCopy) {

            if (catchExceptions) {
                try {
                    PAPacketListener packetListener = (PAPacketListener) packetListenerObj;
                    if (packetListener != null && packetListener.accepts(packet))
                        packetListener.onPacket(packet);
                } catch (Exception e) {
                    Logger.error(TAG, "" + e);
                }
            } else {
                PAPacketListener packetListener = (PAPacketListener) packetListenerObj;
                if (packetListener != null && packetListener.accepts(packet))
                    packetListener.onPacket(packet);
            }
        }

    }

    /**
     * Refreshes the cached flag from the service when bound; when unbound or on error it returns
     * the last value set locally.
     */
    public boolean isLoggedIn() {
        try {
            if (remoteService != null)
                loggedIn = remoteService.isLoggedIn();
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return loggedIn;
    }

    /**
     * When unbound, the null dereference throws a NullPointerException that the generic catch only
     * prints.
     */
    public void releaseRemote() {

        try {
            remoteService.reset();
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
