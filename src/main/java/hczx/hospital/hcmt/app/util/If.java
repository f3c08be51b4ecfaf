/*
 * Wraps a reference that may be null so a caller can pass a Consumer that runs only when the value
 * is present; for null nothing happens.
 */
package hczx.hospital.hcmt.app.util;

import android.support.annotation.NonNull;

import java.io.Serializable;

public class If<T> implements Serializable {

    private final T reference;

    If(T reference) {
        this.reference = reference;
    }

    public static <T> If<T> of(T reference) {
        return new If<T>(reference);
    }

    /**
     * Invoke the given {@link Consumer} with the value if present.
     */
    public void present(@NonNull Consumer<? super T> consumer) {
        if (reference != null) {
            consumer.accept(reference);
        }
    }

    public interface Consumer<T> {
        void accept(T item);
    }
}
