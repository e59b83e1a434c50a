/*
 * Describes the "instruction16" operation as a lazily built singleton with one argument,
 * operation. That argument is typed by Op16.get() and marked ArgumentMode.NA. It has no shortcut,
 * and both name strings are "instruction16".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class	instruction16	extends MetaOperation
{
	private static instruction16	instance = null;

	public static instruction16	get()
	{
		if(null == instance)
		{
			instance = new instruction16();
		}
		return instance;
	}

	private instruction16()
	{
		super(
			"instruction16",
			"instruction16",
			true,
			false,
			false,
			false,
			false,
			false,
			0
		);

		this.addArgument(new MetaArgument(
			"operation",
			Op16.get(),
			ArgumentMode.NA
		));
	}
}
