/*
 * Builds a CleanerRegistry, registers a MlKitReferenceCleaner among its observers, and starts a
 * thread named MlKitCleaner running a CleanerRunnable over the registry's queue and observers.
 * Each create call starts a new thread.
 */
package di.factories;

import app.support3.CleanerRegistry;
import app.support3.MlKitReferenceCleaner;
import app.tasks.CleanerRunnable;

import di.component.ComponentFactory;
import di.container.ComponentContainer;

public final class CleanerRegistryFactory implements ComponentFactory {

    public static final CleanerRegistryFactory INSTANCE = new CleanerRegistryFactory();

    @Override
    public final Object create(ComponentContainer container) {
        CleanerRegistry cleanerRegistry = new CleanerRegistry();
        MlKitReferenceCleaner mlKitReferenceCleaner = new MlKitReferenceCleaner(
            cleanerRegistry, cleanerRegistry.queue, cleanerRegistry.observers);
        // Registered before the thread starts, so the observer is already in the list the runnable
        // receives.
        cleanerRegistry.observers.add(mlKitReferenceCleaner);
        CleanerRunnable cleaner = new CleanerRunnable(
            cleanerRegistry.queue, cleanerRegistry.observers, 3);
        Thread thread = new Thread(cleaner, "MlKitCleaner");

        // Daemon status lets the JVM exit without waiting for this thread.
        thread.setDaemon(true);
        thread.start();
        return cleanerRegistry;
    }
}
