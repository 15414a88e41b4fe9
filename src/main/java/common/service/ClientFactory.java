/*
 * Creates ClientApi instances backed by ClientApiImpl. Each call returns a new instance; the
 * default variant passes the shared DEFAULT_OPTIONS.
 */
package common.service;

import android.content.Context;

import impl.ClientApiImpl;

public class ClientFactory {
    public static ClientApi getDefaultClient(Context context) {
        return createClient(context, ApiOptions.DEFAULT_OPTIONS);
    }

    public static ClientApi createClient(Context context, ApiOptions apiOptions) {
        return new ClientApiImpl(context, apiOptions);
    }
}
