// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import java.util.Map;

public abstract class ComparisonOperator {
    private final String name;

    public ComparisonOperator(String name) {
        this.name = name;
    }

    protected abstract boolean compare(ComparableValue left, ComparableValue right, Map<String, ValueTypes.Value> map);
}
