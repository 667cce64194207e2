/*
 * Supplies the ActivityListManager made by OtherModule and refuses a null one.
 */
package com.jalletia.devring.di.module;

import com.jalletia.devring.other.ActivityListManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out OtherModule.activityListManager().
 */
public final class OtherModule_ActivityListManagerFactory implements Factory<ActivityListManager> {
	private final OtherModule module;

	/**
	 * Only stores the module; no manager is made until get().
	 */
	public OtherModule_ActivityListManagerFactory(OtherModule module) {
		this.module = module;
	}

	@Override
	public ActivityListManager get() {
		return activityListManager(module);
	}

	public static OtherModule_ActivityListManagerFactory create(OtherModule module) {
		return new OtherModule_ActivityListManagerFactory(module);
	}

	/**
	 * Calls activityListManager() each time, which makes a new ActivityListManager per call, and
	 * throws NullPointerException with the message if the result is null.
	 */
	public static ActivityListManager activityListManager(OtherModule instance) {
		return Preconditions.checkNotNull(instance.activityListManager(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
