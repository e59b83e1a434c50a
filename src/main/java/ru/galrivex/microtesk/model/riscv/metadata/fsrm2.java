/*
 * Describes an operation with a single argument, rs, typed by X.get() and marked IN, with no
 * output argument. The outer singleton links a nested singleton under "#root". The nested object
 * declares the same argument, uses "instruction" as its second name and has its first flag set to
 * true.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class	fsrm2	extends MetaOperation
{
	private static fsrm2	instance = null;

	/**
	 * The first call builds the object, which also builds the nested "#root" object. Later calls
	 * return the cached object.
	 */
	public static fsrm2	get()
	{
		if(null == instance)
		{
			instance = new fsrm2();
		}
		return instance;
	}

	private	static final class	instruction_fsrm2	extends MetaOperation
	{
		private static instruction_fsrm2	instance = null;

		public static instruction_fsrm2	get()
		{
			if(null == instance)
			{
				instance = new instruction_fsrm2();
			}
			return instance;
		}

		private instruction_fsrm2()
		{
			super(
				"fsrm2",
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
				"rs",
				X.get(),
				ArgumentMode.IN
			));
		}
	}

	private fsrm2()
	{
		super(
			"fsrm2",
			"fsrm2",
			false,
			false,
			false,
			false,
			false,
			false,
			0
		);

		this.addArgument(new MetaArgument(
			"rs",
			X.get(),
			ArgumentMode.IN
		));

		// Added after the only argument. The nested singleton is created here if it does not exist
		// yet.
		this.addShortcut(
			"#root",
			instruction_fsrm2.get()
		);
	}
}
