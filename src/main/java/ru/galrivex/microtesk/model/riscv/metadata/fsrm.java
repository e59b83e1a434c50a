/*
 * Describes a two-argument operation whose arguments are both typed by X.get(), with rd as OUT and
 * rs as IN. The outer singleton links a nested singleton under "#root". The nested object repeats
 * the two arguments, takes "instruction" as its second name and sets its first flag to true.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class	fsrm	extends MetaOperation
{
	private static fsrm	instance = null;

	/**
	 * Creates the object on the first call and returns that same object afterward. Doing so also
	 * creates the nested "#root" operation.
	 */
	public static fsrm	get()
	{
		if(null == instance)
		{
			instance = new fsrm();
		}
		return instance;
	}

	private	static final class	instruction_fsrm	extends MetaOperation
	{
		private static instruction_fsrm	instance = null;

		public static instruction_fsrm	get()
		{
			if(null == instance)
			{
				instance = new instruction_fsrm();
			}
			return instance;
		}

		private instruction_fsrm()
		{
			super(
				"fsrm",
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
				"rd",
				X.get(),
				ArgumentMode.OUT
			));
			// The input argument is named rs, not rs1 as in the floating-point operations of this
			// package.
			this.addArgument(new MetaArgument(
				"rs",
				X.get(),
				ArgumentMode.IN
			));
		}
	}

	private fsrm()
	{
		super(
			"fsrm",
			"fsrm",
			false,
			false,
			false,
			false,
			false,
			false,
			0
		);

		this.addArgument(new MetaArgument(
			"rd",
			X.get(),
			ArgumentMode.OUT
		));
		this.addArgument(new MetaArgument(
			"rs",
			X.get(),
			ArgumentMode.IN
		));

		// This runs after both arguments are registered, and it builds the nested singleton on
		// first use.
		this.addShortcut(
			"#root",
			instruction_fsrm.get()
		);
	}
}
