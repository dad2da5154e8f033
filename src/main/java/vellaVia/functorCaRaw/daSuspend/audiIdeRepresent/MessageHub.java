/*
 * A single process-wide hub that lets any thread post an integer code and an object, which are
 * later delivered on the main thread to every added listener. post queues a Message on a
 * main-looper Handler that the constructor creates, and ListenerCallback reads the listener list
 * only when that message is handled.
 */
package vellaVia.functorCaRaw.daSuspend.audiIdeRepresent;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息通讯管理器
 */
public class MessageHub {
    private static final String logTag = "";
    public static MessageHub getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Stays null until the first addListener call, so messages handled before then reach no one.
     */
    List<MessageListener> listeners;

    public boolean removeListener(MessageListener listener) {
        if (listener != null && listeners != null) {
            return listeners.remove(listener);
        }
        return false;
    }

    /**
     * Duplicates are judged by equals, so adding the same listener a second time returns false.
     */
    public boolean addListener(MessageListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        if (null == listener) {
            Logger.error(logTag, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 74));
            return false;
        }
        if (listeners.contains(listener)) {
            return false;
        } else {
            return listeners.add(listener);
        }
    }

    /**
     * Delivery is asynchronous. A listener added after post but before the main thread handles the
     * message still receives it.
     */
    public void post(int what, Object obj) {
        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.what = what;
            msg.obj = obj;
            handler.sendMessage(msg);
        } else {
            Logger.debug(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 74, new byte[]{}));
        }
    }

    private Handler handler;

    MessageHub() {
        if (null == handler) {
            handler = new Handler(Looper.getMainLooper(), new ListenerCallback(this));
        }
    }
}
