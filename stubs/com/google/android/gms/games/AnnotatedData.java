// Stand-in for Play Games' AnnotatedData (com.google.android.gms.games): the data a load returns.
package com.google.android.gms.games;

public final class AnnotatedData<T> {
    private final T data;

    AnnotatedData(T data) {
        this.data = data;
    }

    public T get() {
        return data;
    }
}
