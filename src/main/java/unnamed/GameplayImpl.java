/*
 * Declares an empty final implementation of GameplayFeature that has no members.
 */
package unnamed;

public final class GameplayImpl implements GameplayFeature {}
