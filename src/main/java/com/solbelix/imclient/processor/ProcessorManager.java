/*
 * Keeps one PacketProcessor instance per class and passes every packet from IMServiceAPI to each
 * of them: a processor first decides with handlePacket, and processPacket runs only when that
 * returns true. Instances are built by reflection from the class, given the shared Handler (and
 * optionally a Context), and stored in a map that registration, listener attachment and dispatch
 * all look up by class. The constructor registers the listener, so the first getInstance call
 * starts delivery. Each instance takes the handler that is current when it is created, so
 * setHandler should run before any processor exists.
 */
package com.solbelix.imclient.processor;

import android.content.Context;
import android.os.Handler;

import com.solbelix.imclient.IMServiceAPI;
import com.solbelix.imclient.PAPacketListener;
import com.solbelix.imservice.aidl.PAPacket;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Singleton that receives every packet from IMServiceAPI and fans it out to registered processors.
 */
public class ProcessorManager implements PAPacketListener {
    private static ProcessorManager instance = null;
    @SuppressWarnings("unused")
    protected static final String TAG = ProcessorManager.class.getSimpleName();
    /**
     * Default handler given to each processor as it is created; changing it later does not reach
     * processors already built.
     */
    private Handler handler;
    private ArrayList<Class<?>> connectedClasses = null;
    /**
     * Keyed by processor class, so each class has at most one instance; a missing key means never
     * registered, unregistered, or instantiation failed.
     */
    private HashMap<Class<?>, PacketProcessor> processors = null;

    /**
     * Registers itself with IMServiceAPI, so creating the instance starts packet delivery.
     */
    private ProcessorManager() {
        this.connectedClasses = new ArrayList();
        this.processors = new HashMap();
        IMServiceAPI.getInstance().addPacketListener(this);
    }

    /**
     * Lazy creation is unsynchronized; two threads calling this at once can build two instances,
     * each registered as a packet listener.
     */
    public static ProcessorManager getInstance() {
        if (instance == null) {
            instance = new ProcessorManager();
        }
        return instance;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public boolean accepts(PAPacket packet) {
        // Every packet is accepted, so each processor's handlePacket does all the filtering.
        return true;
    }

    @Override
    public void onPacket(PAPacket packet) {
        // Iterates a plain HashMap; registering or removing a processor from another thread during
        // delivery can throw ConcurrentModificationException.
        for (PacketProcessor p : this.processors.values()) {
            // With catching on, one processor's failure is logged and the rest still get the
            // packet; with it off, the exception ends delivery for all remaining processors.
            if (IMServiceAPI.getCatchExceptions()) {
                try {
                    if (p.handlePacket(packet)) {
                        p.processPacket(packet);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (p.handlePacket(packet)) {
                p.processPacket(packet);
            }
        }
    }

    /**
     * At most one instance per class; repeat calls keep the existing one. The handler is copied at
     * creation, so call setHandler first. A failed instantiation is only logged and nothing is
     * stored.
     */
    public void registerProcessor(Class<?> processor) {
        // An entry is added on every call, repeats included; only the map decides whether a new
        // instance is built. newInstance needs an accessible no-argument constructor, and a class
        // that is not a PacketProcessor throws an uncaught ClassCastException.
        this.connectedClasses.add(processor);
        if (this.processors.get(processor) == null) {
            try {
                PacketProcessor proc = (PacketProcessor) processor.newInstance();
                proc.setHandler(this.handler);
                this.processors.put(processor, proc);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Same as registerProcessor, but the context is set only when a new instance is created; an
     * existing instance keeps its old context.
     */
    public void registerProcessor(Class<?> processor, Context context) {
        this.connectedClasses.add(processor);
        if (this.processors.get(processor) == null) {
            try {
                PacketProcessor proc = (PacketProcessor) processor.newInstance();
                proc.setContext(context);
                proc.setHandler(this.handler);
                this.processors.put(processor, proc);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Dropping the instance means a later registration builds a fresh one; listeners added to the
     * removed instance stay on it, and it no longer gets packets.
     */
    public void unregisterProcessor(Class<?> processor) {
        this.processors.remove(processor);
        this.connectedClasses.add(processor);
    }

    /**
     * Creates the processor on demand, without a context, when none is registered, so listeners
     * can be attached before registration.
     */
    public void addListenerTo(Class<?> processor, PacketProcessorListener listener) {
        PacketProcessor p = this.processors.get(processor);
        if (p == null) {
            try {
                p = (PacketProcessor) processor.newInstance();
                p.setHandler(this.handler);
                this.processors.put(processor, p);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e2) {
                e2.printStackTrace();
            }
        }
        if (p != null) {
            p.addListener(listener);
        }
    }

    /**
     * Skips handlePacket and sends the packet straight to the processor's listeners; does nothing
     * if the class is not registered.
     */
    public void dispatchTo(Class<?> processor, PAPacket packet) {
        PacketProcessor p = this.processors.get(processor);
        if (p != null) {
            p.processPacket(packet);
        }
    }

    public Handler getHandler() {
        return this.handler;
    }

    /**
     * Returns null when the class has no stored instance.
     */
    public PacketProcessor getProcessor(Class<?> processor) {
        return this.processors.get(processor);
    }

    /**
     * Removing the last listener leaves the processor registered and still receiving packets.
     */
    public void removeListenerFrom(Class<?> processor, PacketProcessorListener listener) {
        PacketProcessor p = this.processors.get(processor);
        if (p != null) {
            p.removeListener(listener);
        }
    }
}
