/*
 * Looks up a stored install-referrer string through InstallReferrerStore, using the context and an
 * optional component parameter, and returns the null value when the lookup finds nothing.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

import unnamed.ValueTypes.Value;

class InstallReferrerMacro extends FunctionMacro {
    private static final String COMPONENT_KEY = Keys.COMPONENT.toString();
    private final Context context;
    private static final String NAME = FunctionType.INSTALL_REFERRER.toString();

    public InstallReferrerMacro(Context context) {
        super(NAME, new String[0]);
        this.context = context;
    }

    @Override // unnamed.FunctionMacro
    public boolean getCreatedDate() {
        return true;
    }

    @Override // unnamed.FunctionMacro
    public Value evaluate(Map<String, Value> map) {
        // The component entry is optional; when it is absent from the map, null is passed on as
        // the component.
        String asString = map.get(COMPONENT_KEY) != null ? Values.asString(map.get(COMPONENT_KEY)) : null;
        String strLookup = InstallReferrerStore.lookup(this.context, asString);
        return strLookup != null ? Values.of(strLookup) : Values.nullValue();
    }
}
