/*
 * Robolectric tests of the credentials client: the id it puts into its service-request extras, and
 * how it turns a binder into a service interface. The helper builds a client on the main looper
 * with only the application context and the options filled in.
 */
package auth.credentials;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Looper;
import authoptions.AuthOptions.CredentialsOptions;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CredentialsClientTest {
    private CredentialsClient client(CredentialsOptions options) {
        return new CredentialsClient(RuntimeEnvironment.getApplication(), Looper.getMainLooper(), null, options, null, null);
    }

    private String id(CredentialsClient client) {
        return client.getGetServiceRequestExtras().getString("id");
    }

    @Test
    public void eachClientGetsANewIdOnACopy() {
        // Options carrying the id "mine", built from a builder seeded with the defaults.
        CredentialsOptions mine = new CredentialsOptions(new CredentialsOptions.Builder(CredentialsOptions.DEFAULT).setId("mine"));
        String first = id(client(mine));
        assertNotNull(first);
        // Two clients from the same options get different ids, and a client with null options gets
        // one as well. So the id in the extras comes from the client, not from the options.
        assertNotEquals(first, id(client(mine)));
        assertNotEquals(first, id(client(null)));
        // The options still hold "mine" and the defaults still have no id, so the client writes
        // its id on a copy.
        assertEquals("mine", mine.toBundle().getString("id"));
        assertNull(CredentialsOptions.DEFAULT.toBundle().getString("id"));
    }

    @Test
    public void localServiceReturnedProxyOtherwise() {
        CredentialsClient client = client(null);
        Binder local = new Binder();
        CredentialsService service = new CredentialsService(local);
        // Once the binder answers queryLocalInterface for the client's descriptor, the client
        // returns that same local object.
        local.attachInterface(service, client.getServiceDescriptor());
        assertSame(service, client.createServiceInterface(local));
        Binder remote = new Binder();
        // A binder with no local interface is wrapped in a new proxy around it; a null binder
        // yields null.
        CredentialsService proxy = (CredentialsService) client.createServiceInterface(remote);
        assertNotSame(service, proxy);
        assertSame(remote, proxy.asBinder());
        assertNull(client.createServiceInterface(null));
    }
}
