package evrilio.foxta.file;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

/**
 * Reads a result file: a line per pile element, numbers between blanks, first the element
 * number, then the element's values. Blank lines are skipped. A file that can't be read is
 * kept as its IOException, which getResultCount() throws.
 */
public abstract class AbstractResultDecoder<R> {

    private final List<R> results = new ArrayList<>();
    private IOException error;

    protected AbstractResultDecoder(File file, int valueCount, BiFunction<Integer, double[], R> resultFactory) {
        try (BufferedReader reader = Files.newBufferedReader(file.toPath())) {
            String line;
            for (int lineNumber = 1; (line = reader.readLine()) != null; lineNumber++) {
                if (line.isBlank()) {
                    continue;
                }
                String[] fields = line.trim().split("\\s+");
                if (fields.length < valueCount + 1) {
                    throw new IOException(file + ", line " + lineNumber + ": " + (valueCount + 1) + " numbers expected");
                }
                try {
                    double[] values = new double[valueCount];
                    for (int i = 0; i < valueCount; i++) {
                        values[i] = Double.parseDouble(fields[i + 1]);
                    }
                    results.add(resultFactory.apply(Integer.parseInt(fields[0]), values));
                } catch (NumberFormatException ex) {
                    throw new IOException(file + ", line " + lineNumber + ": " + ex.getMessage(), ex);
                }
            }
        } catch (IOException ex) {
            error = ex;
        }
    }

    public int getResultCount() throws IOException {
        if (error != null) {
            throw error;
        }
        return results.size();
    }

    public R getResult(int index) {
        return results.get(index);
    }

    /**
     * A line of the file: the element number, then its values.
     */
    public static class Line {

        private final Integer elementIndex;
        private final double[] values;

        protected Line(Integer elementIndex, double[] values) {
            this.elementIndex = elementIndex;
            this.values = values;
        }

        public Integer getElementIndex() {
            return elementIndex;
        }

        protected Double getValue(int index) {
            return values[index];
        }
    }
}
