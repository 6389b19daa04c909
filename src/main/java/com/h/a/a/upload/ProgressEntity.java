/*
 * Wraps an HTTP entity so that writing its body reports progress. writeTo places a
 * ProgressOutputStream around the target stream. Every write through that stream adds its bytes to
 * a running count that starts at offset, is capped below total, and is passed to the listener.
 */
package com.h.a.a.upload;

import com.h.a.a.callback.ProgressListener;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

public class ProgressEntity extends HttpEntityWrapper {

    private final ProgressListener listener;
    private final long               offset;
    /**
     * Only handed to the listener as the total; the entity's reported content length still comes
     * from the wrapped entity.
     */
    private final long               contentLength;

    /**
     * Creates a new entity wrapper.
     *
     * @param wrappedEntity the non-null entity to wrap
     */
    public ProgressEntity(HttpEntity wrappedEntity, ProgressListener listener,
                          long offset, long total) {
        super(wrappedEntity);
        this.listener = listener;
        this.offset = offset;
        this.contentLength = total;
    }

    @Override
    public void writeTo(final OutputStream outstream) throws IOException {
        // An already-wrapped stream is reused, so bytes are not counted twice by nested wrappers.
        wrappedEntity.writeTo(outstream instanceof ProgressOutputStream
                ? outstream
                : new ProgressOutputStream(outstream, listener, offset, contentLength));
    }





    static class ProgressOutputStream extends FilterOutputStream {

        private final ProgressListener listener;
        private long transferred;
        private long total;

        ProgressOutputStream(OutputStream outstream,
                             ProgressListener listener,
                             long offset, long total) {
            super(outstream);
            this.listener = listener;
            this.transferred = offset;
            this.total = total;
        }


        private long normalizeTransfered(long offset ,long total){

            // once the count runs past the total, report the total minus 1000 (not below zero)
            if(offset > total) {
                // With total 5000, a count of 5100 becomes 4000; with total 500 it becomes 0. The
                // clamped value is stored, so later writes count on from it.
                offset = total - 1000;
                if(offset < 0 ) offset = 0;
            }
            return offset;
        }

        @Override
        public void write(int oneByte) throws IOException {
            out.write(oneByte);
            this.transferred++;

            this.transferred = normalizeTransfered(this.transferred,this.total);
            // The listener is called after every single byte and must not be null.
            this.listener.transferred(this.transferred,this.total);
        }

        @Override
        public void write(byte[] buffer, int offset, int length) throws IOException {

            out.write(buffer, offset, length);

            this.transferred += length;
            this.transferred = normalizeTransfered(this.transferred,this.total);
            this.listener.transferred(this.transferred,this.total);

        }
    }



















}
