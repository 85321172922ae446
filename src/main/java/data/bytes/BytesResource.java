/*
 * Wraps a non-null byte array as a Glide resource, reporting its length in bytes as the size.
 * Recycle does nothing, and get returns the stored array itself.
 */
package data.bytes;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

public class BytesResource implements Resource<byte[]> {
    private final byte[] bytes;

    public BytesResource(byte[] bytes) {
        // A null array fails here, at construction, so get and getSize can rely on a non-null
        // field.
        this.bytes = (byte[]) Preconditions.checkNotNull(bytes);
    }

    @Override
    public byte[] get() {
        return this.bytes;
    }

    @Override
    public void recycle() {
    }

    @Override
    public int getSize() {
        return this.bytes.length;
    }

    @Override
    public Class getResourceClass() {
        return byte[].class;
    }
}
