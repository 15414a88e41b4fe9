// Stand-in for the library's base client state: the connection state, service and listeners that
// the client's message handler and listener holders read and change.
package common.service;

import android.os.IInterface;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import api.ApiClient;
import status.ConnectionStatus;

public class ClientManager {
    // States: 1 disconnected, 2 connecting, 3 retrying after an error, 4 connected, 5 suspended.
    /** Messages carry the generation they were posted under; a newer one makes them stale. */
    final AtomicInteger generation = new AtomicInteger();
    final ApiClient.FailureListener connectionFailedListener;
    private final ApiClient.ConnectionListener connectionListener;
    private final ArrayList<ListenerHolder> listeners = new ArrayList<>();
    int state = 1;
    IInterface service;
    private ConnectionStatus lastError;
    ConnectionStatus result;
    int remoteError;

    ClientManager(ApiClient.ConnectionListener connectionListener, ApiClient.FailureListener failureListener) {
        this.connectionListener = connectionListener;
        this.connectionFailedListener = failureListener;
    }

    static void setState(ClientManager client, int state, IInterface service) {
        synchronized (client) {
            client.state = state;
            client.service = service;
        }
    }

    /** Sets the state only when it is still the expected one, so a newer change is kept. */
    static boolean setStateWithFlag(ClientManager client, int expected, int state, IInterface service) {
        synchronized (client) {
            if (client.state != expected) {
                return false;
            }
            setState(client, state, service);
            return true;
        }
    }

    static void setLastError(ClientManager client, ConnectionStatus status) {
        client.lastError = status;
    }

    static ConnectionStatus getLastError(ClientManager client) {
        return client.lastError;
    }

    static boolean hasPendingError(ClientManager client) {
        return client.lastError != null;
    }

    static boolean isRetrying(ClientManager client) {
        synchronized (client) {
            return client.state == 3;
        }
    }

    static ApiClient.ConnectionListener getService(ClientManager client) {
        return client.connectionListener;
    }

    static ArrayList<ListenerHolder> getListeners(ClientManager client) {
        return client.listeners;
    }

    synchronized boolean isReady() {
        return state == 4;
    }

    synchronized boolean isConnecting() {
        return state == 2 || state == 3;
    }

    boolean isResolving() {
        return isConnecting();
    }

    void reportResult(ConnectionStatus status) {
        this.result = status;
    }

    void onRemoteError(int cause) {
        this.remoteError = cause;
    }
}
