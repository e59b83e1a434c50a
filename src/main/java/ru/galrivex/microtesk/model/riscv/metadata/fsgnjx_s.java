/*
 * Describes a three-operand operation as metadata. The outer singleton declares rd as OUT and rs1
 * and rs2 as IN, all typed by F.get(). It stores a nested singleton under the shortcut key
 * "#root". The nested object carries the same three arguments in the same order, takes
 * "instruction" as its second name and passes true as its first flag.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class	fsgnjx_s	extends MetaOperation
{
	private static fsgnjx_s	instance = null;

	/**
	 * The object is created on the first call only, and every later call returns that same object.
	 * Creating it also creates the nested "#root" operation.
	 */
	public static fsgnjx_s	get()
	{
		if(null == instance)
		{
			instance = new fsgnjx_s();
		}
		return instance;
	}

	private	static final class	instruction_fsgnjx_s	extends MetaOperation
	{
		private static instruction_fsgnjx_s	instance = null;

		public static instruction_fsgnjx_s	get()
		{
			if(null == instance)
			{
				instance = new instruction_fsgnjx_s();
			}
			return instance;
		}

		private instruction_fsgnjx_s()
		{
			// This differs from the outer constructor only in the second name string and in the
			// first flag being true.
			super(
				"fsgnjx_s",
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

	private fsgnjx_s()
	{
		super(
			"fsgnjx_s",
			"fsgnjx_s",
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

		// Runs after the argument list is complete. instruction_fsgnjx_s.get() builds the nested
		// singleton here the first time it is needed.
		this.addShortcut(
			"#root",
			instruction_fsgnjx_s.get()
		);
	}
}
