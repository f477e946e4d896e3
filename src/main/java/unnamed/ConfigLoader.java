/*
 * Reads the configuration.xml asset into a Properties object once and keeps it in a lazily created
 * singleton. Only getInstance(Context) can trigger the load. getLoadedInstance returns whatever is
 * already there, which is null before the first getInstance call.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ConfigLoader {
	
	private static ConfigLoader instance;
	private static final String CONFIGURATION_FILE = "configuration.xml";
	private Properties properties;

	public static ConfigLoader getInstance(Context context) {
		if(instance == null){
			instance = new ConfigLoader(context);
		}
		return instance;
	}
	
	public static ConfigLoader getLoadedInstance(){
		return instance;
	}
	
	private ConfigLoader(Context context){
		//load a properties file from assets    
	    InputStream in = null;
        // If the asset cannot be opened, the IOException is only logged, properties is never
        // assigned, and getProperties returns null.
        try {
        	
            AssetManager assetManager = context.getAssets();
		    in = assetManager.open(CONFIGURATION_FILE);
			properties = new Properties();
			properties.loadFromXML(in);
			Log.d("LoadProp", "Properties loaded");
		} catch (IOException e) {
			Log.d("LoadProp", "Failed to open property file");
		} finally{
			if(in != null){
				try {
					in.close();
				} catch (IOException e) {
					if(!"prd".equals(
							PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())){
						e.printStackTrace();
					}
				}
			}
		}

	}

	public Properties getProperties() {
		return properties;
	}

}
