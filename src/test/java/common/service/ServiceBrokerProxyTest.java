/*
 * Robolectric tests of the service broker proxy, run through a local stub that records the
 * transaction code, the binder and the int that follows in each call's data parcel. One callback,
 * whose binder the test owns, is reused across calls.
 */
package common.service;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import auth.credentials.InterfaceStub;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceBrokerProxyTest {
    private final List<Object> calls = new ArrayList<>();
    private final IBinder callbackBinder = new Binder();
    private final ClientCallback callback = () -> callbackBinder;

    /** The stub's own check enforces the interface token; it records code, binder and flag. */
    private ServiceBrokerProxy proxyTo(String descriptor) {
        return new ServiceBrokerProxy(new InterfaceStub(descriptor) {
            @Override
            protected boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
                calls.add(code);
                calls.add(data.readStrongBinder());
                calls.add(data.readInt());
                return true;
            }
        });
    }

    @Test
    public void registerCallbacksSendsBinderAndPresenceFlag() {
        // The descriptor matches the token the proxy writes, so the stub accepts both calls.
        ServiceBrokerProxy proxy = proxyTo("com.google.android.gms.common.internal.IGmsServiceBroker");
        proxy.registerCallbacks(callback, new ServiceRequest(68, null));
        proxy.registerCallbacks(null, null);
        // Both calls use transaction 46. The callback's binder goes with flag 1 when a request is
        // given, and a null binder with flag 0 when the request is null.
        assertEquals(Arrays.asList(46, callbackBinder, 1, 46, null, 0), calls);
    }

    @Test
    public void stubRejectsWrongToken() {
        // A stub with another descriptor throws SecurityException before handleTransaction runs,
        // so nothing is recorded.
        assertThrows(SecurityException.class, () -> proxyTo("other").registerCallbacks(callback, null));
        assertTrue(calls.isEmpty());
    }
}
