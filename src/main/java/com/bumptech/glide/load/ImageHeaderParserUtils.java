/*
 * Asks a list of image header parsers, in list order, for an image's orientation or type. The
 * image can come from a rewindable file descriptor, an input stream or a byte buffer. Each public
 * method wraps its source in a small callback and passes it to one of two loops. The loops stop at
 * the first parser that gives a definite answer: anything but -1 for orientation, or anything but
 * UNKNOWN for type. Between parsers the shared source goes back to its start (descriptor rewound,
 * stream reset to its mark, buffer rewound), so each parser reads from the same position.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import pool.ArrayPool;
import streams.PooledBufferedInputStream;
import util.ByteBufferUtil;

public abstract class ImageHeaderParserUtils {

    /**
     * Returns the first result other than -1, trying parsers in list order. An empty list, or
     * every parser answering -1, yields -1. An IOException from a parser ends the loop and
     * propagates, so later parsers are not tried.
     */
    private static int tryParsers(List<ImageHeaderParser> list, OrientationParser orientationParser) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int parse = orientationParser.parse(list.get(i));
            if (parse != -1) {
                return parse;
            }
        }
        return -1;
    }

    /**
     * Opens a fresh buffered stream over the descriptor for each parser, because a stream consumed
     * by one parser cannot be handed to the next.
     */
    public static int getOrientation(List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool arrayPool) throws IOException {
        return tryParsers(list, new OrientationParser() {
            @Override
            public int parse(ImageHeaderParser imageHeaderParser) throws IOException {
                PooledBufferedInputStream stream = null;
                int orientation;
                try {
                    // rewindAndGet is called before the stream is built so this parser starts at
                    // the beginning of the file rather than wherever the previous reader stopped.
                    stream = new PooledBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    orientation = imageHeaderParser.getOrientation(stream, arrayPool);
                } catch (Throwable th) {
                    if (stream != null) {
                        stream.release();
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw th;
                }
                // The success path mirrors the catch block: the buffer goes back to the pool and
                // the descriptor is rewound for the next parser or the caller.
                stream.release();
                parcelFileDescriptorRewinder.rewindAndGet();
                return orientation;
            }
        });
    }

    /**
     * A null stream gives -1 without consulting any parser.
     */
    public static int getOrientationFromStream(List<ImageHeaderParser> list, InputStream inputStream, final ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        // Streams without mark support are wrapped in a pooled buffered stream so that reset() can
        // later return to the mark.
        if (!inputStream.markSupported()) {
            inputStream = new PooledBufferedInputStream(inputStream, arrayPool);
        }
        // Mark up to 5 MB so every parser can start reading from the beginning.
        inputStream.mark(5242880);
        final InputStream markedStream = inputStream;
        // Each parser call resets to the mark in a finally block, so the next parser, or the
        // caller, sees the stream from the marked point even when a parser throws. An IOException
        // from reset itself ends the search like any other parser failure.
        return tryParsers(list, new OrientationParser() {
            @Override
            public int parse(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(markedStream, arrayPool);
                } finally {
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * A null buffer gives -1. Otherwise every parser reads the same buffer, and
     * ByteBufferUtil.rewind runs after each one in a finally block to put it back for the next
     * parser.
     */
    public static int getOrientationFromBuffer(List<ImageHeaderParser> list, final ByteBuffer byteBuffer, final ArrayPool arrayPool) throws IOException {
        if (byteBuffer == null) {
            return -1;
        }
        return tryParsers(list, new OrientationParser() {
            @Override
            public int parse(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(byteBuffer, arrayPool);
                } finally {
                    ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }

    /**
     * Same first-match loop as tryParsers, with UNKNOWN as the "no answer" value. It returns the
     * first other type, or UNKNOWN when the list is empty or no parser recognises the data.
     */
    private static ImageHeaderParser.ImageType tryParsersForType(List<ImageHeaderParser> list, ImageTypeParser imageTypeParser) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type = imageTypeParser.parse(list.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Type detection over the descriptor, built like getOrientation: a new pooled stream per
     * parser, released and the descriptor rewound on both success and failure.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool arrayPool) throws IOException {
        return tryParsersForType(list, new ImageTypeParser() {
            @Override
            public ImageHeaderParser.ImageType parse(ImageHeaderParser imageHeaderParser) throws IOException {
                PooledBufferedInputStream stream = null;
                ImageHeaderParser.ImageType type;
                try {
                    stream = new PooledBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    type = imageHeaderParser.getType(stream);
                } catch (Throwable th) {
                    if (stream != null) {
                        stream.release();
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw th;
                }
                stream.release();
                parcelFileDescriptorRewinder.rewindAndGet();
                return type;
            }
        });
    }

    /**
     * Mirrors getOrientationFromStream, but a null stream gives UNKNOWN. The pool serves only the
     * wrapper stream, since getType takes just the stream.
     */
    public static ImageHeaderParser.ImageType getTypeFromStream(List<ImageHeaderParser> list, InputStream inputStream, final ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new PooledBufferedInputStream(inputStream, arrayPool);
        }
        // Mark up to 5 MB so every parser can start reading from the beginning.
        inputStream.mark(5242880);
        final InputStream markedStream = inputStream;
        return tryParsersForType(list, new ImageTypeParser() {
            @Override
            public ImageHeaderParser.ImageType parse(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(markedStream);
                } finally {
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * Takes no array pool because neither the buffer nor getType needs one. A null buffer gives
     * UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getTypeFromBuffer(List<ImageHeaderParser> list, final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return tryParsersForType(list, new ImageTypeParser() {
            @Override
            public ImageHeaderParser.ImageType parse(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(byteBuffer);
                } finally {
                    ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }

    /**
     * Callback that applies one parser to whatever source the caller captured, so
     * tryParsersForType does not depend on the kind of source.
     */
    private interface ImageTypeParser {
        ImageHeaderParser.ImageType parse(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Orientation counterpart of ImageTypeParser, where -1 means the parser had no answer.
     */
    private interface OrientationParser {
        int parse(ImageHeaderParser imageHeaderParser) throws IOException;
    }
}
