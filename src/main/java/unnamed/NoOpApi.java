/*
 * An xa implementation that adds no members of its own.
 */
package unnamed;

public class NoOpApi implements xa {
}
