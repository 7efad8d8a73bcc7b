package evrilio.foxta.file;

import java.io.IOException;

import javafx.stage.Stage;

import evrilio.foxta.business.module.Variant;

/**
 * Manager of a variant's result files.
 */
public interface ResultManager<P, V extends Variant<V>> {

    boolean resultFilesExist();

    void removeResultFiles();

    // Decoders of the variant's result files.
    DecoderSet getDecoders(P parameter, Stage parentStage) throws IOException;

}
