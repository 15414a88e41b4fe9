// Stand-in for the library's connection result: a status code and, when the user can fix it, the
// PendingIntent that does so.
package status;

import android.app.PendingIntent;

public final class ConnectionStatus {
    private final int code;
    private final PendingIntent resolution;

    public ConnectionStatus(int code) {
        this(code, null);
    }

    public ConnectionStatus(int code, PendingIntent resolution) {
        this.code = code;
        this.resolution = resolution;
    }

    public int getCode() {
        return code;
    }

    public PendingIntent getResolution() {
        return resolution;
    }
}
