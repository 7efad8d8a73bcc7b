/*
 * Holds one variant's decoders and returns the first one that is an instance of the requested
 * type, or null when none matches.
 */
package evrilio.foxta.file;

/**
 * The decoders of one variant's result files.
 */
public class DecoderSet {

    private final Object[] decoders;

    public DecoderSet(Object... decoders) {
        this.decoders = decoders;
    }

    public <T> T getDecoder(Class<T> type) {
        for (Object decoder : decoders) {
            // Order matters: if two decoders share a type, the one passed earlier wins.
            if (type.isInstance(decoder)) {
                return type.cast(decoder);
            }
        }
        return null;
    }
}
