/*
 * Base for result managers that find one variant's result files as folder/identifier.extension,
 * one file per extension given at construction. Checking that the files exist and removing them
 * both walk that same extension list. Subclasses supply the decoders.
 */
package evrilio.foxta.file;

import java.io.File;

import evrilio.foxta.business.module.Variant;

/**
 * Result manager over one variant's result files: <folder>/<identifier>.<extension>.
 */
public abstract class AbstractResultManager<P, V extends Variant<V>> implements ResultManager<P, V> {

    private final File folder;
    private final V variant;
    private final String[] extensions;

    protected AbstractResultManager(File folder, V variant, String... extensions) {
        this.folder = folder;
        this.variant = variant;
        this.extensions = extensions;
    }

    protected File getResultFile(String extension) {
        // The identifier is read from the variant on each call, so the path follows the variant's
        // current identifier; identifier P1 with extension res01 gives folder/P1.res01.
        return new File(folder, variant.getIdentifier() + "." + extension);
    }

    @Override
    public boolean resultFilesExist() {
        for (String extension : extensions) {
            // Every file must exist as a regular file, so one missing extension makes the result
            // false; with no extensions at all, the result is true.
            if (!getResultFile(extension).isFile()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void removeResultFiles() {
        for (String extension : extensions) {
            // The result of delete is ignored, so a file that is not there is passed over
            // silently.
            getResultFile(extension).delete();
        }
    }
}
