/*
 * Comparison operator that is true when the left value compares equal to or greater than the
 * right; the parameter map is not consulted.
 */
package unnamed;

import java.util.Map;

import unnamed.ValueTypes.Value;

class GreaterEqualsOperator extends ComparisonOperator {
    private static final String NAME = FunctionType.GREATER_EQUALS.toString();

    public GreaterEqualsOperator() {
        super(NAME);
    }

    @Override // unnamed.ComparisonOperator
    protected boolean compare(ComparableValue left, ComparableValue right, Map<String, Value> map) {
        // Equal values pass, so comparing 5 with 5 gives true.
        return left.compareTo(right) >= 0;
    }
}
