/*
 * Describes an operation whose three arguments are all inputs or modeless. rs2 is typed by
 * F.get(), rs1 is typed by X.get(), and imm is Type.CARD(12) with no mode. The outer singleton
 * links a nested singleton under "#root", and the nested object repeats the arguments in the same
 * order. Unlike the other operations here, both constructors set the last three flags to true and
 * pass 128 as the final value.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class	fsw	extends MetaOperation
{
	private static fsw	instance = null;

	/**
	 * Builds the object on the first call, together with the nested "#root" operation, and returns
	 * the cached object afterwards.
	 */
	public static fsw	get()
	{
		if(null == instance)
		{
			instance = new fsw();
		}
		return instance;
	}

	private	static final class	instruction_fsw	extends MetaOperation
	{
		private static instruction_fsw	instance = null;

		public static instruction_fsw	get()
		{
			if(null == instance)
			{
				instance = new instruction_fsw();
			}
			return instance;
		}

		private instruction_fsw()
		{
			// The flags match the outer constructor's except the first, which is true here. The
			// second name is "instruction".
			super(
				"fsw",
				"instruction",
				true,
				false,
				false,
				true,
				true,
				true,
				128
			);

			// rs2 is registered before rs1, so the argument order differs from the three-operand
			// operations in this package.
			this.addArgument(new MetaArgument(
				"rs2",
				F.get(),
				ArgumentMode.IN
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
		}
	}

	private fsw()
	{
		super(
			"fsw",
			"fsw",
			false,
			false,
			false,
			true,
			true,
			true,
			128
		);

		this.addArgument(new MetaArgument(
			"rs2",
			F.get(),
			ArgumentMode.IN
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

		// Runs after all three arguments are added.
		this.addShortcut(
			"#root",
			instruction_fsw.get()
		);
	}
}
