// Stand-in for ObjectWrapper of Google Play services, which no registry here serves.
// Wraps an object in an IObjectWrapper handle and takes it out again; only the members the
// callers use.
package unnamed;

public final class ObjectWrapper implements IObjectWrapper {

    private final Object wrapped;

    private ObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    public static IObjectWrapper wrap(Object object) {
        return new ObjectWrapper(object);
    }

    /** The wrapped object, or null for a null handle. */
    public static Object unwrap(IObjectWrapper wrapper) {
        return wrapper == null ? null : ((ObjectWrapper) wrapper).wrapped;
    }
}
