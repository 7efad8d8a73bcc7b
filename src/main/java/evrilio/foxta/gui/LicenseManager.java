package evrilio.foxta.gui;

/**
 * Gestionnaire de licences, local ou sur un hote du reseau (le hostname d'un element license_manager).
 */
public class LicenseManager
{
  private final String hostname;

  // sans nom d'hote, le gestionnaire est local
  public LicenseManager(String hostname)
  {
    this.hostname = hostname;
  }

  public boolean isLocal()
  {
    return (hostname == null) || hostname.isEmpty();
  }

  public String getHostname()
  {
    return hostname;
  }
}
