/*
 * Decodes a .res07 file into Result rows made of an element number and six values, each named by a
 * getter.
 */
package evrilio.foxta.file;

import java.io.File;

/**
 * Reads a TASPIE+ .res07 file.
 */
public class TaspieRes07Decoder extends AbstractResultDecoder<TaspieRes07Decoder.Result> {

    public TaspieRes07Decoder(File file) {
        // A line needs at least seven numbers: getKt reads the second and getTextmax reads the
        // seventh.
        super(file, 6, Result::new);
    }

    public static class Result extends AbstractResultDecoder.Line {

        Result(Integer elementIndex, double[] values) {
            super(elementIndex, values);
        }

        public Double getKt() {
            return getValue(0);
        }

        public Double getYmax() {
            return getValue(1);
        }

        public Double getTmax() {
            return getValue(2);
        }

        public Double getKtext() {
            return getValue(3);
        }

        public Double getYextmax() {
            return getValue(4);
        }

        public Double getTextmax() {
            return getValue(5);
        }
    }
}
