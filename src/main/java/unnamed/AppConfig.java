/*
 * Read-only access to application settings: fixed values such as root path and version, on/off
 * flags, and typed lookups of any key. PropertiesAppConfig implements it.
 */
package unnamed;

public interface  AppConfig {

	public String 	getRootPath();
	public String 	getAppVersion();
	public boolean 	isMock();
	public String 	getAppId();	
	public Double   getDouble(String key);
	public int      getInt(String key);
	public boolean 	getBoolean(String key);
	public boolean	isTrustedConnectionEnabled();
	public boolean 	isEnabled();
	public String 	getGoogleApiKey();
	public String getProperty(String property);
}
