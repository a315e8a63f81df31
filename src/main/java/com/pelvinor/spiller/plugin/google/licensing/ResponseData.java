package com.pelvinor.spiller.plugin.google.licensing;

/**
 * The raw data of a license server response. Policy takes it; StrictPolicy keeps only the code.
 */
public class ResponseData {
}
