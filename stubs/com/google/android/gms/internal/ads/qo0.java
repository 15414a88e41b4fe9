// Stand-in for the ads library's precache owner, which keeps the last event reported to it.
package com.google.android.gms.internal.ads;

import java.util.Map;

final class qo0 {
    String event;
    Map<String, String> params;

    static void h(qo0 owner, String event, Map<String, String> params) {
        owner.event = event;
        owner.params = params;
    }
}
