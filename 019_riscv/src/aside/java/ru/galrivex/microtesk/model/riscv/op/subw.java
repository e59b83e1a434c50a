/*
 * Models the 32-bit word subtract. It has the same operands, factory shortcut and text layout as
 * sub, but its action subtracts only the low 32 bits of rs1 and rs2 and sign-extends the result to
 * XWORD width before writing rd. The binary image keeps sub's field layout and differs only in the
 * final seven opcode bits.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.X;

//Subtract Word (R-type, RV64I)
public final class subw extends IsaPrimitive {
	private static final class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP, "subw", subw.class, null);
			addArgument("rd", X.INFO);
			addArgument("rs1", X.INFO);
			addArgument("rs2", X.INFO);
			addShortcut(new Info_instruction(), new String[] {"#root"});
		}

		@Override
		public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
			final X rd = (X) getArgument("rd", args);
			final X rs1 = (X) getArgument("rs1", args);
			final X rs2 = (X) getArgument("rs2", args);
			return new subw(rd, rs1, rs2);
		}
	}

	private static final class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP, "subw", instruction.class, null);
			addArgument("rd", X.INFO);
			addArgument("rs1", X.INFO);
			addArgument("rs2", X.INFO);
		}

		@Override
		public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
			final X rd = (X) getArgument("rd", args);
			final X rs1 = (X) getArgument("rs1", args);
			final X rs2 = (X) getArgument("rs2", args);
			return new instruction(new subw(rd, rs1, rs2));
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final X rd;
	public final X rs1;
	public final X rs2;

	public subw(final X rd, final X rs1, final X rs2) {
		// Like sub's checks, these apply only when assertions are enabled.
		assert X.INFO.isSupported(rd);
		assert X.INFO.isSupported(rs1);
		assert X.INFO.isSupported(rs2);

		this.rd = rd;
		this.rs1 = rs1;
		this.rs2 = rs2;

		addArgument("rd", rd);
		addArgument("rs1", rs1);
		addArgument("rs2", rs2);
	}

	@Override
	public String syntax(final TemporaryVariables tempVars) {
		final TempVars vars__ = (TempVars) tempVars;

		return String.format(
			"subw %s, %s, %s",
			rd.text(vars__),
			rs1.text(vars__),
			rs2.text(vars__)
			);
	}

	@Override
	public String image(final TemporaryVariables tempVars) {
		final TempVars vars__ = (TempVars) tempVars;

		// Only the last seven bits differ from sub's encoding, and those bits are what tell the
		// two ops apart in the binary image.
		return String.format(
			"0100000%s%s000%s0111011",
			rs2.image(vars__),
			rs1.image(vars__),
			rd.image(vars__)
			);
	}

	@Override
	public void action(
		final ru.galrivex.microtesk.model.ProcessingElement procElem,
		final TemporaryVariables tempVars) {
		final PE pe__ = (PE) procElem;
		final TempVars vars__ = (TempVars) tempVars;

		// bitField(31, 0) drops the upper bits before subtracting, so rs1 = 0xFFFFFFFF00000010 and
		// rs2 = 0x8 give a low-word difference of 0x10 - 0x8 = 0x8, which is written as 0x8. A
		// difference whose bit 31 is set, such as 0x80000000, has its upper XWORD bits filled with
		// ones by signExtend.
		rd.access(pe__, vars__).store(
			Data.signExtend(
				TypeDefs.XWORD,
				rs1.access(pe__, vars__).bitField(31, 0).load().subtract(
					rs2.access(pe__, vars__).bitField(31, 0).load()
				)
			)
		);
	}
}
