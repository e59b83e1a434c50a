/*
 * Joins four memory groups into one OR alternative: plain register load and store, exclusive, and
 * load-acquire or store-release in both non-exclusive and exclusive forms.
 */
package ru.galrivex.microtesk.model.armv8.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class ArmV8Mem extends IsaPrimitive
{
	public static final String NAME="ArmV8Mem";

	public static final IsaPrimitiveInfoOr INFO;

	static
	{
		new ArmV8Mem();
		// Built once at class initialisation from the listed INFO objects, in the order written.
		INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, NAME, new IsaPrimitiveInfo[] {
		LoadStoreRegister.INFO
		, LoadStoreExclusive.INFO
		, LoadAcquireStoreReleaseNonExclusive.INFO
		, LoadAcquireStoreReleaseExclusive.INFO
		});
	}

	private ArmV8Mem()
	{
	}
}
