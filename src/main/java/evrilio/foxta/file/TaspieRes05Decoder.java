/*
 * Decodes a .res05 file into Result rows made of an element number and three values, each named by
 * a getter.
 */
package evrilio.foxta.file;

import java.io.File;

/**
 * Reads a TASPIE+ .res05 file.
 */
public class TaspieRes05Decoder extends AbstractResultDecoder<TaspieRes05Decoder.Result> {

    public TaspieRes05Decoder(File file) {
        // A line needs four numbers: getText reads the second and getTxmax reads the fourth.
        super(file, 3, Result::new);
    }

    public static class Result extends AbstractResultDecoder.Line {

        Result(Integer elementIndex, double[] values) {
            super(elementIndex, values);
        }

        public Double getText() {
            return getValue(0);
        }

        public Double getTxmin() {
            return getValue(1);
        }

        public Double getTxmax() {
            return getValue(2);
        }
    }
}
