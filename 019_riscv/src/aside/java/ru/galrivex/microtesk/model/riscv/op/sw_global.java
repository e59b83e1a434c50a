/*
 * Expands a store to a symbol into an auipc plus sw pair that uses rt as a scratch base register.
 * init forwards to the symbol operand, and syntax, image and action each call it first, so the
 * symbol is set up in the shared temporaries before it is used. image builds the two encodings
 * from jump_imm32. action loads the symbol value into tmp_word and then executes the two
 * instructions in order, so auipc has written rt before sw reads it.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.PSEUDO_OFFSET;
import ru.galrivex.microtesk.model.riscv.mode.X;

//Store Word Globally
public final class sw_global  extends IsaPrimitive {
	private static final class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP, "sw_global", sw_global.class, null);
			addArgument("rd", X.INFO);
			addArgument("symbol", PSEUDO_OFFSET.INFO);
			// No instruction shortcut is registered here, unlike sw.
			addArgument("rt", X.INFO);
		}

		@Override
		public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
			final X rd = (X) getArgument("rd", args);
			final IsaPrimitive symbol = getArgument("symbol", args);
			final X rt = (X) getArgument("rt", args);
			return new sw_global(rd, symbol, rt);
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	/**
	 * rd is the register whose value is stored, because it becomes the rs2 operand of the inner
	 * sw; rt is both auipc's destination and sw's base.
	 */
	public final X rd;
	public final IsaPrimitive symbol;
	public final X rt;

	public sw_global(final X rd, final IsaPrimitive symbol, final X rt) {
		assert X.INFO.isSupported(rd);
		assert PSEUDO_OFFSET.INFO.isSupported(symbol);
		assert X.INFO.isSupported(rt);

		this.rd = rd;
		this.symbol = symbol;
		this.rt = rt;

		addArgument("rd", rd);
		addArgument("symbol", symbol);
		addArgument("rt", rt);
	}

	@Override
	public void init(final TemporaryVariables tempVars) {
		final TempVars vars__ = (TempVars) tempVars;

		symbol.init(vars__);
	}

	@Override
	public String syntax(final TemporaryVariables tempVars) {
		final TempVars vars__ = (TempVars) tempVars;

		this.init(vars__);

		return String.format(
			"sw %s, %s, %s",
			rd.text(vars__),
			symbol.text(vars__),
			rt.text(vars__)
			);
	}

	@Override
	public String image(final TemporaryVariables tempVars) {
		final TempVars vars__ = (TempVars) tempVars;

		this.init(vars__);

		// The result is two 32-bit images joined together. The upper 20 offset bits, plus bit 11
		// as sw sign-extends its offset, go to auipc and the lower 12 bits to sw.
		return String.format(
			"%s%s",
			// auipc %rt, offset[31:12] ; sw %rd, %rt, offset[11:0]
			// are included in the resulting instruction sequence
			new auipc(rt,
				new Immediate(vars__.jump_imm32.access().bitField(31,12).load().add(Data.zeroExtend(Type.CARD(20), vars__.jump_imm32.access().bitField(11,11).load())))
			).image(vars__),
			new sw(rd, rt,
				new Immediate(vars__.jump_imm32.access().bitField(11,0))
			).image(vars__)
			);
	}

	@Override
	public void action(
		final ru.galrivex.microtesk.model.ProcessingElement procElem,
		final TemporaryVariables tempVars) {
		final PE pe__ = (PE) procElem;
		final TempVars vars__ = (TempVars) tempVars;

		this.init(vars__);

		// Worked rounding case with tmp_word = 0x1800: bits 31..12 give 0x1, and bit 11 is set, so
		// auipc receives 0x2. sw's low part 0x800 sign-extends to -0x800, giving a pc-relative
		// 0x2000 - 0x800 = 0x1800.
		vars__.tmp_word.access().store(
			symbol.access(pe__, vars__).load()
		);

		// The instruction:
		// auipc %rt, offset[31:12]
		new instruction(new auipc(rt,
		new Immediate(vars__.tmp_word.access().bitField(31,12).load().add(Data.zeroExtend(Type.CARD(20), vars__.tmp_word.access().bitField(11,11).load()))))
			).execute(pe__, vars__);

		// The instruction:
		// sw %rd, %rt, offset[11:0]
		new instruction(new sw(rd, rt,
		new Immediate(vars__.tmp_word.access().bitField(11,0)))
			).execute(pe__, vars__);
	}
}
