// Stand-in for the library's client implementation: with no service to reach, it keeps each
// request as the service would take it and completes at once.
package impl;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

import common.service.ApiOptions;
import common.service.ClientApi;
import common.service.ResolveRequest;

public final class ClientApiImpl implements ClientApi {
    private final List<ResolveRequest> requests = new ArrayList<>();

    // The context and options would bind the absent service; nothing here reads them.
    public ClientApiImpl(Context context, ApiOptions apiOptions) {
    }

    @Override
    public Task<Void> resolve(ResolveRequest resolveRequest) {
        requests.add(resolveRequest);
        return Task.forResult(null);
    }

    public List<ResolveRequest> getRequests() {
        return requests;
    }
}
