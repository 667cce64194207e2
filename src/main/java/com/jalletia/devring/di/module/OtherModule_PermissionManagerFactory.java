/*
 * Supplies the PermissionManager made by OtherModule and refuses a null one.
 */
package com.jalletia.devring.di.module;

import com.jalletia.devring.other.PermissionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out OtherModule.permissionManager().
 */
public final class OtherModule_PermissionManagerFactory implements Factory<PermissionManager> {
	private final OtherModule module;

	/**
	 * Only stores the module; no manager is made until get().
	 */
	public OtherModule_PermissionManagerFactory(OtherModule module) {
		this.module = module;
	}

	@Override
	public PermissionManager get() {
		return permissionManager(module);
	}

	public static OtherModule_PermissionManagerFactory create(OtherModule module) {
		return new OtherModule_PermissionManagerFactory(module);
	}

	/**
	 * Calls permissionManager(), which returns a new PermissionManager per call, and throws
	 * NullPointerException with the message if the result is null.
	 */
	public static PermissionManager permissionManager(OtherModule instance) {
		return Preconditions.checkNotNull(instance.permissionManager(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
