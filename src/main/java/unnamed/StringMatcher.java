/*
 * Predicate that decides whether a single string matches.
 */
package unnamed;

interface StringMatcher {

  public boolean matches(String string);
}
