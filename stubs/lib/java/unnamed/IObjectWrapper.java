// Stand-in for IObjectWrapper of Google Play services, which no registry here serves.
// A handle to an object passed to and from the maps delegates; ObjectWrapper makes and opens it.
package unnamed;

public interface IObjectWrapper {
}
