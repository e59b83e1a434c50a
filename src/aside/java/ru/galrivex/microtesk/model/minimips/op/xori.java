/*
 * Models an exclusive-or with an immediate: it XORs a source register with a 16-bit constant
 * zero-extended to a word and writes the result to a target register. Info creates the bare
 * operation, and Info_instruction, registered as its "#root" shortcut, creates it wrapped in
 * instruction. The argument names "rt", "rs" and "imm" must match in the declarations and in every
 * create method.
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
import ru.galrivex.microtesk.model.minimips.mode.REG;

/**
 * Arguments are held in final fields and read from the PE state only when syntax, image or action
 * runs.
 */
public final class xori extends Operation 
{
	private static final class Info extends InfoAndRule
	{
		Info()
		{
			super(
				xori.class,
				"xori",
				new ArgumentDecls()
					.add("rt", REG.INFO)
					.add("rs", REG.INFO)
					.add("imm", TypeDefs.SHORT),
				new Operation.Shortcuts()
					.addShortcut(new Info_instruction(), "#root")
				);
		}

		@Override
		public Operation create(final Map<String, Primitive> args)
		{
			final REG rt = getArgument("rt", args);
			final REG rs = getArgument("rs", args);
			final Immediate imm = getArgument("imm", args);
	
			return new xori(
						rt, 
						rs, 
						imm
						);
		}
	}

	private static final class Info_instruction extends InfoAndRule
	{
		Info_instruction()
		{
			super(
				instruction.class,
				"xori",
				new ArgumentDecls()
					.add("rt", REG.INFO)
					.add("rs", REG.INFO)
					.add("imm", TypeDefs.SHORT)
				);
		}

		@Override
		public Operation create(final Map<String, Primitive> args)
		{
			final REG rt = getArgument("rt", args);
			final REG rs = getArgument("rs", args);
			final Immediate imm = getArgument("imm", args);
	
			return new instruction(
						new xori(
								rt, 
								rs, 
								imm
								));
		}
	}

	/**
	 * Shared descriptor used to create xori from named arguments.
	 */
	public static final IInfo INFO = new Info();

	public final REG rt;
	public final REG rs;
	public final Immediate imm;

	/**
	 * These checks apply only when assertions are enabled; imm must carry the SHORT type.
	 */
	public xori(final REG rt, final REG rs, final Immediate imm)
	{
		assert REG.INFO.isSupported(rt);
		assert REG.INFO.isSupported(rs);
		assert TypeDefs.SHORT.equals(imm.getType());

		this.rt = rt;
		this.rs = rs;
		this.imm = imm;
	}

	/**
	 * The immediate is printed in hexadecimal with a 0x prefix, after the target and source
	 * registers.
	 */
	@Override
	public String syntax(final PEState state)
	{
		final PE pe = (PE) state;
		return String.format(
			"xori %s, %s, 0x%x",
			rt.syntax(state),
			rs.syntax(state),
			imm.access(pe).load().bigIntegerValue(false));
	}

	/**
	 * The bit image lists rs before rt, although the assembly text lists rt first.
	 */
	@Override
	public String image(final PEState state)
	{
		final PE pe = (PE) state;
		return String.format(
			"001110%s%s%s",
			rs.image(state),
			rt.image(state),
			imm.access(pe).load().toString());
	}


	public void action(final PEState state)
	{
		final PE pe = (PE) state;

		// Zero extension keeps the upper 16 bits of rs unchanged; with rs = 0x12345678 and imm =
		// 0xFFFF, the result is 0x1234A987, while sign extension would have flipped the upper half
		// as well.
		rt.access(pe).store(
			((rs.access(pe).load().xor(Data.zeroExtend(TypeDefs.WORD, imm.access(pe).load()))))
			);
	}
}
