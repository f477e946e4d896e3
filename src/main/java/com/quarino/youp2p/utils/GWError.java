package com.quarino.youp2p.utils;

/**
 * The Class GWError.
 */
public class GWError {
	
	/** The Constant USER_NOT_FOUND. */
	public static final String USER_NOT_FOUND = "USER_NOT_FOUND";
	
	/** The Constant ERROR_PAN_CODE. */
	public static final String ERROR_PAN_CODE = "7001";

	/** The Constant NOT_VALID_PHONE_CODE. */
	public static final String NOT_VALID_PHONE_CODE = "G050";

	/** The Constant WRONG_PASSCODE_ERROR_CODE. */
	public static final String WRONG_PASSCODE_ERROR_CODE = "G120";

	/** The Constant INVALID_PASSCODE_ERROR_CODE. */
	public static final String INVALID_PASSCODE_ERROR_CODE = "4002";

	/** The Constant INVALID_LOGIN_TOKEN_CODE. */
	public static final String INVALID_LOGIN_TOKEN_CODE = "4000";

	/** The Constant INVALID_OTP_ERROR_CODE. */
	public static final String INVALID_OTP_ERROR_CODE = "4003";

	/** The Constant GENERIC_ERROR_CODE. */
	public static final String GENERIC_ERROR_CODE = "9005";
	
	/** The Constant USER_NOT_FOUND_CODE. */
	public static final String USER_NOT_FOUND_CODE = "9001";

	/** The Constant CHATGROUP_NOT_FOUND_CODE. */
	public static final String CHATGROUP_NOT_FOUND_CODE = "9007";
	
	/**
	 * Unlike most constants here, this one is a full name and not a short numeric or G-prefixed
	 * code. USER_NOT_FOUND also has a separate numeric counterpart, 9001.
	 */
	public static final String ACTIVATION_CODE_MISMATCH = "USER_ENROLL_ACTIVATION_FAILED_CODE_MISMATCH";
}
