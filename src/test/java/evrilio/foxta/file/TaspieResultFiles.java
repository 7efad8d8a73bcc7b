/*
 * Writes a full set of TASPIE+ result files for one variant identifier into a folder, for tests
 * that need results to decode. Each file holds three lines, for elements 1 to 3, the element
 * number first and then its values; res01 includes a blank line, which the decoder skips.
 */
package evrilio.foxta.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Writes the TASPIE+ result files of a variant: three pile elements.
 */
public class TaspieResultFiles {

    public static void write(File folder, String identifier) throws IOException {
        // After the element number, res01 lines hold ten values, res02 and res03 eleven, res04
        // four, res05 three and res07 six; tests that break a file depend on these counts.
        write(folder, identifier, "res01", "1 0.5 1.0 2.5E6 1.885 0.2827 12000 -25.5 30.25 -10 12\n\n"
                + "2 1.5 1.0 2.5E6 1.885 0.2827 15000 -27.5 32.25 -11 13\n3 2.5 1.0 2.5E6 1.885 0.2827 18000 -29.5 34.25 -12 14\n");
        write(folder, identifier, "res02", "1 0.5 0 1.2E-3 1.1E-3 20.5 30.25 -25.5 400 100 50 20\n"
                + "2 1.5 0 1.1E-3 1.0E-3 21.5 32.25 -27.5 380 120 55 25\n3 2.5 0 1.0E-3 0.9E-3 22.5 34.25 -29.5 350 150 60 30\n");
        write(folder, identifier, "res03", "1 0.5 0 10 20 30 20.5 30.25 -25.5 400 500 1768.5\n"
                + "2 1.5 0 11 21 31 21.5 32.25 -27.5 380 480 1697.8\n3 2.5 0 12 22 32 22.5 34.25 -29.5 350 450 1591.7\n");
        write(folder, identifier, "res04", "1 1.2E-3 500 100 400\n2 2.4E-3 1000 200 800\n3 3.6E-3 1500 300 1200\n");
        write(folder, identifier, "res05", "1 5.5 -10 12\n2 6.5 -11 13\n3 7.5 -12 14\n");
        write(folder, identifier, "res07", "1 15000 0.002 30.25 8000 0.004 12\n2 16000 0.003 32.25 9000 0.005 13\n3 17000 0.004 34.25 9500 0.006 14\n");
    }

    public static void write(File folder, String identifier, String extension, String content) throws IOException {
        // The file is named identifier.extension, such as V1.res04, and an existing file is
        // overwritten.
        Files.writeString(new File(folder, identifier + "." + extension).toPath(), content);
    }
}
