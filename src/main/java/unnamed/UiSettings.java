/*
 * Declares a settings contract for enabled state, map type and display mode as plain integers,
 * plus named constant values for flags and types.
 */
package unnamed;

public abstract interface UiSettings
{
    public static final int FLAG_SHOW_BUILDINGS = 257;
    public static final int FLAG_SHOW_SPEED = 256;
    public static final int TYPE_HYBRID = 2;
    public static final int TYPE_NONE = 0;
    public static final int TYPE_NORMAL = 1;

    public abstract int getDisplayMode();

    public abstract int getMapType();

    public abstract boolean isEnabled();

    public abstract void setDisplayMode(int mode);

    public abstract void setEnabled(boolean enabled);

    public abstract void setMapType(int type);
}
