/*
 * Declares one visit method per filter kind, each returning a result of type F; composite nodes
 * receive already-computed F values, a list for visitLogical and one value for visitNot, rather
 * than child filters.
 */
package unnamed;

import com.google.android.gms.drive.query.internal.Operator;

import java.util.List;

public interface FilterVisitor<F> {
    <T> F visitComparison(Operator operator, MetadataField<T> metadataField, T t);

    <T> F visitField(MetadataField<T> metadataField, T t);

    F visitHas(MetadataField<?> metadataField);

    F visitLogical(Operator operator, List<F> list);

    F visitMatchAll();

    F visitNot(F f);

    F visitOwnedByMe();

    <T> F visitProperty(MetadataProperty<T> metadataProperty, T t);

    F visitText(String str);
}
