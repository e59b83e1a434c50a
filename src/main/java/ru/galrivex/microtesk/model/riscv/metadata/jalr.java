/*
 * Describes an operation with rd, typed by X.get() and marked OUT, and rs1, typed by X.get() and
 * marked IN. It also has imm, of type Type.CARD(12), with no mode. The outer singleton links a
 * nested singleton under "#root", and the nested object repeats the three arguments in the same
 * order. Both objects set the second flag to true, and the nested one also sets the first flag and
 * uses "instruction" as its second name.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class	jalr	extends MetaOperation
{
	private static jalr	instance = null;

	/**
	 * Builds the object on the first call, together with the nested "#root" operation, and returns
	 * the cached object afterward.
	 */
	public static jalr	get()
	{
		if(null == instance)
		{
			instance = new jalr();
		}
		return instance;
	}

	private	static final class	instruction_jalr	extends MetaOperation
	{
		private static instruction_jalr	instance = null;

		public static instruction_jalr	get()
		{
			if(null == instance)
			{
				instance = new instruction_jalr();
			}
			return instance;
		}

		private instruction_jalr()
		{
			// These values match the outer constructor except for the first flag and the second
			// name string.
			super(
				"jalr",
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
			this.addArgument(new MetaArgument(
				"rs1",
				X.get(),
				ArgumentMode.IN
			));
			// imm uses the constructor without an ArgumentMode, so it gets no IN or OUT marking.
			this.addArgument(new MetaArgument(
				"imm",
				Type.CARD(12)
			));
		}
	}

	private jalr()
	{
		super(
			"jalr",
			"jalr",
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
			"rs1",
			X.get(),
			ArgumentMode.IN
		));
		this.addArgument(new MetaArgument(
			"imm",
			Type.CARD(12)
		));

		// This is the last step, after rd, rs1 and imm are registered.
		this.addShortcut(
			"#root",
			instruction_jalr.get()
		);
	}
}
