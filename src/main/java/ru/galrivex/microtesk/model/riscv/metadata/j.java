/*
 * Describes an operation with a single input argument, offset, typed by JUMP_ADDR_JAL.get(). The
 * outer singleton links a nested singleton under "#root". Both objects set the second flag to
 * true. The nested object also sets the first flag to true and uses "instruction" as its second
 * name.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class	j	extends MetaOperation
{
	private static j	instance = null;

	/**
	 * The first call builds the object and the nested "#root" operation, and later calls return
	 * the cached object.
	 */
	public static j	get()
	{
		if(null == instance)
		{
			instance = new j();
		}
		return instance;
	}

	private	static final class	instruction_j	extends MetaOperation
	{
		private static instruction_j	instance = null;

		public static instruction_j	get()
		{
			if(null == instance)
			{
				instance = new instruction_j();
			}
			return instance;
		}

		private instruction_j()
		{
			// The second flag is true here as in the outer constructor. Only the first flag and
			// the second name differ.
			super(
				"j",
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
				"offset",
				JUMP_ADDR_JAL.get(),
				ArgumentMode.IN
			));
		}
	}

	private j()
	{
		super(
			"j",
			"j",
			false,
			true,
			false,
			false,
			false,
			false,
			0
		);

		this.addArgument(new MetaArgument(
			"offset",
			JUMP_ADDR_JAL.get(),
			ArgumentMode.IN
		));

		// This is added after the offset argument, and the nested singleton is created here on
		// first use.
		this.addShortcut(
			"#root",
			instruction_j.get()
		);
	}
}
