/*
 * A request body whose behaviour depends on kind. Kind 0 gzip-compresses another request's body,
 * with source being that request and payload the mode 0 HeaderInterceptor. Kind 1 streams a File,
 * kind 2 streams a FileDescriptor and is one-shot, and every other kind writes an un.k_2 payload
 * directly. In each streaming case the opened resource and any thrown error are handed to wj.k_2.s
 * in a finally block.
 */
package nimbus2;

import gn.d0_2;
import gn.f0_2;
import gn.v_2;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;

import un.o_2;

public final class RequestBodyWrapper extends f0_2 {
    /**
     * Kind 3 is the only value besides 1 that reports a known length.
     */
    public final int kind;
    public final Object source;
    public final Object payload;

    public RequestBodyWrapper(int kind, Object source, Object payload) {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
    }

    @Override // gn.f0_2
    public final long contentLength() {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 1:
                // File.length returns 0 for a file that does not exist.
                return ((File) payload).length();
            case 3:
                return (((un.k_2) payload).f());
            default:
                // -1 marks an unknown length, which covers the gzip case, whose compressed size is
                // not known before writing.
                return -1L;
        }
    }

    @Override // gn.f0_2
    public final v_2 contentType() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                // For kind 0 the source is the wrapped request, and its body's own content type
                // takes priority.
                f0_2 body = ((d0_2) source).d;
                v_2 v_2Var;
                if (body != null) {
                    v_2Var = body.contentType();
                } else {
                    v_2Var = null;
                }
                if (v_2Var != null) {
                    return v_2Var;
                }
                Object obj = payload;
                // Falls back to the content type held by the mode 0 HeaderInterceptor passed as
                // payload.
                return (v_2) ((HeaderInterceptor) obj).target;
            case 1:
                return (v_2)source;
            case 2:
                return (v_2)source;
        }
        return (v_2)source;
    }

    @Override // gn.f0_2
    public final boolean isOneShot() {
        switch (kind) {
            case 2:
                // A second write would read the descriptor from where the first one stopped, so
                // the body must not be replayed.
                return true;
            default:
                return super.isOneShot();
        }
    }

    @Override // gn.f0_2
    public final void writeTo(un.i_2 sink){
        int kind = this.kind;
        Object payload = this.payload;

        switch (kind){
            case 0: {
                // Gzip-compresses the wrapped request body.
                un.v_2 gzipSink = da.b_2.a(new o_2(sink));
                d0_2 request = (d0_2) source;
                Throwable error = null;
                try {
                    f0_2 body = request.d;
                    if (body != null) {
                        body.writeTo(gzipSink);
                    }
                } catch (Throwable th) {
                    // Records the error so that the finally call receives it alongside the
                    // resource.
                    error = th;
                    throw th;
                } finally {
                    wj.k_2.s(gzipSink, error);
                }
                return;
            }
            case 1: {
                un.d_2 fileSource = da.b_2.B((File) payload);
                Throwable error = null;
                try {
                    sink.M(fileSource);
                } catch (Throwable th) {
                    error = th;
                    throw th;
                } finally {
                    wj.k_2.s(fileSource, error);
                }
                return;
            }
            case 2: {
                FileInputStream inputStream = new FileInputStream((FileDescriptor) payload);
                Throwable error = null;
                try {
                    sink.z().M(da.b_2.C(inputStream));
                } catch (Throwable th) {
                    error = th;
                    throw th;
                } finally {
                    wj.k_2.s(inputStream, error);
                }
                return;
            }
            default:
                // Kind 3 and every other kind not handled above write the payload unchanged.
                sink.W((un.k_2) payload);
                return;
        }

    }
}
