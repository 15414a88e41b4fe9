/*
 * Runnable that carries one finished precache (source, cached source, total duration) to its
 * owner; run packs these into a string map tagged precacheComplete and hands it to qo0.h as an
 * onPrecacheEvent.
 */
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

final class oo0 implements Runnable {
    final String g;
    final String h;
    final long i;
    final qo0 j;

    oo0(qo0 owner, String src, String cachedSrc, long totalDuration) {
        this.g = src;
        this.h = cachedSrc;
        this.i = totalDuration;
        this.j = owner;
    }

    @Override
    public final void run() {
        Map hashMap = new HashMap<>();
        hashMap.put("event", "precacheComplete");
        hashMap.put("src", this.g);
        hashMap.put("cachedSrc", this.h);
        // The duration is turned into text so every value in the map is a String.
        hashMap.put("totalDuration", Long.toString(this.i));
        qo0.h(this.j, "onPrecacheEvent", hashMap);
    }
}
