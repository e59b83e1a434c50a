/*
 * Models fsgnj.s, which joins the low 31 bits of rs1 with bit 31 of rs2 into a single-precision
 * value and stores it in rd. Info and the "#root" shortcut Info_instruction both register three F
 * registers by name, and create reads them back under those names. image emits the 32-bit
 * encoding, which differs from fsgnj.d only in funct7. action builds the result in temp_fps,
 * writes rd, then runs process_float_exception_flags.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.math.BigInteger;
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

public final class fsgnj_s extends IsaPrimitive
{
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "fsgnj_s", fsgnj_s.class, null);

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
			return new fsgnj_s(rd, rs1, rs2);
		}
	}

	private static final class Info_instruction extends IsaPrimitiveInfoAnd
	{
		Info_instruction()
		{
			super(IsaPrimitiveKind.OP, "fsgnj_s", instruction.class, null);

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
			return new instruction( new fsgnj_s(rd, rs1, rs2) );
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final F rd;
	public final F rs1;
	public final F rs2;

	public fsgnj_s(F rd_, F rs1_, F rs2_)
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
		return String.format("fsgnj.s %s, %s, %s",
			rd.text(tv),
			rs1.text(tv),
			rs2.text(tv));
	}

	@Override
	public String image(TemporaryVariables _tv)
	{
		final TempVars tv = (TempVars)_tv;
		// funct7 0010000 selects the single-precision form; the fields sum to 32 bits, and %5s
		// pads short operand images with leading spaces.
		return String.format("0010000%5s%5s%3s%5s1010011",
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

		tv.temp_fps.access().bitField(30, 0).store(rs1.access(pe, tv).bitField(30, 0).load());
		// Only bits 31..0 of rs1 and rs2 are read, so their upper halves play no part. Sources are
		// copied to temp_fps first, so rd may equal rs1 or rs2.
		tv.temp_fps.access().bitField(31,31).store(rs2.access(pe, tv).bitField(31,31).load());
		// NaN-boxing: upper 32 bits of the 64-bit register are set to ones.
		rd.access(pe, tv).store( Data.valueOf(Type.CARD(64), new BigInteger("ffffffffffffffff", 16)) );
		// Writing only bits 31..0 keeps the ones stored above. Example: an rs1 low word of
		// 0x3F800000 (1.0f) and an rs2 with bit 31 set give rd = 0xFFFFFFFFBF800000.
		rd.access(pe, tv).bitField(31, 0).store(tv.temp_fps.access().bitField(31, 0).load());
		// Flag processing runs last, after rd holds the boxed result.
		new process_float_exception_flags().execute(pe, tv);
	}
}
