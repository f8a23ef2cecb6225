/*
 * Hands a File back unchanged through the DataFetcher interface; nothing is opened or read, so
 * cleanup has nothing to release.
 */
package app.file.loader;

import java.io.File;
import java.util.Objects;

import app.data.DataFetcher;

public final class FileDataFetcher implements DataFetcher {
    public final Object file;

    public FileDataFetcher(File file) {
        Objects.requireNonNull(file, "Argument must not be null");
        this.file = file;
    }

    @Override
    public final void cleanup() {
    }

    @Override
    public final Class getDataClass() {
        // Reports the runtime class of the stored object, which is File or a subclass of it.
        return this.file.getClass();
    }

    @Override
    public final Object get() {
        return this.file;
    }

    @Override
    public final int getDataSource() {
        return 1;
    }
}
