/*
 * Describes one operation as metadata with three arguments and two linked singletons. The outer
 * object registers rd as OUT and rs1 and rs2 as IN, each typed by F.get(). It then stores a nested
 * singleton under the shortcut key "#root". The nested object repeats the same arguments in the
 * same order, passes "instruction" as its second name and sets its first flag to true.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class	fsgnjn_s	extends MetaOperation
{
	private static fsgnjn_s	instance = null;

	/**
	 * The first call builds the object and caches it in instance, and later calls return that
	 * cached object. Building it also builds the nested "#root" operation.
	 */
	public static fsgnjn_s	get()
	{
		if(null == instance)
		{
			instance = new fsgnjn_s();
		}
		return instance;
	}

	private	static final class	instruction_fsgnjn_s	extends MetaOperation
	{
		private static instruction_fsgnjn_s	instance = null;

		public static instruction_fsgnjn_s	get()
		{
			if(null == instance)
			{
				instance = new instruction_fsgnjn_s();
			}
			return instance;
		}

		private instruction_fsgnjn_s()
		{
			// The arguments match the outer constructor's, apart from the second name string and
			// the first flag.
			super(
				"fsgnjn_s",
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

	private fsgnjn_s()
	{
		super(
			"fsgnjn_s",
			"fsgnjn_s",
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

		// This runs after all three arguments are added. Calling instruction_fsgnjn_s.get() here
		// creates the nested singleton the first time the outer object is built.
		this.addShortcut(
			"#root",
			instruction_fsgnjn_s.get()
		);
	}
}
