// Stand-in for the library's API client, for its connection and failure listeners.
package api;

import status.ConnectionStatus;

public interface ApiClient {
    interface ConnectionListener {
        void onSuspended(int cause);
    }

    interface FailureListener {
        void onConnectionFailed(ConnectionStatus status);
    }
}
