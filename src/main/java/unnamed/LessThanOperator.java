package unnamed;

import java.util.Map;

import unnamed.ValueTypes.Value;

class LessThanOperator extends ComparisonOperator {
    /**
     * Registered under the less-than function type name.
     */
    private static final String NAME = FunctionType.LESS_THAN.toString();

    public LessThanOperator() {
        super(NAME);
    }

    @Override // unnamed.ComparisonOperator
    protected boolean compare(ComparableValue left, ComparableValue right, Map<String, Value> map) {
        return left.compareTo(right) < 0;
    }
}
