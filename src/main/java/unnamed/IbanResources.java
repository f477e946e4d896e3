/*
 * Integer resource identifiers sorted into nested Style, Strings and Drawables classes: two theme
 * styles, four string entries and one launcher drawable, all fixed at compile time.
 */
package unnamed;

/**
* Automatically generated file. DO NOT MODIFY
*/
public final class IbanResources {
  public static final class Style {
    public static final int AppBaseTheme=0x7f080000;
    public static final int AppTheme=0x7f080003;
  }
  public static final class Strings {
    public static final int app_name=0x7f070051;
    public static final int servizio_error_generic=0x7f070307;
    public static final int servizio_error_internal=0x7f07030c;
    public static final int servizio_error_missing_connection=0x7f07030e;
  }
  public static final class Drawables {
    public static final int ic_launcher=0x7f020464;
  }
}
