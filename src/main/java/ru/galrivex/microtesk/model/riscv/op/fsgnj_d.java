/*
 * Models fsgnj.d, which builds a double from the magnitude of rs1 and the sign of rs2 and writes
 * it to rd. Info and the "#root" shortcut Info_instruction both register three F registers by
 * name, and create reads them back under the same names. image emits the 32-bit encoding as a bit
 * string. action assembles the result in the temporary temp_fpd before writing rd, then runs
 * process_float_exception_flags.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.F;

public final class fsgnj_d extends IsaPrimitive
{
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "fsgnj_d", fsgnj_d.class, null);

			addArgument("rd", F.INFO);
			addArgument("rs1", F.INFO);
			addArgument("rs2", F.INFO);

			addShortcut(new Info_instruction(), "#root");
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> argumentMap)
		{
			final F rd = (F) getArgument("rd" , argumentMap);
			final F rs1 = (F) getArgument("rs1" , argumentMap);
			final F rs2 = (F) getArgument("rs2" , argumentMap);
			return new fsgnj_d(rd, rs1, rs2);
		}
	}

	private static final class Info_instruction extends IsaPrimitiveInfoAnd
	{
		Info_instruction()
		{
			super(IsaPrimitiveKind.OP, "fsgnj_d", instruction.class, null);

			addArgument("rd", F.INFO);
			addArgument("rs1", F.INFO);
			addArgument("rs2", F.INFO);
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> argumentMap)
		{
			final F rd = (F) getArgument("rd" , argumentMap);
			final F rs1 = (F) getArgument("rs1" , argumentMap);
			final F rs2 = (F) getArgument("rs2" , argumentMap);
			return new instruction( new fsgnj_d(rd, rs1, rs2) );
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final F rd;
	public final F rs1;
	public final F rs2;

	public fsgnj_d(F rd_, F rs1_, F rs2_)
	{
		this.rd = rd_;
		this.rs1 = rs1_;
		this.rs2 = rs2_;

		addArgument("rd", rd_);
		addArgument("rs1", rs1_);
		addArgument("rs2", rs2_);
	}

	@Override
	public String syntax(TemporaryVariables _tv)
	{
		final TempVars tv = (TempVars)_tv;
		return String.format("fsgnj.d %s, %s, %s",
			rd.text(tv),
			rs1.text(tv),
			rs2.text(tv));
	}

	@Override
	public String image(TemporaryVariables _tv)
	{
		final TempVars tv = (TempVars)_tv;
		// Fields are funct7 0010001, rs2, rs1, funct3 000, rd and opcode 1010011, for 7+5+5+3+5+7
		// = 32 bits; each %5s pads with leading spaces if an operand image is under five
		// characters.
		return String.format("0010001%5s%5s%3s%5s1010011",
			rs2.image(tv),
			rs1.image(tv),
			"000",
			rd.image(tv)
		);
	}

	@Override
	public void action(ProcessingElement procElem, TemporaryVariables tv_)
	{
		final PE       pe = (PE)procElem;
		final TempVars tv = (TempVars)tv_;

		// Double precision: magnitude in bits 62..0, sign in bit 63.
		tv.temp_fpd.access().bitField(62, 0).store(rs1.access(pe, tv).bitField(62, 0).load());
		// Both sources are read into temp_fpd before rd is touched, so rd may name the same
		// register as rs1 or rs2. Example: rs1 = 0x3FF0000000000000 (1.0) and an rs2 with bit 63
		// set give 0xBFF0000000000000 (-1.0).
		tv.temp_fpd.access().bitField(63,63).store(rs2.access(pe, tv).bitField(63,63).load());
		// rd is first set to a 64-bit zero, and then its bits 63..0 receive temp_fpd.
		rd.access(pe, tv).store( Data.valueOf(Type.CARD(64), 0) );
		rd.access(pe, tv).bitField(63, 0).store(tv.temp_fpd.access().bitField(63, 0).load());
		// Flag processing is the last step, after rd already holds the result.
		new process_float_exception_flags().execute(pe, tv);
	}
}
