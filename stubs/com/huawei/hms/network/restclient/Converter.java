/* Stand-in for Huawei Network Kit's RestClient Converter: turns a body into a value or back; a Factory picks converters by type. */
package com.huawei.hms.network.restclient;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface Converter<F, T> {
    T convert(F value) throws IOException;

    abstract class Factory {
        public Converter requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, RestClient restClient) {
            return null;
        }

        public Converter responseBodyConverter(Type type, Annotation[] annotations, RestClient restClient) {
            return null;
        }
    }
}
