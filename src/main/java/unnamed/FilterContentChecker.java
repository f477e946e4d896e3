/*
 * Evaluates a Drive query filter with a visitor that holds one shared flag. matches builds a fresh
 * checker per call and hands it to the filter; each visit method routes to a check method that
 * returns that flag, so the result depends on which visits the filter makes and in what order, not
 * on the child results passed in.
 */
package unnamed;

import com.google.android.gms.drive.query.Filter;
import com.google.android.gms.drive.query.internal.Operator;

import java.util.List;

// Only a non-empty text term marks the filter as matched; every other node passes the current state through.
public class FilterContentChecker implements FilterVisitor {
    /**
     * Starts false and is only ever set to true, never reset, so a checker cannot be reused for a
     * second filter.
     */
    private Boolean matched = Boolean.valueOf(false);

    private FilterContentChecker() {}

    public static boolean matches(Filter filter) {
        // A null filter yields false without visiting; otherwise the result of the filter's ˎ is
        // cast to Boolean.
        return filter == null ? false : ((Boolean) filter.ˎ(new FilterContentChecker())).booleanValue();
    }

    public <T> Boolean checkComparison(Operator operator, MetadataField<T> metadataField, T value) {
        return this.matched;
    }

    public <T> Boolean checkField(MetadataField<T> metadataField, T value) {
        return this.matched;
    }

    public Boolean checkHas(MetadataField<?> metadataField) {
        return this.matched;
    }

    /**
     * The child results in list are ignored; the shared flag is returned instead.
     */
    public Boolean checkLogical(Operator operator, List<Boolean> list) {
        return this.matched;
    }

    public Boolean checkNot(Boolean b) {
        return this.matched;
    }

    public <T> Boolean checkProperty(MetadataProperty<T> metadataProperty, T value) {
        return this.matched;
    }

    public Boolean checkText(String text) {
        // A null text throws NullPointerException here. Example: on a fresh checker, visits of ""
        // then "abc" return false, then true.
        if (!text.isEmpty()) {
            this.matched = Boolean.valueOf(true);
        }
        return this.matched;
    }

    public Boolean getMatched() {
        return this.matched;
    }

    public Boolean isMatched() {
        return this.matched;
    }

    @Override
    public Object visitComparison(Operator operator, MetadataField metadataField, Object value) {
        return checkComparison(operator, metadataField, value);
    }

    @Override
    public Object visitField(MetadataField metadataField, Object value) {
        return checkField(metadataField, value);
    }

    @Override
    public Object visitHas(MetadataField metadataField) {
        return checkHas(metadataField);
    }

    @Override
    public Object visitLogical(Operator operator, List list) {
        return checkLogical(operator, list);
    }

    @Override
    public Object visitMatchAll() {
        return getMatched();
    }

    @Override
    public Object visitNot(Object value) {
        return checkNot((Boolean) value);
    }

    @Override
    public Object visitOwnedByMe() {
        return isMatched();
    }

    @Override
    public Object visitProperty(MetadataProperty metadataProperty, Object value) {
        return checkProperty(metadataProperty, value);
    }

    @Override
    public Object visitText(String text) {
        return checkText(text);
    }
}
