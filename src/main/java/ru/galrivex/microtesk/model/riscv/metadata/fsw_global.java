package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Describes an operation with no nested class and no shortcut, created lazily as a single object.
 * It declares rd, typed by F.get(), and delta, typed by DELTA.get(), both as IN. It then declares
 * rt, typed by X.get(), as OUT. Both name strings are "fsw_global", and the first flag is true.
 */
public final class	fsw_global	extends MetaOperation
{
	private static fsw_global	instance = null;

	public static fsw_global	get()
	{
		if(null == instance)
		{
			instance = new fsw_global();
		}
		return instance;
	}

	private fsw_global()
	{
		super(
			"fsw_global",
			"fsw_global",
			true,
			false,
			false,
			false,
			false,
			false,
			0
		);

		this.addArgument(new MetaArgument(
			"rd",
			F.get(),
			ArgumentMode.IN
		));
		this.addArgument(new MetaArgument(
			"delta",
			DELTA.get(),
			ArgumentMode.IN
		));
		this.addArgument(new MetaArgument(
			"rt",
			X.get(),
			ArgumentMode.OUT
		));
	}
}
