/*
 * Decodes a .res03 file into Result rows made of an element number and eleven values. The getters
 * map indexes 0 to 10 in the order of the file's columns.
 */
package evrilio.foxta.file;

import java.io.File;

/**
 * Reads a TASPIE+ .res03 file.
 */
public class TaspieRes03Decoder extends AbstractResultDecoder<TaspieRes03Decoder.Result> {

    public TaspieRes03Decoder(File file) {
        // With eleven values, each line needs at least twelve numbers. getZn reads field 1 and
        // getNtotalP0 reads field 11, which is the last field read.
        super(file, 11, Result::new);
    }

    public static class Result extends AbstractResultDecoder.Line {

        Result(Integer elementIndex, double[] values) {
            super(elementIndex, values);
        }

        public Double getZn() {
            return getValue(0);
        }

        public Double getXn() {
            return getValue(1);
        }

        public Double getSigma0() {
            return getValue(2);
        }

        public Double getSigmaS() {
            return getValue(3);
        }

        public Double getSigmaMax() {
            return getValue(4);
        }

        public Double getTmob() {
            return getValue(5);
        }

        public Double getTmax() {
            return getValue(6);
        }

        public Double getTmin() {
            return getValue(7);
        }

        public Double getNp() {
            return getValue(8);
        }

        public Double getNtotal() {
            return getValue(9);
        }

        public Double getNtotalP0() {
            return getValue(10);
        }
    }
}
