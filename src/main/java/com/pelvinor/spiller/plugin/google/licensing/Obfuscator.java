/*
 * Reversible string encoding keyed by a salt, where decoding may throw ValidationException.
 */
package com.pelvinor.spiller.plugin.google.licensing;

public interface Obfuscator {

    String unobfuscate(String obfuscated, String salt) throws ValidationException;

    String obfuscate(String original, String salt);

}
