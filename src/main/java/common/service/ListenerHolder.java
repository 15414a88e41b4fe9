package common.service;

import android.util.Log;

/**
 * One-shot wrapper around a callback target kept in the client's listener collection.
 * deliverCallback passes the target to deliver, marks the wrapper delivered and unregisters it.
 * Once unregister has cleared the target, a later delivery skips deliver.
 */
public abstract class ListenerHolder {
    final ClientManager client;
    private Object callbackTarget;
    private boolean delivered;

    public ListenerHolder(ClientManager client, Object callbackTarget) {
        this.client = client;
        this.callbackTarget = callbackTarget;
        this.delivered = false;
    }

    protected abstract void deliver(Object target);

    protected abstract void release();

    public final void deliverCallback() {
        Object object;
        // The target is read under the lock, but deliver runs outside it. A concurrent clearTarget
        // then either lands before the read, giving null and no delivery, or does not stop the
        // current one.
        synchronized (this) {
            object = this.callbackTarget;
            if (this.delivered) {
                // Reuse is only logged; delivery still goes ahead.
                Log.w("GmsClient", "Callback proxy " + this.toString() + " being reused. This is not safe.");
            }
        }
        if (object != null) {
            try {
                deliver(object);
            } catch (RuntimeException runtimeException) {
                throw runtimeException;
            }
        }
        synchronized (this) {
            delivered = true;
        }
        unregister();
    }

    public final void clearTarget() {
        synchronized (this) {
            this.callbackTarget = null;
        }
    }

    public final void unregister() {
        clearTarget();
        // Locks the listener collection itself so that removal is serialized with other code using
        // the same lock.
        synchronized (ClientManager.getListeners(client)) {
            ClientManager.getListeners(client).remove(this);
        }
    }
}
