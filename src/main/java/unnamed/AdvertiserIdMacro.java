/*
 * Evaluates to the advertising id supplied by an AdvertisingIdProvider, takes no required
 * parameters, and yields the null value when the provider has no id.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

import unnamed.ValueTypes.Value;

class AdvertiserIdMacro extends FunctionMacro {
    private static final String NAME = FunctionType.ADVERTISER_ID.toString();
    private final AdvertisingIdProvider provider;

    /**
     * This public constructor builds the provider from the context; the package-private
     * constructor below takes a provider directly.
     */
    public AdvertiserIdMacro(Context context) {
        this(AdvertisingIdProvider.forContext(context));
    }

    AdvertiserIdMacro(AdvertisingIdProvider provider) {
        super(NAME, new String[0]);
        this.provider = provider;
    }

    @Override // unnamed.FunctionMacro
    public boolean getCreatedDate() {
        return false;
    }

    @Override // unnamed.FunctionMacro
    public Value evaluate(Map<String, Value> map) {
        String advertisingId = this.provider.getAdvertisingId();
        // A missing id becomes Values.nullValue() instead of being wrapped by Values.of.
        return advertisingId == null ? Values.nullValue() : Values.of(advertisingId);
    }
}
