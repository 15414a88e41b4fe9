package common.service;

import com.google.android.gms.tasks.Task;

/**
 * Public client surface; completion is reported through the returned Task.
 */
public interface ClientApi {
    Task<Void> resolve(ResolveRequest resolveRequest);
}
