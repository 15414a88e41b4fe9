// Stand-in for the library's credentials service proxy: calls go over the binder under the
// ICredentialsService descriptor.
package auth.credentials;

import android.os.IBinder;

public class CredentialsService extends InterfaceProxy {
    CredentialsService(IBinder binder) {
        super(binder, "com.google.android.gms.auth.api.credentials.internal.ICredentialsService");
    }
}
