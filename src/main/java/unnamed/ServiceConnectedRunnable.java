/*
 * Runnable that passes the host's presenter and the stored component name to
 * Presenter.handleComponent; the presenter is read when the runnable runs, not when it is built.
 */
package unnamed;

import android.content.ComponentName;

public final class ServiceConnectedRunnable implements Runnable {

    public final PresenterHost host;

    public final ComponentName componentName;

    public ServiceConnectedRunnable(PresenterHost presenterHost, ComponentName componentName) {
        this.host = presenterHost;
        this.componentName = componentName;
    }

    @Override
    public final void run() {
        Presenter.handleComponent(this.host.presenter, this.componentName);
    }
}
