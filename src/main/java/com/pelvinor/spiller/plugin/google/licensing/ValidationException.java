package com.pelvinor.spiller.plugin.google.licensing;

public class ValidationException extends Exception {
	
	/**
	 * A fixed id keeps serialized instances compatible across builds.
	 */
	private static final long serialVersionUID = 1L;

	public ValidationException() {
        super();
    }

    public ValidationException(String s) {
        super(s);
    }
}
