package unnamed;

/**
 * SharingCallback without behaviour of its own.
 */
public final class NearbySharingNullCallback implements SharingCallback {
}
