/*
 * Decoder that accepts every source and turns it into a FileDataFetcher; width, height and options
 * are ignored.
 */
package app.file.loader;

import java.io.File;
import java.io.IOException;

import app.data.DataFetcher;
import app.option.Options;
import app.option.ResourceDecoder;

public final class FileLoaderFactory implements ResourceDecoder {

    @Override
    public final DataFetcher decode(Object source, int width, int height, Options options) throws IOException {
        // A source that is not a File fails here with ClassCastException, because handles accepts
        // everything.
        return new FileDataFetcher((File) source);
    }

    @Override
    public final boolean handles(Object source, Options options) throws IOException {
        return true;
    }
}
