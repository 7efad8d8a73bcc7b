/*
 * Decodes a .res04 file into Result rows made of an element number and four values, each named by
 * a getter.
 */
package evrilio.foxta.file;

import java.io.File;

/**
 * Reads a TASPIE+ .res04 file.
 */
public class TaspieRes04Decoder extends AbstractResultDecoder<TaspieRes04Decoder.Result> {

    public TaspieRes04Decoder(File file) {
        // A line needs five numbers: getYtete reads the second and getQs reads the fifth.
        super(file, 4, Result::new);
    }

    public static class Result extends AbstractResultDecoder.Line {

        Result(Integer elementIndex, double[] values) {
            super(elementIndex, values);
        }

        public Double getYtete() {
            return getValue(0);
        }

        public Double getQtotal() {
            return getValue(1);
        }

        public Double getQp() {
            return getValue(2);
        }

        public Double getQs() {
            return getValue(3);
        }
    }
}
