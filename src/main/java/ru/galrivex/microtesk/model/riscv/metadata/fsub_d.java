/*
 * Describes a three-operand operation as metadata. rd is declared OUT, and rs1 and rs2 are
 * declared IN, all three typed by F.get(). The outer singleton links a nested singleton under
 * "#root". The nested object repeats the arguments in the same order, passes "instruction" as its
 * second name and passes true as its first flag.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class	fsub_d	extends MetaOperation
{
	private static fsub_d	instance = null;

	/**
	 * Builds the object on the first call and returns the cached object afterward. Outer
	 * construction also builds the nested "#root" operation.
	 */
	public static fsub_d	get()
	{
		if(null == instance)
		{
			instance = new fsub_d();
		}
		return instance;
	}

	private	static final class	instruction_fsub_d	extends MetaOperation
	{
		private static instruction_fsub_d	instance = null;

		public static instruction_fsub_d	get()
		{
			if(null == instance)
			{
				instance = new instruction_fsub_d();
			}
			return instance;
		}

		private instruction_fsub_d()
		{
			// These values match the outer constructor except for the second name and the first
			// flag being true.
			super(
				"fsub_d",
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
				F.get(),
				ArgumentMode.OUT
			));
			this.addArgument(new MetaArgument(
				"rs1",
				F.get(),
				ArgumentMode.IN
			));
			this.addArgument(new MetaArgument(
				"rs2",
				F.get(),
				ArgumentMode.IN
			));
		}
	}

	private fsub_d()
	{
		super(
			"fsub_d",
			"fsub_d",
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
			F.get(),
			ArgumentMode.OUT
		));
		this.addArgument(new MetaArgument(
			"rs1",
			F.get(),
			ArgumentMode.IN
		));
		this.addArgument(new MetaArgument(
			"rs2",
			F.get(),
			ArgumentMode.IN
		));

		// This is the last step, after all three arguments exist. The call creates the nested
		// singleton on first use.
		this.addShortcut(
			"#root",
			instruction_fsub_d.get()
		);
	}
}
