/*
 * Implements DelegateApi while declaring no fields, constructors or methods of its own.
 */
package unnamed;

public final class EmptyDelegate implements DelegateApi {
}
