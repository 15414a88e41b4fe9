/*
 * Robolectric tests of the API options value type and of the default client the factory builds.
 */
package common.service;

import static org.junit.Assert.*;

import com.google.android.gms.tasks.Task;
import impl.ClientApiImpl;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiOptionsTest {
    @Test
    public void bundleAndEqualityFollowTheApiName() {
        // The api name goes into the bundle under "api" and decides equality and hash code. The
        // default options give an empty bundle and equal a freshly built instance.
        ApiOptions named = new ApiOptions("games", null);
        assertTrue(ApiOptions.DEFAULT_OPTIONS.toBundle().isEmpty());
        assertEquals("games", named.toBundle().getString("api"));
        assertEquals(ApiOptions.DEFAULT_OPTIONS, ApiOptions.builder().build());
        assertEquals(named, new ApiOptions("games", null));
        assertEquals(named.hashCode(), new ApiOptions("games", null).hashCode());
        assertNotEquals(named, ApiOptions.DEFAULT_OPTIONS);
    }

    @Test
    public void factoryClientResolvesRequest() {
        // The factory's default client is cast to an implementation that records resolve requests;
        // resolving succeeds at once and logs the request.
        ClientApiImpl client = (ClientApiImpl) ClientFactory.getDefaultClient(RuntimeEnvironment.getApplication());
        ResolveRequest request = new ResolveRequest(1, List.of(new ListItem(2)));
        Task<Void> task = client.resolve(request);
        assertTrue(task.isSuccessful());
        assertEquals(List.of(request), client.getRequests());
    }
}
