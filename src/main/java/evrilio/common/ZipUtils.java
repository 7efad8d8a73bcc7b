/*
 * Turns a character Reader into a byte InputStream. Each chunk of up to 1024 characters is
 * re-encoded as UTF-8, and the bytes are then handed out one by one.
 */
package evrilio.common;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public class ZipUtils
{
  private ZipUtils()
  {}

  /**
   * Flux des caracteres d'un Reader, encodes en UTF-8.
   */
  public static class ReaderInputStream extends InputStream
  {
    private final Reader reader;
    private final char[] chars = new char[1024];
    private byte[] bytes = new byte[0];
    private int position;

    public ReaderInputStream(Reader reader)
    {
      this.reader = reader;
    }

    @Override
    public int read() throws IOException
    {
      // A new chunk is read only after every byte of the previous chunk has been returned.
      while(position == bytes.length)
      {
        int count = reader.read(chars);
        if(count < 0)
        {
          return -1;
        }
        // One character can encode to several bytes, so bytes.length may be larger than count; for
        // example, 'é' becomes two bytes.
        bytes = new String(chars, 0, count).getBytes(StandardCharsets.UTF_8);
        position = 0;
      }
      // Masking with 0xFF maps the signed byte into 0..255, which keeps -1 free to mean end of
      // stream.
      return bytes[position++] & 0xFF;
    }

    @Override
    public void close() throws IOException
    {
      reader.close();
    }
  }
}
