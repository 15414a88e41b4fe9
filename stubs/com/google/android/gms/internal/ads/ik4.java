// Stand-in for the ads library's supplier interface that l11 implements.
package com.google.android.gms.internal.ads;

public interface ik4 {
    Object b();
}
