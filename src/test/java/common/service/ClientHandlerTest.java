/*
 * Robolectric tests of the message handler that drives the client manager's connection state.
 * Messages go straight to handleMessage with arg1 set to the client's current generation, unless a
 * test wants a stale one, so no looper run is needed. One shared event list records suspension
 * notices, failure results from the manager's second callback, and deliveries and releases of
 * registered listener holders. Tests compare state numbers against that list.
 */
package common.service;

import static org.junit.Assert.*;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import status.ConnectionStatus;

@RunWith(RobolectricTestRunner.class)
public class ClientHandlerTest {
    private final List<Object> events = new ArrayList<>();
    /**
     * The suspension callback reads the state at call time, so the event shows which state the
     * manager was in when it was suspended.
     */
    private final ClientManager client = new ClientManager(
            cause -> events.add("suspended " + cause + " in " + this.client.state), events::add);
    private final ClientHandler handler = new ClientHandler(client, Looper.getMainLooper());

    /** A registered holder that records deliveries and releases as "d" and "r". */
    private ListenerHolder holder() {
        ListenerHolder holder = new ListenerHolder(client, "target") {
            @Override
            protected void deliver(Object target) {
                events.add("d");
            }

            @Override
            protected void release() {
                events.add("r");
            }
        };
        // Registering in the manager's list lets the tests check that handling removes the holder
        // again.
        ClientManager.getListeners(client).add(holder);
        return holder;
    }

    private void send(int state, int what, int arg2, Object obj) {
        ClientManager.setState(client, state, null);
        // arg1 carries the current generation, so the message counts as current; arg2 and obj
        // carry the payload for that kind.
        handler.handleMessage(Message.obtain(handler, what, client.generation.get(), arg2, obj));
    }

    private ConnectionStatus failure() {
        // A failure must be the only event, and it must be the same object the manager keeps as
        // its result.
        assertEquals(1, events.size());
        assertSame(events.get(0), client.result);
        return client.result;
    }

    @Test
    public void staleOrNotReadyCallbacksAreReleasedUndelivered() {
        ClientManager.setState(client, 4, null);
        // Generation -1 is older than the client's.
        handler.handleMessage(Message.obtain(handler, 7, -1, 0, holder()));
        // A stale kind 4 is dropped without recording an error.
        handler.handleMessage(Message.obtain(handler, 4, -1, 7, null));
        // Kind 1 in state 2 is not ready either, so its holder is also released undelivered; that
        // leaves two releases and an empty list.
        send(2, 1, 0, holder());
        assertEquals(List.of("r", "r"), events);
        assertTrue(ClientManager.getListeners(client).isEmpty());
        assertNull(ClientManager.getLastError(client));
    }

    @Test
    public void kind2DeliveredOnlyWhileConnecting() {
        // The same kind releases its holder in state 1 and delivers it in state 2.
        send(1, 2, 0, holder());
        send(2, 2, 0, holder());
        assertEquals(List.of("r", "d"), events);
    }

    @Test
    public void firstErrorRetriesAndSecondFails() {
        // The first kind 4 error, code 7, moves state 2 to 3 and reports nothing. A second one,
        // code 9, arriving in state 3 fails with code 9.
        send(2, 4, 7, null);
        assertEquals(3, client.state);
        assertTrue(events.isEmpty());
        send(3, 4, 9, null);
        assertEquals(9, failure().getCode());
    }

    @Test
    public void kinds5And3ReportFailures() {
        send(4, 5, 0, null);
        // No error was recorded, so 8 stands in.
        assertEquals(8, failure().getCode());
        events.clear();
        PendingIntent pi = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        // Kind 3 carries its code in arg2 and a pending intent in obj, which becomes the failure's
        // resolution.
        send(4, 3, 6, pi);
        assertEquals(6, failure().getCode());
        assertSame(pi, client.result.getResolution());
    }

    @Test
    public void kind6SuspendsThenDisconnects() {
        // Kind 6 with cause 2 calls the suspension callback while the state is 5. It then leaves
        // the manager in state 1 with 2 kept as the remote error.
        send(4, 6, 2, null);
        assertEquals(List.of("suspended 2 in 5"), events);
        assertEquals(1, client.state);
        assertEquals(2, client.remoteError);
    }

    @Test
    public void holderDeliversOnceThenUnregisters() {
        ListenerHolder holder = holder();
        // Only one delivery is recorded and neither holder records a release, yet both leave the
        // listener list.
        holder.deliverCallback();
        holder.deliverCallback();
        ListenerHolder cleared = holder();
        cleared.clearTarget();
        cleared.deliverCallback();
        assertEquals(List.of("d"), events);
        assertTrue(ClientManager.getListeners(client).isEmpty());
    }
}
