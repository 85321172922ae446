/*
 * Supplies the value for a Kotlin Lazy: invoke asks the component's Koin root scope for a TinyDB,
 * passing the stored qualifier and parameters, both null where CategoriesAdapter creates it.
 */
package adapters;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import app.core.TinyDB;

public final class SettingsLazyInitializer extends Lambda<Object>
    implements kotlin.jvm.functions.Function0<Object> {
    final org.koin.core.component.KoinComponent component;
    final org.koin.core.qualifier.Qualifier qualifier;
    final kotlin.jvm.functions.Function0 parameters;

    public SettingsLazyInitializer(org.koin.core.component.KoinComponent component, org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0 parameters) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.component = component;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    // Resolves the settings store from the component's container
    @Override
    public Object invoke() {
        return this.component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(TinyDB.class), this.qualifier, this.parameters);
    }
}
