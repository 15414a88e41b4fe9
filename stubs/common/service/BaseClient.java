// Stand-in for the library's base service client: what a concrete client such as the credentials
// client supplies to bind its service.
package common.service;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import api.ApiClient;

public abstract class BaseClient extends ClientManager {
    protected BaseClient(Context context, Looper looper, int serviceId, ClientSettings clientSettings, ApiClient.ConnectionListener connectionListener, ApiClient.FailureListener failureListener) {
        super(connectionListener, failureListener);
    }

    protected abstract Bundle getGetServiceRequestExtras();

    protected abstract String getServiceDescriptor();

    protected abstract String getStartServiceAction();

    public abstract int getMinApkVersion();

    protected abstract IInterface createServiceInterface(IBinder binder);
}
