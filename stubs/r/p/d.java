// Stand-in for kotlin.io.FilesKt under R8's name r.p.d: hands on to kotlin-stdlib.
package r.p;

import java.io.File;

import kotlin.io.FilesKt;

public final class d {
    private d() {
    }

    /** copyTo(target, overwrite, bufferSize). */
    public static File a(File source, File target, boolean overwrite, int bufferSize) {
        return FilesKt.copyTo(source, target, overwrite, bufferSize);
    }
}
