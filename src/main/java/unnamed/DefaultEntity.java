/*
 * Concrete subclass of BaseEntity that declares no fields or methods of its own.
 */
package unnamed;

public class DefaultEntity extends BaseEntity {

}
