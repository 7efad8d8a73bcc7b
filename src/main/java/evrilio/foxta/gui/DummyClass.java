/*
 * Reads an XML file from a fixed local path line by line, prints it, then parses it with JDOM with
 * external entity loading turned off. The text is fed through a reader-backed input stream decoded
 * as UTF-8, converted to a SmartElement tree, and the hostname attribute of its license_manager
 * child is printed. Any failure is only printed as a stack trace.
 */
package evrilio.foxta.gui;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.StringReader;

import org.jdom.input.SAXBuilder;

import evrilio.common.ZipUtils;
import evrilio.common.xml.SmartElement;
import evrilio.common.xml.XMLUtils;

public class DummyClass
{
  public static void main(String[] args)
  {
    try(BufferedReader br = new BufferedReader(new FileReader(new File("C:\\Users\\user\\Desktop\\test.xml"))))
    {
      String s;
      StringBuilder sb = new StringBuilder();
      
      while((s = br.readLine()) != null)
      {
        // The newline is added back because readLine strips it.
        sb.append(s + "\n");
      }
      
      System.out.println(sb.toString());
      
      SAXBuilder sax = new SAXBuilder();
      // pas de chargement d'entites externes
      sax.setFeature("http://xml.org/sax/features/external-general-entities", false);
      sax.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      
      SmartElement smartElement = XMLUtils.convertXMLTree(sax.build(new InputStreamReader(new ZipUtils.ReaderInputStream(new StringReader(sb.toString())), "utf-8")).getRootElement());
      SmartElement e = smartElement.getChild("license_manager");
      System.out.println(e.getAttributeValue("hostname"));
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
}
