// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

public class ClientConfig {
    public ClientConfig(Object account, Object scopes, Object scopeData, int gravity, Object view, String packageName, String loggingPackage, Object signInOptions) {
    }
}
