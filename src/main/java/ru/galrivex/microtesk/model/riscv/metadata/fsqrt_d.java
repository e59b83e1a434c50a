/*
 * Describes a two-operand operation as metadata. The outer singleton registers rd as OUT and rs1
 * as IN, both typed by F.get(). It links a nested singleton under "#root". The nested object
 * declares the same two arguments, uses "instruction" as its second name and sets its first flag
 * to true.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class	fsqrt_d	extends MetaOperation
{
	private static fsqrt_d	instance = null;

	/**
	 * Constructs the object on the first call and returns the cached object afterwards. That
	 * construction also builds the nested "#root" object.
	 */
	public static fsqrt_d	get()
	{
		if(null == instance)
		{
			instance = new fsqrt_d();
		}
		return instance;
	}

	private	static final class	instruction_fsqrt_d	extends MetaOperation
	{
		private static instruction_fsqrt_d	instance = null;

		public static instruction_fsqrt_d	get()
		{
			if(null == instance)
			{
				instance = new instruction_fsqrt_d();
			}
			return instance;
		}

		private instruction_fsqrt_d()
		{
			// Apart from the second name string and the first flag being true, these values match
			// the outer constructor's.
			super(
				"fsqrt_d",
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
		}
	}

	private fsqrt_d()
	{
		super(
			"fsqrt_d",
			"fsqrt_d",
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

		// Added after both arguments. This call creates the nested singleton on first use.
		this.addShortcut(
			"#root",
			instruction_fsqrt_d.get()
		);
	}
}
