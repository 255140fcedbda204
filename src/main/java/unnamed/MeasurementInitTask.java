/*
 * Runs the manager's one-time setup on its worker thread. It builds and initializes the store,
 * scheduler, validator and processor in that order, attaching each one to the manager, and then
 * adds the network. After that it marks the manager initialized, prepares the database, records
 * the first-run timestamp if none is stored, and resumes work.
 */
package unnamed;

public final class MeasurementInitTask implements Runnable {

    public final MeasurementManager manager;

    public final MeasurementConfig config;

    public MeasurementInitTask(MeasurementManager manager, MeasurementConfig config) {
        this.manager = manager;
        this.config = config;
    }

    @Override
    public final void run() {
        MeasurementManager manager = this.manager;
        // Checks that the task is on the worker thread before any component is created.
        manager.host.worker().checkOnWorkerThread();
        MeasurementStore store = new MeasurementStore(manager);
        store.initialize();
        manager.store = store;
        // The host options receive the manager's settings once the store exists and before the
        // upload components are built.
        manager.host.options.settings = manager.settings;
        UploadScheduler scheduler = new UploadScheduler(manager);
        scheduler.initialize();
        manager.scheduler = scheduler;
        UploadValidator validator = new UploadValidator(manager);
        validator.initialize();
        manager.validator = validator;
        UploadProcessor processor = new UploadProcessor(manager);
        processor.initialize();
        manager.processor = processor;
        manager.network = new UploadNetwork(manager);
        // A difference between the two counts is only logged; setup goes on and initialized is
        // still set to true.
        if (manager.componentCount != manager.initializedCount) {
            manager.host.logger().error.log("Not all upload components initialized", Integer.valueOf(manager.componentCount), Integer.valueOf(manager.initializedCount));
        }
        manager.initialized = true;
        MeasurementManager manager1 = this.manager;
        manager1.host.worker().checkOnWorkerThread();
        manager1.database().prepare();
        // Zero means no timestamp has been stored yet, so the time is written only once; later
        // runs read a nonzero value and keep it.
        if (manager1.host.preferences().firstTimestamp.get() == 0L) {
            LongPreference firstTimestamp = manager1.host.preferences().firstTimestamp;
            firstTimestamp.set(System.currentTimeMillis());
        }
        // Called last, after all components and the database are ready.
        manager1.resumeWork();
    }
}
