// Written from its caller (qc/ServiceModule, whose first commit called an R8-merged helper m_2.p and read the module's
// _createdAtStart / eagerInstances): the steps of Koin's inline `single`. Those Koin members are @PublishedApi internal,
// so Kotlin outside Koin can't call them; from Java they are plain public methods.
package qc;

import java.util.Set;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.module.ModuleKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

/**
 * Lets Java module code carry out Koin's single registration step by step. save wraps the
 * definition, maps it under its key and returns the factory, but does not mark it for start-up
 * creation. A caller that wants start-up creation checks createdAtStart and adds the returned
 * factory to the eagerInstances set itself.
 */
public final class SingleDefinitions {
    private SingleDefinitions() {}

    /** The qualifier of Koin's root scope ("_root_"). */
    public static final Qualifier rootScopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();

    /** Wraps the definition in a single-instance factory and saves it in the module under the key; without
     *  allowOverride a second definition under the same key in this module fails. */
    public static <T> SingleInstanceFactory<T> save(BeanDefinition<T> definition, Module module, String key, boolean allowOverride) {
        SingleInstanceFactory<T> factory = new SingleInstanceFactory<>(definition);
        // The duplicate check covers only this module's own mappings; a clash with another module
        // is not detected here.
        if (!allowOverride && module.getMappings().containsKey(key)) {
            // overrideError throws, so for a duplicate key the mapping below is skipped.
            ModuleKt.overrideError(factory, key);
        }
        module.saveMapping(key, factory);
        return factory;
    }

    /** Whether the module was declared with createdAtStart = true. */
    public static boolean createdAtStart(Module module) {
        return module.get_createdAtStart();
    }

    /** The singles that Koin creates as soon as the module is loaded. */
    public static Set<SingleInstanceFactory<?>> eagerInstances(Module module) {
        return module.getEagerInstances();
    }
}
