package evrilio.foxta.gui;

import evrilio.common.Sequence;

/**
 * Interprete ce que le gestionnaire de licences a ecrit et son code de sortie.
 */
@FunctionalInterface
public interface LicenseManagerOutputHandler
{
  boolean handleOutput(Sequence<?> stdout, Sequence<?> stderr, int exitCode);
}
