package image.transcode;

import app.option.Options;
import resource.Resource;

/**
 * Implementations may return null for unsupported input, as DrawableTranscoder does.
 */
public interface ResourceTranscoder<Z, R> {
    /**
     * Transcodes a resource of type Z into a resource of type R.
     */
    Resource<R> transcode(Resource<Z> toTranscode, Options options);
}
