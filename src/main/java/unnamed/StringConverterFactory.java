/*
 * Supplies string converters for String request and response bodies, returning null for every
 * other type.
 */
package unnamed;

import com.huawei.hms.network.restclient.Converter;
import com.huawei.hms.network.restclient.RestClient;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class StringConverterFactory extends Converter.Factory {
    @Override
    public final Converter requestBodyConverter(Type type, Annotation[] annotationArr, Annotation[] annotationArr2,
                                                RestClient retrofit) {
        if (String.class.equals(type)) {
            // Request bodies get StringConverter mode 1, while response bodies below get mode 0.
            return new StringConverter((byte) 1);
        }
        return null;
    }

    @Override
    public final Converter responseBodyConverter(Type type, Annotation[] annotationArr,
                                                 RestClient retrofit) {
        if (String.class.equals(type)) {
            return new StringConverter((byte) 0);
        }
        return null;
    }
}
