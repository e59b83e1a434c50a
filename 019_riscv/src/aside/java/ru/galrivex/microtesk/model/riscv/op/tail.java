/*
 * Expands a tail call to a symbol into an auipc that writes register 6, followed by a jalr whose
 * base is register 6 and whose first register operand is index 0. As in sw_global, init forwards
 * to the symbol and is called before syntax, image and action. image splits jump_imm32 and action
 * splits the symbol value held in tmp_word, sending the upper 20 bits to auipc and the lower 12 to
 * jalr.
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
import ru.galrivex.microtesk.model.riscv.mode.BRANCH_IMM;
import ru.galrivex.microtesk.model.riscv.mode.PSEUDO_OFFSET;
import ru.galrivex.microtesk.model.riscv.mode.X;

//Tail call
public final class tail extends IsaPrimitive {
	private static final class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP, "tail", tail.class, null);
			addArgument("symbol", PSEUDO_OFFSET.INFO);
		}

		@Override
		public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
			final IsaPrimitive symbol = getArgument("symbol", args);
			return new tail(symbol);
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final IsaPrimitive symbol;

	public tail(final IsaPrimitive symbol) {
		assert PSEUDO_OFFSET.INFO.isSupported(symbol);

		this.symbol = symbol;

		addArgument("symbol", symbol);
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
			"tail %s",
			symbol.text(vars__)
		);
	}

	@Override
	public String image(final TemporaryVariables tempVars) {
		final TempVars vars__ = (TempVars) tempVars;

		this.init(vars__);

		// Register index 6 appears in both encodings and must stay the same in both, because the
		// jalr base has to be the register that auipc just wrote.
		return String.format(
			"%s%s",
			// auipc t1, offset[31:12] ; jalr zero, t1, offset[11:0]
			new auipc(
				new X(new Immediate(Data.valueOf(Type.CARD(5),6))),
				new Immediate(vars__.jump_imm32.access().bitField(31,12))
			).image(vars__),
			new jalr(
				new X(new Immediate(Data.valueOf(Type.CARD(5),0))),
				new X(new Immediate(Data.valueOf(Type.CARD(5),6))),
				new BRANCH_IMM(new Immediate(
					vars__.jump_imm32.access().bitField(11,0)))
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

		// Storing the symbol value first lets both inner instructions slice the same tmp_word;
		// auipc runs before jalr, so register 6 holds the upper part when jalr reads it.
		vars__.tmp_word.access().store(
			symbol.access(pe__, vars__).load()
		);

		// The instruction:
		// auipc t1, offset[31:12]
		new instruction(new auipc(
			new X(new Immediate(Data.valueOf(Type.CARD(5),6))),
			new Immediate(vars__.tmp_word.access().bitField(31,12)))
			).execute(pe__, vars__);

		// The instruction:
		// jalr zero, t1, offset[11:0]
		new instruction(new jalr(
			new X(new Immediate(Data.valueOf(Type.CARD(5),0))),
			new X(new Immediate(Data.valueOf(Type.CARD(5),6))),
			new BRANCH_IMM(new Immediate(
				vars__.tmp_word.access().bitField(11,0)))
			)).execute(pe__, vars__);
	}
}
