package common.service;

import android.app.PendingIntent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import status.ConnectionStatus;

/**
 * Processes client messages on the given looper. It first discards messages whose generation in
 * arg1 differs from the client's current one. Codes 3, 4 and 5 become connection-failure reports,
 * code 6 records a suspension, and codes 1, 2 and 7 carry a ListenerHolder in obj whose callback
 * is either delivered or released.
 */
final class ClientHandler extends Handler {

    final ClientManager client;

    public ClientHandler(ClientManager client, Looper looper) {
        super(looper);
        this.client = client;
    }

    /**
     * Releases the holder's resources and then unregisters it, which clears its target and removes
     * it from the client's listener set, so the callback never runs.
     */
    private static final void dropCallback(Message message) {
        ListenerHolder listenerHolder = (ListenerHolder) message.obj;
        listenerHolder.release();
        listenerHolder.unregister();
    }

    private static final boolean isCallbackMessage(Message message) {
        int what = message.what;
        return what == 2 || what == 1 || what == 7;
    }

    @Override
    public final void handleMessage(Message message) {
        // A mismatch marks a message from an earlier connection attempt. Callback messages still
        // get dropped properly so their holders do not stay registered.
        if (this.client.generation.get() != message.arg1) {
            if (isCallbackMessage(message)) {
                dropCallback(message);
                return;
            }
            return;
        }
        int what = message.what;
        // When the client is not ready, codes 1, 5 and 7 are dropped here; code 4 is dropped too
        // unless the client is resolving.
        if ((what == 1 || what == 7 || ((what == 4 && !this.client.isResolving()) || what == 5)) && !this.client.isReady()) {
            dropCallback(message);
            return;
        }
        if (what == 4) {
            ClientManager.setLastError(this.client, new ConnectionStatus(message.arg2));
            // With an error pending and no retry under way, the state moves to 3 instead of
            // reporting. Otherwise the failure is reported to both the listener and reportResult.
            if (ClientManager.hasPendingError(this.client) && !ClientManager.isRetrying(this.client)) {
                ClientManager.setState(this.client, 3, null);
                return;
            } else {
                // Uses a ConnectionStatus built with 8 when no error has been recorded.
                ConnectionStatus error = ClientManager.getLastError(this.client) != null ? ClientManager.getLastError(this.client) : new ConnectionStatus(8);
                this.client.connectionFailedListener.onConnectionFailed(error);
                this.client.reportResult(error);
                return;
            }
        }
        if (what == 5) {
            ConnectionStatus error = ClientManager.getLastError(this.client) != null ? ClientManager.getLastError(this.client) : new ConnectionStatus(8);
            this.client.connectionFailedListener.onConnectionFailed(error);
            this.client.reportResult(error);
            return;
        }
        if (what == 3) {
            Object obj = message.obj;
            // obj becomes the status's PendingIntent only when it is one; anything else gives
            // null.
            ConnectionStatus error = new ConnectionStatus(message.arg2, obj instanceof PendingIntent ? (PendingIntent) obj : null);
            this.client.connectionFailedListener.onConnectionFailed(error);
            this.client.reportResult(error);
            return;
        }
        if (what == 6) {
            // Order matters: state 5 is set first, then the service (if any) and the client
            // receive the cause from arg2, and then the state is set again with the flag.
            ClientManager.setState(this.client, 5, null);
            if (ClientManager.getService(this.client) != null) {
                ClientManager.getService(this.client).onSuspended(message.arg2);
            }
            this.client.onRemoteError(message.arg2);
            ClientManager.setStateWithFlag(this.client, 5, 1, null);
            return;
        }
        // Code 2 is delivered only while the client is connecting; otherwise it falls through to
        // dropCallback below. Codes 1 and 7 are delivered, and any code not handled above is
        // logged as unexpected.
        if (what != 2 || this.client.isConnecting()) {
            if (isCallbackMessage(message)) {
                ((ListenerHolder) message.obj).deliverCallback();
                return;
            }
            Log.wtf("GmsClient", "Don't know how to handle message: " + what, new Exception());
            return;
        }
        dropCallback(message);
    }
}
