/*
 * Checks how StrictPolicy grants access from server responses. Access is refused until LICENSED
 * arrives, and any later NOT_LICENSED or RETRY takes it back. NullDeviceLimiter answers LICENSED
 * for any user, null included.
 */
package floppy.bird;

import static org.junit.Assert.*;

import org.junit.Test;

import com.pelvinor.spiller.plugin.google.licensing.NullDeviceLimiter;
import com.pelvinor.spiller.plugin.google.licensing.Policy;
import com.pelvinor.spiller.plugin.google.licensing.StrictPolicy;

public class LicensingTest {
	@Test
	public void strictPolicyAllowsOnlyAfterLicensed() {
		StrictPolicy policy = new StrictPolicy();
		assertFalse(policy.allowAccess());
		policy.processServerResponse(Policy.LICENSED, null);
		assertTrue(policy.allowAccess());
		policy.processServerResponse(Policy.NOT_LICENSED, null);
		assertFalse(policy.allowAccess());
		policy.processServerResponse(Policy.LICENSED, null);
		// A RETRY right after a LICENSED still denies access, so the earlier grant does not
		// survive it.
		policy.processServerResponse(Policy.RETRY, null);
		assertFalse(policy.allowAccess());
		assertEquals(Policy.LICENSED, new NullDeviceLimiter().isDeviceAllowed(null));
		assertEquals(Policy.LICENSED, new NullDeviceLimiter().isDeviceAllowed("user"));
	}
}
