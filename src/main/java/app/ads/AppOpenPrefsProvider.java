/*
 * Does the same TinyDB lookup in Koin's root scope as AppOpenPrefsLazy, but as the initializer of
 * AppOpenAdManager's static prefsLazy. There the owner is the manager singleton and the qualifier
 * and parameters are null.
 */
package app.ads;

import app.core.TinyDB;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.Qualifier;

public final class AppOpenPrefsProvider extends Lambda implements Function0 {
    final KoinComponent owner;
    final Qualifier qualifier;
    final Function0 parameters;


    public AppOpenPrefsProvider(KoinComponent owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        return owner.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(TinyDB.class), qualifier, parameters);
    }
}
