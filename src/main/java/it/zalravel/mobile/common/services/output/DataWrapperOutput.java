/*
 * Marker interface with no methods, used only as a type.
 */
package it.zalravel.mobile.common.services.output;

public interface DataWrapperOutput {
}
