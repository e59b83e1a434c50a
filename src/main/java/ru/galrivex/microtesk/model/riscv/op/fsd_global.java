/*
 * Models the fsd_global pseudo-instruction. It stores the double in F register rd to an address
 * built from rt and the offset delta, by expanding into an auipc followed by an fsd. Info
 * registers the three operands by name, and create rebuilds the object from an argument map under
 * those same names. syntax, image and action each call init first, so delta.init runs before any
 * of delta's values are read. image concatenates the images of the two real instructions, and
 * action executes them in the same order, which leaves rt holding the upper address part.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.DELTA;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class fsd_global extends IsaPrimitive
{
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "fsd_global", fsd_global.class, null);

			addArgument("rd", F.INFO);
			addArgument("delta", DELTA.INFO);
			addArgument("rt", X.INFO);
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> argumentMap)
		{
			final F  rd = (F ) getArgument("rd" , argumentMap);
			final IsaPrimitive delta = (IsaPrimitive) getArgument("delta" , argumentMap);
			final X  rt = (X ) getArgument("rt" , argumentMap);
			return new fsd_global(rd, delta, rt);
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final F rd;
	public final IsaPrimitive delta;
	public final X rt;

	public fsd_global(F rd_, IsaPrimitive delta_, X rt_)
	{
		this.rd = rd_;
		this.delta = delta_;
		this.rt = rt_;

		addArgument("rd", rd_);
		addArgument("delta", delta_);
		addArgument("rt", rt_);
	}

	// Initializes all arguments / temporary variables.
	@Override
	public void init(TemporaryVariables _tv)
	{
		final TempVars tv = (TempVars)_tv;
	
		delta.init(tv);
	}

	@Override
	public String syntax(TemporaryVariables _tv)
	{
		final TempVars tv = (TempVars)_tv;
		init(tv);
		return String.format("fsd %s, %s, %s",
			rd.text(tv),
			delta.text(tv),
			rt.text(tv));
	}

	@Override
	public String image(TemporaryVariables _tv)
	{
		final TempVars tv = (TempVars)_tv;
		init(tv);
		// The upper part adds bit 11 to bits 31..12 because RISC-V sign-extends the 12-bit fsd
		// offset. For delta 0x1800, bits 31..12 give 1 and bit 11 adds 1, so auipc gets 2
		// (0x2000). The low part 0x800 then counts as -2048, and 0x2000 - 0x800 = 0x1800.
		return String.format("%s%s",
			new auipc(
				rt,
				new Immediate(
					(
						tv.tmp_delta.access().bitField(31, 12).load()
					).add( Data.zeroExtend(Type.CARD(20), tv.tmp_delta.access().bitField(11, 11).load()) )
				)
			).image(tv),
			new fsd(
				rd,
				rt,
				new Immediate(
					tv.tmp_delta.access().bitField(11, 0)
				)
			).image(tv)
		);
	}

	@Override
	public void action(ProcessingElement procElem, TemporaryVariables tv_)
	{
		final PE       pe = (PE)procElem;
		final TempVars tv = (TempVars)tv_;
		init(tv);

		// auipc must run first: it writes the upper address part into rt, and the fsd that follows
		// uses rt as its base register.
		new instruction(
			new auipc(
				rt,
				new Immediate(
					(
						delta.access(pe, tv).bitField(31, 12).load()
					).add( Data.zeroExtend(Type.CARD(20), delta.access(pe, tv).bitField(11, 11).load()) )
				)
			)
		).execute(pe, tv);
		new instruction(
			new fsd(
				rd,
				rt,
				new Immediate(
					delta.access(pe, tv).bitField(11, 0)
				)
			)
		).execute(pe, tv);
	}
}
