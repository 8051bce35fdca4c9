/*
 * Writes an SdkInfoData through an e85 context as three named fields. Only languageOption carries
 * data; isUsingLegacyApi and sdkVersion are always written as null.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class SdkInfoEncoder implements Consumer2 {
    public static final SdkInfoEncoder INSTANCE = new SdkInfoEncoder();
    public static final t23 sdkVersionDescriptor;
    public static final t23 languageOptionDescriptor;
    public static final t23 isUsingLegacyApiDescriptor;

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // A value of any other type throws ClassCastException.
        SdkInfoData sdkInfoData = (SdkInfoData) value;
        e85 objectEncoderContext = (e85) encoderContext;
        objectEncoderContext.c(languageOptionDescriptor, sdkInfoData.languageOption);
        objectEncoderContext.c(isUsingLegacyApiDescriptor, null);
        objectEncoderContext.c(sdkVersionDescriptor, null);
    }

    static {
        // Each descriptor pairs its field name with annotations built from an AnnotatedType
        // mapping; the three fields differ only in the ArgumentFactory argument 3, 4 or 5.
        HashMap hashMap = ReflectionUtils.mapOf(AnnotatedType.class, new ArgumentFactory(3));
        languageOptionDescriptor = new t23("languageOption", ReflectionUtils.toAnnotations(hashMap));
        HashMap hashMap2 = ReflectionUtils.mapOf(AnnotatedType.class, new ArgumentFactory(4));
        isUsingLegacyApiDescriptor = new t23("isUsingLegacyApi", ReflectionUtils.toAnnotations(hashMap2));
        HashMap hashMap3 = ReflectionUtils.mapOf(AnnotatedType.class, new ArgumentFactory(5));
        sdkVersionDescriptor = new t23("sdkVersion", ReflectionUtils.toAnnotations(hashMap3));
    }
}
