package adapters;

import G6.l_2;

import H6.n_2;
import H6.t_2;

import androidx.lifecycle.G_2;

import t6.c_2;

/**
 * Equality and hash depend only on the wrapped function, so two wrappers around the same function
 * are equal.
 */
final class LambdaObserver implements G_2, n_2 {
    private final l_2 function;

    LambdaObserver(l_2 function) {
        t_2.g(function, "function");
        this.function = function;
    }

    @Override
    public final c_2 a() {
        return this.function;
    }

    @Override
    public final void b(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        if ((other instanceof G_2) && (other instanceof n_2)) {
            return t_2.b(this.a(), ((n_2) other).a());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.a().hashCode();
    }
}
