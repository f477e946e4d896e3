package it.zalravel.mobile.common.security.services.output;

import it.zalravel.mobile.common.services.output.DataWrapperOutput;

/**
 * Reply of a passcode check.
 */
public class TimestampOutput implements DataWrapperOutput {

}
