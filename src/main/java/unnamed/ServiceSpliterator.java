/*
 * Streams service providers from a ServiceLoader one at a time, logging and skipping providers
 * that fail to load. The size is reported as unknown through Long.MAX_VALUE.
 */
package unnamed;

import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;
import java.util.Spliterators;
import java.util.function.Consumer;

public final class ServiceSpliterator extends Spliterators.AbstractSpliterator {
    public final ServiceLogger logger;
    public final Iterator providers;
    public final String serviceName;

    public ServiceSpliterator(Class cls, ServiceLoader serviceLoader, ServiceLogger logger) {
        super(Long.MAX_VALUE, 1296);
        this.serviceName = cls.getName();
        this.providers = serviceLoader.iterator();
        this.logger = logger;
    }

    @Override
    public final boolean tryAdvance(Consumer consumer) {
        String name = this.serviceName;
        ServiceLogger logger = this.logger;
        // Each call tries at most eight times. A load error is logged and retried, and any other
        // exception is logged and rethrown. An exhausted iterator is asked again until the
        // attempts run out, and then false is returned.
        int attempts = 8;
        while (true) {
            int remaining = attempts - 1;
            if (attempts <= 0) {
                return false;
            }
            try {
                Iterator it = this.providers;
                if (it.hasNext()) {
                    consumer.accept(it.next());
                    return true;
                }
            } catch (ServiceConfigurationError | LinkageError e) {
                logger.warn("Unable to load implementation for service {}", name, e);
            } catch (Exception e) {
                logger.warn("Unexpected exception  while loading implementation for service {}", name, e);
                throw e;
            }
            attempts = remaining;
        }
    }
}
