/*
 * Describes the "instruction" operation as a lazily built singleton with one argument, operation.
 * That argument is typed by Op.get() and marked ArgumentMode.NA. It has no shortcut, and both name
 * strings are "instruction", the same second name the nested operation classes in this package
 * pass.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class	instruction	extends MetaOperation
{
	private static instruction	instance = null;

	public static instruction	get()
	{
		if(null == instance)
		{
			instance = new instruction();
		}
		return instance;
	}

	private instruction()
	{
		super(
			"instruction",
			"instruction",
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
			Op.get(),
			ArgumentMode.NA
		));
	}
}
