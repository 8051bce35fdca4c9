/*
 * Abstract stream source whose subclasses supply a BufferSource and a size. openStream reads
 * through getSource, close quietly closes it, and metadata defaults to null.
 */
package unnamed;

import java.io.Closeable;
import java.io.InputStream;

/**
 * 流数据源的基类：强制所有实现都必须支持「大小查询」，可选支持「元数据获取」
 *
 */
public abstract class SizedStreamSource implements Closeable {
    public static final DataSource2 sharedBuffer;

    @Override
    public void close() {
        StreamUtils.closeQuietly(this.getSource());
    }

    public final InputStream openStream() {
        return this.getSource().inputStream();
    }

    public abstract long size();

    public SourceMetadata getMetadata() {
        return null;
    }

    public abstract BufferSource getSource();

    static {
        ConstantData constantData = ConstantData.DEFAULT;
        BufferHolder buffer = new BufferHolder();
        buffer.write(constantData);
        // The size passed in is the length of the constant data written into the holder.
        long size = (long)constantData.data.length;
        sharedBuffer = new DataSource2(size, buffer);
    }
}
