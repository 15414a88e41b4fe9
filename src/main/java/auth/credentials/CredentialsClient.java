/*
 * Sets up a BaseClient connection to the credentials service. The constructor substitutes default
 * options when it receives none, gives them a fresh id from IdGenerator and keeps the rebuilt
 * copy. The overrides supply the request extras taken from those options, the service descriptor,
 * the start action and the minimum APK version. They also wrap the returned binder in a
 * CredentialsService interface.
 */
package auth.credentials;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import api.ApiClient;
import authoptions.AuthOptions;
import common.service.BaseClient;
import common.service.ClientSettings;

public final class CredentialsClient extends BaseClient {
    private final AuthOptions.CredentialsOptions options;

    public CredentialsClient(Context context, Looper looper, ClientSettings clientSettings, AuthOptions.CredentialsOptions credentialsOptions, ApiClient.ConnectionListener connectionListener, ApiClient.FailureListener failureListener) {
        super(context, looper, 68, clientSettings, connectionListener, failureListener);
        // A null argument falls back to DEFAULT. The options are then copied through a builder so
        // the new id goes on this client's own copy.
        credentialsOptions = credentialsOptions == null ? AuthOptions.CredentialsOptions.DEFAULT : credentialsOptions;
        AuthOptions.CredentialsOptions.Builder builder = new AuthOptions.CredentialsOptions.Builder(credentialsOptions);
        builder.setId(IdGenerator.newId());
        this.options = new AuthOptions.CredentialsOptions(builder);
    }

    @Override // common.service.BaseClient
    protected final Bundle getGetServiceRequestExtras() {
        return this.options.toBundle();
    }

    @Override // common.service.BaseClient
    protected final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.credentials.internal.ICredentialsService";
    }

    @Override // common.service.BaseClient
    protected final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.credentials.service.START";
    }

    @Override // common.service.BaseClient
    public final int getMinApkVersion() {
        return 12800000;
    }

    @Override // common.service.BaseClient
    protected final IInterface createServiceInterface(IBinder binder) {
        CredentialsService credentialsService;
        // A null binder yields null. An object in the same process is returned directly from
        // queryLocalInterface, and only a remote binder gets wrapped in a new CredentialsService
        // proxy.
        if (binder == null) {
            credentialsService = null;
        } else {
            IInterface local = binder.queryLocalInterface("com.google.android.gms.auth.api.credentials.internal.ICredentialsService");
            if (local instanceof CredentialsService) {
                credentialsService = (CredentialsService) local;
            } else {
                credentialsService = new CredentialsService(binder);
            }
        }
        return credentialsService;
    }
}
