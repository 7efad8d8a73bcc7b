/*
 * Decodes a .res02 file into Result rows made of an element number and eleven values. The getters
 * map indexes 0 to 10 in the order of the file's columns.
 */
package evrilio.foxta.file;

import java.io.File;

/**
 * Reads a TASPIE+ .res02 file.
 */
public class TaspieRes02Decoder extends AbstractResultDecoder<TaspieRes02Decoder.Result> {

    public TaspieRes02Decoder(File file) {
        // A line needs at least twelve numbers, and any extra fields are ignored. getZn reads the
        // second number on the line and getDss reads the twelfth.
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

        public Double getYp() {
            return getValue(2);
        }

        public Double getYs() {
            return getValue(3);
        }

        public Double getTmob() {
            return getValue(4);
        }

        public Double getTmax() {
            return getValue(5);
        }

        public Double getTmin() {
            return getValue(6);
        }

        public Double getNp() {
            return getValue(7);
        }

        public Double getNs() {
            return getValue(8);
        }

        public Double getDsp() {
            return getValue(9);
        }

        public Double getDss() {
            return getValue(10);
        }
    }
}
