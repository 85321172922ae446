package adapters;

import H6.K_2;
import H6.v_2;

import app.core.TinyDB;

public final class SettingsLazyInitializer extends v_2
    implements G6.a_2 {
    final Q8.a_2 component;
    final Z8.a_2 qualifier;
    final G6.a_2 parameters;

    public SettingsLazyInitializer(Q8.a_2 component, Z8.a_2 qualifier, G6.a_2 parameters) {
        super(0);
        this.component = component;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    // Resolves the settings store from the component's container
    @Override
    public Object a() {
        // Looks up TinyDB by its class with this qualifier and these parameters. CategoriesAdapter
        // passes null for both.
        return this.component.x().d().b().b(K_2.b(TinyDB.class), this.qualifier, this.parameters);
    }
}
