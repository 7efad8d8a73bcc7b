package evrilio.foxta.business;

import java.util.Locale;

/**
 * Settings of the running program.
 */
public class Manager {

	public String getWebsiteURL() {
		return "https://www.evrilio.com";
	}

	// "FR" when the system is in French, "EN" otherwise.
	public String getLangue() {
		return Locale.getDefault().getLanguage().equals(Locale.FRENCH.getLanguage()) ? "FR" : "EN";
	}

}
