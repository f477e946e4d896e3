/*
 * Comparison operator that is true only when the left value compares strictly greater than the
 * right; the parameter map is ignored.
 */
package unnamed;

import java.util.Map;

import unnamed.ValueTypes.Value;

class GreaterThanOperator extends ComparisonOperator {
    private static final String NAME = FunctionType.GREATER_THAN.toString();

    public GreaterThanOperator() {
        super(NAME);
    }

    @Override // unnamed.ComparisonOperator
    protected boolean compare(ComparableValue left, ComparableValue right, Map<String, Value> map) {
        // Equal values give false here, unlike GreaterEqualsOperator.
        return left.compareTo(right) > 0;
    }
}
