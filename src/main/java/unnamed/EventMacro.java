/*
 * Evaluates to the name reported by an EventSource, takes no required parameters, and yields the
 * null value when the name is null.
 */
package unnamed;

import java.util.Map;

import unnamed.ValueTypes.Value;

class EventMacro extends FunctionMacro {
    private static final String NAME = FunctionType.EVENT.toString();
    private final EventSource source;

    public EventMacro(EventSource source) {
        super(NAME, new String[0]);
        this.source = source;
    }

    @Override // unnamed.FunctionMacro
    public boolean getCreatedDate() {
        return false;
    }

    @Override // unnamed.FunctionMacro
    public Value evaluate(Map<String, Value> map) {
        // The name is read again from the source on every evaluation, not stored at construction.
        String name = this.source.getName();
        return name == null ? Values.nullValue() : Values.of(name);
    }
}
