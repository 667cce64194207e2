/*
 * Supplies the CrashDiary made by OtherModule and refuses a null one.
 */
package com.jalletia.devring.di.module;

import com.jalletia.devring.other.CrashDiary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out OtherModule.crashDiary().
 */
public final class OtherModule_CrashDiaryFactory implements Factory<CrashDiary> {
	private final OtherModule module;

	/**
	 * Only stores the module; nothing is made until get().
	 */
	public OtherModule_CrashDiaryFactory(OtherModule module) {
		this.module = module;
	}

	@Override
	public CrashDiary get() {
		return crashDiary(module);
	}

	public static OtherModule_CrashDiaryFactory create(OtherModule module) {
		return new OtherModule_CrashDiaryFactory(module);
	}

	/**
	 * Calls crashDiary(), which returns a new CrashDiary per call, and throws NullPointerException
	 * with the message on null.
	 */
	public static CrashDiary crashDiary(OtherModule instance) {
		return Preconditions.checkNotNull(instance.crashDiary(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
