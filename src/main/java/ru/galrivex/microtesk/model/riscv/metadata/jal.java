/*
 * Describes an operation with rd, typed by X.get() and marked OUT, and imm, typed by
 * JUMP_ADDR_JAL.get() and marked IN. The outer singleton links a nested singleton under "#root".
 * The nested object repeats both arguments. Both objects set the second flag to true, and the
 * nested one also sets the first flag and uses "instruction" as its second name.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class	jal	extends MetaOperation
{
	private static jal	instance = null;

	/**
	 * Creates the object lazily on the first call, building the nested "#root" operation with it,
	 * and returns the same object after that.
	 */
	public static jal	get()
	{
		if(null == instance)
		{
			instance = new jal();
		}
		return instance;
	}

	private	static final class	instruction_jal	extends MetaOperation
	{
		private static instruction_jal	instance = null;

		public static instruction_jal	get()
		{
			if(null == instance)
			{
				instance = new instruction_jal();
			}
			return instance;
		}

		private instruction_jal()
		{
			super(
				"jal",
				"instruction",
				true,
				true,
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
			// Here imm has a mode and a type from JUMP_ADDR_JAL.get(), unlike the Type.CARD
			// immediates elsewhere in this package.
			this.addArgument(new MetaArgument(
				"imm",
				JUMP_ADDR_JAL.get(),
				ArgumentMode.IN
			));
		}
	}

	private jal()
	{
		super(
			"jal",
			"jal",
			false,
			true,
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
			JUMP_ADDR_JAL.get(),
			ArgumentMode.IN
		));

		// Runs after both arguments are registered.
		this.addShortcut(
			"#root",
			instruction_jal.get()
		);
	}
}
