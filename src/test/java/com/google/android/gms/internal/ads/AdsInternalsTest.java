/*
 * Robolectric tests that pin down behavior of classes in this package. One binder proxy call is
 * checked through a stub that records the transaction it receives. A singleton accessor and a
 * runnable are checked by the values they return or leave on their owner.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import auth.credentials.InterfaceStub;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsInternalsTest {
    @Test
    public void d3SendsRetrieverBinderAsCode1() throws Exception {
        List<Object> calls = new ArrayList<>();
        // The stub enforces the interface token before recording.
        o00 proxy = new o00(new InterfaceStub("com.google.android.gms.ads.internal.flags.IFlagRetrieverSupplierProxy") {
            @Override
            protected boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
                calls.add(code);
                calls.add(data.readStrongBinder());
                return true;
            }
        });
        IBinder retriever = new Binder();
        // The lambda supplies the binder; the stub records transaction code 1 and reads that
        // binder back from the data parcel.
        proxy.D3(() -> retriever);
        assertEquals(List.of(1, retriever), calls);
    }

    @Test
    public void l11KeyAndPrecacheReport() {
        // The same instance comes back on both calls.
        assertSame(l11.a(), l11.a());
        assertEquals("app_open_ad", l11.a().b());
        qo0 owner = new qo0();
        // Run synchronously, it sets the owner's event name and parameter map; the duration 42
        // arrives as the string "42".
        new oo0(owner, "src", "cached", 42).run();
        assertEquals("onPrecacheEvent", owner.event);
        assertEquals(Map.of("event", "precacheComplete", "src", "src", "cachedSrc", "cached", "totalDuration", "42"), owner.params);
    }
}
