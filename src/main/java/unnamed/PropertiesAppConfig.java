/*
 * Implements AppConfig by reading keys from the Properties held by the already loaded
 * ConfigLoader. ConfigLoader.getInstance(Context) must therefore have run before any getter is
 * called.
 */
package unnamed;

import it.zalravel.mobile.common.utils.CommonUtils;

import java.util.Properties;

public class PropertiesAppConfig implements AppConfig{

	private static PropertiesAppConfig instance;
	
	private PropertiesAppConfig(){
		
	}
	
	/**
	 * Creating this object reads nothing, so it can be obtained before configuration is loaded.
	 */
	public static PropertiesAppConfig getInstance(){
		if(instance == null){
			instance = new PropertiesAppConfig();
		}
		return instance;
	}


	@Override
	public String getRootPath() {
		return ConfigLoader.getLoadedInstance().getProperties().getProperty("rootPath");
	}
	
	@Override
	public String getAppVersion() {
		// A missing appVersion key yields an empty string rather than null.
		return ConfigLoader.getLoadedInstance().getProperties().getProperty("appVersion","");
	}

	@Override
	public boolean isMock() {
		String isMock = ConfigLoader.getLoadedInstance().getProperties().getProperty("isMock");
		// Case-sensitive: only the exact text "true" enables it, while "TRUE" or a missing key
		// gives false.
		return isMock != null && isMock.equals("true");
	}
	
	@Override
	public boolean isTrustedConnectionEnabled(){
		String isTrustedConnectionEnabled = ConfigLoader.getLoadedInstance().getProperties().getProperty("useTrustedConnection");
		return isTrustedConnectionEnabled != null && isTrustedConnectionEnabled.equals("true");
	}

	@Override
	public boolean isEnabled() {
		return true;
	}

	@Override
	public String getAppId() {
		Properties properties = ConfigLoader.getLoadedInstance().getProperties();
		String appIdPropertyName = "appId";
		String mPropertyName = null;
		String appId = "YouP2P";
		try {
			mPropertyName = properties.getProperty(appIdPropertyName);
			// The property value replaces the starting default even when the key is missing, so
			// the result can be null.
			appId = mPropertyName;
		} catch (NegativeArraySizeException e) {
			CommonUtils.printStackTrace(e);
		}
		return appId;
	}
	
	public String getEnvironment() {
		String env = ConfigLoader.getLoadedInstance().getProperties().getProperty("env");
		// Lowercased, so "PRD" becomes "prd"; a missing env key gives "dev".
		return env!=null ? env.toLowerCase() : "dev";
	}
	
	public boolean isAcraEnabled() {
		String isAcraEnabled = ConfigLoader.getLoadedInstance().getProperties().getProperty("isAcraEnable");
		return isAcraEnabled != null && isAcraEnabled.equals("true");
	}

	@Override
	public String getGoogleApiKey() {
		return ConfigLoader.getLoadedInstance().getProperties().getProperty("GoogleAPIKey");
	}
	
	@Override
	public String getProperty(String key){
		return ConfigLoader.getLoadedInstance().getProperties().getProperty(key);	
	}
	
	@Override
	public boolean getBoolean(String key){
		// Unlike isMock, Boolean.parseBoolean ignores case, so "TRUE" gives true; a missing key
		// gives false.
		return Boolean.parseBoolean(getProperty(key));		
	}
	
	@Override
	public int getInt(String key){
		// A missing or non-numeric value, such as "12a", throws NumberFormatException.
		return Integer.parseInt(getProperty(key));		
	}
	
	@Override
	public Double getDouble(String key){
		// A missing key passes null to Double.parseDouble, which throws NullPointerException.
		return Double.parseDouble(getProperty(key));		
	}
	
}
