// Stand-in for the library's service broker interface, where clients register for a service.
package common.service;

import android.os.IInterface;

public interface ServiceBroker extends IInterface {
    void registerCallbacks(ClientCallback clientCallback, ServiceRequest serviceRequest);
}
