/*
 * Decodes a .res01 file into Result rows. Each line holds an element number followed by ten
 * values, and the getters name those ten values by their position.
 */
package evrilio.foxta.file;

import java.io.File;

/**
 * Reads a TASPIE+ .res01 file.
 */
public class TaspieRes01Decoder extends AbstractResultDecoder<TaspieRes01Decoder.Result> {

    public TaspieRes01Decoder(File file) {
        // With ten values, a line needs at least eleven numbers and extra fields are ignored. The
        // getters read indexes 0 to 9 in file order, so getXl is the second number on the line and
        // getTxtmax is the eleventh.
        super(file, 10, Result::new);
    }

    public static class Result extends AbstractResultDecoder.Line {

        Result(Integer elementIndex, double[] values) {
            super(elementIndex, values);
        }

        public Double getXl() {
            return getValue(0);
        }

        public Double getH() {
            return getValue(1);
        }

        public Double getEa() {
            return getValue(2);
        }

        public Double getPpieu() {
            return getValue(3);
        }

        public Double getSpieu() {
            return getValue(4);
        }

        public Double getEsol() {
            return getValue(5);
        }

        public Double getTmin() {
            return getValue(6);
        }

        public Double getTmax() {
            return getValue(7);
        }

        public Double getTxtmin() {
            return getValue(8);
        }

        public Double getTxtmax() {
            return getValue(9);
        }
    }
}
