/*
 * Holds the Service class given at construction.
 */
package unnamed;

import android.app.Service;

public class ServiceDescriptor {
    public final Class<? extends Service> serviceClass;

    public ServiceDescriptor(Class serviceClass, ServiceLocator serviceLocator) {
        this.serviceClass = serviceClass;
    }
}
