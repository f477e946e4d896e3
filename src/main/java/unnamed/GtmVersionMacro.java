/*
 * Macro with no required parameters whose evaluation returns the same fixed string value, whatever
 * the parameter map holds.
 */
package unnamed;

import java.util.Map;

import unnamed.ValueTypes.Value;

class GtmVersionMacro extends FunctionMacro {
    private static final String NAME = FunctionType.GTM_VERSION.toString();

    public GtmVersionMacro() {
        super(NAME, new String[0]);
    }

    @Override // unnamed.FunctionMacro
    public boolean getCreatedDate() {
        // Returns true, unlike the advertiser-id and event macros.
        return true;
    }

    @Override // unnamed.FunctionMacro
    public Value evaluate(Map<String, Value> map) {
        return Values.of("4.00");
    }
}
