/*
 * Runs DummyClass.main against an XML file written at a fixed path, captures standard output as
 * UTF-8, and expects the file text, a blank line, then the license_manager hostname with its
 * accented character intact.
 */
package evrilio.foxta.gui;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class DummyClassTest
{
  @Test
  public void mainPrintsTheFileThenTheLicenseManagerHostname() throws Exception
  {
    String xml = "<licences><license_manager hostname=\"serveur-é\"/></licences>";
    File file = new File("C:\\Users\\user\\Desktop\\test.xml");
    Files.writeString(file.toPath(), xml);
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // Standard output is restored and the file deleted even when main throws.
    try
    {
      System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
      DummyClass.main(new String[0]);
    }
    finally
    {
      System.setOut(out);
      file.delete();
    }
    // Line separators become \n and the ends are trimmed, so the check holds on any platform.
    assertEquals(xml + "\n\nserveur-é", printed.toString(StandardCharsets.UTF_8).replace(System.lineSeparator(), "\n").trim());
  }
}
