/*
 * Models a coprocessor-0 store: it writes the value held in a coprocessor register to memory at a
 * word address formed from a base register plus a signed 16-bit offset. Two descriptor classes
 * build the operation from named arguments, either bare or wrapped in instruction. The operation
 * itself renders assembly text, renders a bit image, and executes against a PE state.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.model.minimips.mode.RCOP0;
import ru.galrivex.microtesk.model.minimips.mode.REG;

public final class swc0 extends Operation 
{
	/**
	 * Declares the three arguments by name and type, and registers Info_instruction as a "#root"
	 * shortcut so the operation can also be created already wrapped.
	 */
	private static final class Info extends InfoAndRule
	{
		Info()
		{
			super(
				swc0.class,
				"swc0",
				new ArgumentDecls()
					.add("cs", RCOP0.INFO)
					.add("offset", TypeDefs.SHORT)
					.add("address", REG.INFO),
				new Operation.Shortcuts()
					.addShortcut(new Info_instruction(), "#root")
				);
		}

		/**
		 * Pulls the arguments out of the map by the names declared above; the names must match
		 * those declarations exactly.
		 */
		@Override
		public Operation create(final Map<String, Primitive> args)
		{
			final RCOP0 cs = getArgument("cs", args);
			final Immediate offset = getArgument("offset", args);
			final REG address = getArgument("address", args);
	
			return new swc0(
						cs, 
						offset, 
						address
						);
		}
	}

	/**
	 * Same argument list as Info, but create returns an instruction that wraps a new swc0.
	 */
	private static final class Info_instruction extends InfoAndRule
	{
		Info_instruction()
		{
			super(
				instruction.class,
				"swc0",
				new ArgumentDecls()
					.add("cs", RCOP0.INFO)
					.add("offset", TypeDefs.SHORT)
					.add("address", REG.INFO)
				);
		}

		@Override
		public Operation create(final Map<String, Primitive> args)
		{
			final RCOP0 cs = getArgument("cs", args);
			final Immediate offset = getArgument("offset", args);
			final REG address = getArgument("address", args);
	
			return new instruction(
						new swc0(
								cs, 
								offset, 
								address
								));
		}
	}

	/**
	 * Shared descriptor through which callers create swc0 from an argument map.
	 */
	public static final IInfo INFO = new Info();

	public final RCOP0 cs;
	public final Immediate offset;
	public final REG address;

	/**
	 * The asserts check argument kinds only when the JVM runs with assertions enabled; otherwise
	 * mismatched arguments are stored unchecked.
	 */
	public swc0(final RCOP0 cs, final Immediate offset, final REG address)
	{
		assert RCOP0.INFO.isSupported(cs);
		assert TypeDefs.SHORT.equals(offset.getType());
		assert REG.INFO.isSupported(address);

		this.cs = cs;
		this.offset = offset;
		this.address = address;
	}

	/**
	 * The offset prints as a signed decimal in parentheses after the coprocessor register, so an
	 * offset of -4 with base register r1 reads "-4(r1)".
	 */
	@Override
	public String syntax(final PEState state)
	{
		final PE pe = (PE) state;
		return String.format(
			"swc0 %s, %d(%s)",
			cs.syntax(state),
			offset.access(pe).load().bigIntegerValue(),
			address.syntax(state));
	}

	/**
	 * Concatenates the fixed prefix 111000 with the images of address, cs and offset, in that
	 * order.
	 */
	@Override
	public String image(final PEState state)
	{
		final PE pe = (PE) state;
		return String.format(
			"111000%s%s%s",
			address.image(state),
			cs.image(state),
			offset.access(pe).load().toString());
	}


	public void action(final PEState state)
	{
		final PE pe = (PE) state;

		// The byte address is the base plus the offset sign-extended to a word, shifted right by 2
		// to index words in M; for example base 0x100 and offset 8 give 0x108, which is word index
		// 0x42.
		pe.M.access(
			(address.access(pe).load().add(Data.signExtend(TypeDefs.WORD, offset.access(pe).load())).shiftRight(Data.valueOf(TypeDefs.WORD, 2)))
			).store(cs.access(pe).load());
	}
}
