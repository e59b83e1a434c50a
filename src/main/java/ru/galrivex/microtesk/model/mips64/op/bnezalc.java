/*
 * Models a compact branch-and-link taken when one register holds a non-zero value. The two
 * descriptors build the bare operation or one wrapped in an instruction, as in the other branch
 * operations. action writes the return address into GPR 31 before testing anything, then either
 * hands the case to Execution.undefined(), sets COMPACT_BRANCH and NEXTPC, or leaves both
 * untouched.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

	public final class bnezalc extends IsaPrimitive {
		private static final class Info extends IsaPrimitiveInfoAnd {
			Info() {
				super(IsaPrimitiveKind.OP,
						"bnezalc" /* name */,
						bnezalc.class /* type */,
						null /* constructor */);

				// Only one register operand is taken, together with a SHORT offset;
				// Info_instruction declares the same pair.
				addArgument("rt", R.INFO);
				addArgument("offset", TypeDefs.SHORT);
				addShortcut(new Info_instruction(), "#root");
			}

			public IsaPrimitive create(Map<String, IsaPrimitive> args) {
				final R rt = (R) getArgument("rt", args);
				final Immediate offset = (Immediate) getArgument("offset", args);

				return new bnezalc(rt ,offset);
			}
		}

		private static final class Info_instruction extends IsaPrimitiveInfoAnd {
			Info_instruction() {
				super(IsaPrimitiveKind.OP,
						"bnezalc" /* name */,
						instruction.class /* type */,
						null /* constructor */);

				addArgument("rt", R.INFO);
				addArgument("offset", TypeDefs.SHORT);
			}

			public IsaPrimitive create(Map<String, IsaPrimitive> args) {
				final R rt = (R) getArgument("rt", args);
				final Immediate offset = (Immediate) getArgument("offset", args);

				return new instruction(new bnezalc(rt ,offset));
			}
		}

		public static final IsaPrimitiveInfoAnd INFO = new Info();

		public final R rt;
		public final Immediate offset;

		/**
		 * Assertions check the register against the R mode and require a SHORT offset, but only
		 * when assertions are enabled.
		 */
		public bnezalc(final R rt, final Immediate offset) {
			assert R.INFO.isSupported(rt);
			assert TypeDefs.SHORT.equals(offset.getType());

			this.rt = rt;
			this.offset = offset;
		}

		@Override
		public void init(TemporaryVariables tempVars) {
			final TempVars vars = (TempVars) tempVars;
		}

		@Override
		public String syntax(TemporaryVariables tempVars) {
			final TempVars vars = (TempVars) tempVars;
			init(vars);
			return String.format("bnezalc %s, <label>%d" ,rt.syntax(vars) ,offset.access().load().bigIntegerValue());
		}

		@Override
		public String image(TemporaryVariables tempVars) {
			final TempVars vars = (TempVars) tempVars;
			init(vars);
			// The fixed prefix is eleven characters, so with the 5-wide register and 16-wide
			// offset fields the string totals 32 characters.
			return String.format("01100000000%5s%16s" ,rt.image(vars) ,offset.access().load().toString());
		}

		public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
			final PE pe = (PE) procElem;
			final TempVars vars = (TempVars) tempVars;
			init(vars);
			// BRANCH_INSTRUCTION and the GPR 31 link are stored before the checks below, so both
			// take effect even when the branch is not taken or the case is undefined.
			pe.BRANCH_INSTRUCTION.access().store(Data.valueOf(TypeDefs.BIT, 1));
			// Link: the return address goes to GPR[31]
			pe.GPR.access(31).store(pe.CIA.access().load().add(Data.valueOf(TypeDefs.DWORD, 4)));
			// When rt.i loads as zero in a 5-bit cardinal, the result goes to
			// Execution.undefined() and no branch target is set.
			if (rt.i.access().load().equals(Data.valueOf(Type.CARD(5), 0))) {
				Execution.undefined();
			} else if (!Data.cast(TypeDefs.LONG, rt.access(pe, vars).load()).equals(Data.valueOf(TypeDefs.LONG, 0))) {
				// Reached only when the value, cast to LONG, is non-zero; with offset -2 the
				// target is CIA + 4 - 8, that is CIA - 4.
				pe.COMPACT_BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
				pe.NEXTPC.access().store(pe.CIA.access().load().add(Data.valueOf(TypeDefs.DWORD, 4))
						.add(Data.signExtend(TypeDefs.DWORD, offset.access().load())
						.shiftLeft(Data.valueOf(TypeDefs.DWORD, 2))));
			}
		}
	}
