/*
 * Describes an operation with rd, typed by X.get() and marked OUT, plus an immediate argument imm
 * of type Type.CARD(5). The outer singleton links a nested singleton under "#root". The nested
 * object repeats both arguments, takes "instruction" as its second name and passes true as its
 * first flag.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class	fsrmi	extends MetaOperation
{
	private static fsrmi	instance = null;

	/**
	 * Builds the object lazily on the first call and returns the same object afterwards, creating
	 * the nested "#root" operation along the way.
	 */
	public static fsrmi	get()
	{
		if(null == instance)
		{
			instance = new fsrmi();
		}
		return instance;
	}

	private	static final class	instruction_fsrmi	extends MetaOperation
	{
		private static instruction_fsrmi	instance = null;

		public static instruction_fsrmi	get()
		{
			if(null == instance)
			{
				instance = new instruction_fsrmi();
			}
			return instance;
		}

		private instruction_fsrmi()
		{
			super(
				"fsrmi",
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
			// This argument uses the two-argument MetaArgument constructor, so no ArgumentMode is
			// passed, unlike rd.
			this.addArgument(new MetaArgument(
				"imm",
				Type.CARD(5)
			));
		}
	}

	private fsrmi()
	{
		super(
			"fsrmi",
			"fsrmi",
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
			"imm",
			Type.CARD(5)
		));

		// This runs after both arguments are added, and the call creates the nested singleton on
		// first use.
		this.addShortcut(
			"#root",
			instruction_fsrmi.get()
		);
	}
}
