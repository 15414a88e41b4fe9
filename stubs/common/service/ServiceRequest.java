// Stand-in for the library's service request: what a client sends the service broker.
package common.service;

import android.os.Bundle;

public final class ServiceRequest {
    final int serviceId;
    final Bundle extras;

    public ServiceRequest(int serviceId, Bundle extras) {
        this.serviceId = serviceId;
        this.extras = extras;
    }
}
