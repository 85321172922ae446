/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, and onChanged passes each value to
 * that function. Equality and hashCode follow the wrapped function, so two observers around the
 * same function compare equal.
 */
package adapters;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import kotlin.Function;

final class LambdaObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    LambdaObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Matches equals, which compares delegates only, so equal observers share a hash.
        return this.getFunctionDelegate().hashCode();
    }
}
