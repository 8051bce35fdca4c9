/*
 * Provider that names ProxyService as both the service class and the implementation class. create
 * builds a new ProxyImplementation for every context passed to it.
 */
package unnamed;

import java.util.logging.Logger;

public final class ProxyFactory implements ProxyProvider {
    public static final Logger LOGGER = Logger.getLogger(ProxyFactory.class.getName());
    public static final ProxyFactory INSTANCE = new ProxyFactory();

    @Override
    public final Class getServiceClass() {
        return ProxyService.class;
    }

    @Override
    public final Class getImplClass() {
        return ProxyService.class;
    }

    @Override
    public final Object create(ProxyContext proxyContext) {
        return new ProxyImplementation(proxyContext);
    }
}
