package common.service;

import tasks.AsyncResult;

/**
 * Public client surface; completion is reported through the returned AsyncResult.
 */
public interface ClientApi {
    AsyncResult<Void> resolve(ResolveRequest resolveRequest);
}
