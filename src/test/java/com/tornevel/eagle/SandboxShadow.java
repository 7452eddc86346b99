// The host's part: lets LocalActivityManager start MainActivity's embedded tab activities under Robolectric on SDK 35
// (together with ActivityThread's mSystemContext, which Host sets).
package com.tornevel.eagle;

import android.app.ApplicationPackageManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

/**
 * ApplicationPackageManager is a hidden framework class, so Robolectric is told not to look for it
 * in the public SDK.
 */
@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
public class SandboxShadow extends ShadowApplicationPackageManager {
	@Implementation
	protected String getSdkSandboxPackageName() {
		// This fixed name is returned instead of asking the framework's own lookup.
		return "com.android.sdksandbox";
	}
}
