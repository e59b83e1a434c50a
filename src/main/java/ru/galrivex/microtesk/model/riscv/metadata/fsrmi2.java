/*
 * Describes an operation whose only argument is imm, of type Type.CARD(5). No argument takes an
 * ArgumentMode, which is why that class is not imported. The outer singleton links a nested
 * singleton under "#root", and that object declares the same argument with "instruction" as its
 * second name.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class	fsrmi2	extends MetaOperation
{
	private static fsrmi2	instance = null;

	/**
	 * The object is created on the first call only, together with the nested "#root" operation,
	 * and is returned unchanged afterwards.
	 */
	public static fsrmi2	get()
	{
		if(null == instance)
		{
			instance = new fsrmi2();
		}
		return instance;
	}

	private	static final class	instruction_fsrmi2	extends MetaOperation
	{
		private static instruction_fsrmi2	instance = null;

		public static instruction_fsrmi2	get()
		{
			if(null == instance)
			{
				instance = new instruction_fsrmi2();
			}
			return instance;
		}

		private instruction_fsrmi2()
		{
			super(
				"fsrmi2",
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
				"imm",
				Type.CARD(5)
			));
		}
	}

	private fsrmi2()
	{
		super(
			"fsrmi2",
			"fsrmi2",
			false,
			false,
			false,
			false,
			false,
			false,
			0
		);

		this.addArgument(new MetaArgument(
			"imm",
			Type.CARD(5)
		));

		// Runs once the single argument is registered.
		this.addShortcut(
			"#root",
			instruction_fsrmi2.get()
		);
	}
}
