/*
 * Keeps a list of transcoder entries, each pairing a source class, a result class and a
 * transcoder. getTranscodeClasses uses that list to work out which result classes a given data
 * class can reach.
 */
package image.transcode;

import java.util.ArrayList;
import java.util.List;

public final class TranscoderRegistry {
    public final ArrayList<TranscoderEntry<?, ?>> transcoders = new ArrayList<>();


    public final synchronized <Z, R> List<Class<R>> getTranscodeClasses(Class<Z> dataClass, Class<R> transcodedClass) {
        List<Class<R>> transcodeClasses = new ArrayList<>();
        // If the data already is the wanted type, only that class is returned and no entry is
        // consulted; for example, data class String asked for Object gives [Object].
        if (transcodedClass.isAssignableFrom(dataClass)) {
            transcodeClasses.add(transcodedClass);
            return transcodeClasses;
        }
        for (TranscoderEntry<?, ?> entry : transcoders) {
            if (entry.dataClass.isAssignableFrom(dataClass) && transcodedClass.isAssignableFrom(entry.transcodedClass)) {
                // Several entries may share a result class; the contains check keeps each class
                // once, in the order the entries were registered.
                if (!transcodeClasses.contains(entry.transcodedClass)) {
                    transcodeClasses.add((Class<R>) entry.transcodedClass);
                }
            }
        }
        return transcodeClasses;
    }


    public static final class TranscoderEntry<Z, R> {
        public final Class<Z> dataClass;
        public final Class<R> transcodedClass;

        public final ResourceTranscoder<Z, R> transcoder;
        public TranscoderEntry(Class<Z> dataClass, Class<R> transcodedClass, ResourceTranscoder<Z, R> transcoder) {
            super();
            this.dataClass = dataClass;
            this.transcodedClass = transcodedClass;
            this.transcoder = transcoder;
        }
    }
}
