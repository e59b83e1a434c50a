/*
 * Models a compact branch taken when adding two registers overflows, the inverse condition of bnvc
 * with an otherwise matching structure. action runs sum_input_overflow on 64-bit fields of rs and
 * rt and then reads vars.temp_bit, so that temporary links the helper call to the test that
 * follows. A taken branch stores COMPACT_BRANCH and NEXTPC; otherwise only BRANCH_INSTRUCTION has
 * been stored.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

	public final class bovc extends IsaPrimitive {
		private static final class Info extends IsaPrimitiveInfoAnd {
			Info() {
				super(IsaPrimitiveKind.OP,
						"bovc" /* name */,
						bovc.class /* type */,
						null /* constructor */);

				addArgument("rs", R.INFO);
				addArgument("rt", R.INFO);
				addArgument("offset", TypeDefs.SHORT);
				// The shortcut gives the same rs, rt and offset arguments an instruction-wrapped
				// form.
				addShortcut(new Info_instruction(), "#root");
			}

			public IsaPrimitive create(Map<String, IsaPrimitive> args) {
				final R rs = (R) getArgument("rs", args);
				final R rt = (R) getArgument("rt", args);
				final Immediate offset = (Immediate) getArgument("offset", args);

				return new bovc(rs ,rt ,offset);
			}
		}

		private static final class Info_instruction extends IsaPrimitiveInfoAnd {
			Info_instruction() {
				super(IsaPrimitiveKind.OP,
						"bovc" /* name */,
						instruction.class /* type */,
						null /* constructor */);

				addArgument("rs", R.INFO);
				addArgument("rt", R.INFO);
				addArgument("offset", TypeDefs.SHORT);
			}

			public IsaPrimitive create(Map<String, IsaPrimitive> args) {
				final R rs = (R) getArgument("rs", args);
				final R rt = (R) getArgument("rt", args);
				final Immediate offset = (Immediate) getArgument("offset", args);

				return new instruction(new bovc(rs ,rt ,offset));
			}
		}

		public static final IsaPrimitiveInfoAnd INFO = new Info();

		public final R rs;
		public final R rt;
		public final Immediate offset;

		/**
		 * The asserts guard operand kinds only when assertions are enabled; the fields are final
		 * and never change after construction.
		 */
		public bovc(final R rs, final R rt, final Immediate offset) {
			assert R.INFO.isSupported(rs);
			assert R.INFO.isSupported(rt);
			assert TypeDefs.SHORT.equals(offset.getType());

			this.rs = rs;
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
			return String.format("bovc %s, %s, <label>%d" ,rs.syntax(vars) ,rt.syntax(vars) ,offset.access().load().bigIntegerValue());
		}

		@Override
		public String image(TemporaryVariables tempVars) {
			final TempVars vars = (TempVars) tempVars;
			init(vars);
			// A six-character prefix followed by 5, 5 and 16-wide fields; only this prefix
			// separates the image from bnvc's.
			return String.format("001000%5s%5s%16s" ,rs.image(vars) ,rt.image(vars) ,offset.access().load().toString());
		}

		public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
			final PE pe = (PE) procElem;
			final TempVars vars = (TempVars) tempVars;
			init(vars);
			// Stored before the overflow test, so every execution is marked as a branch
			// instruction even when it falls through.
			pe.BRANCH_INSTRUCTION.access().store(Data.valueOf(TypeDefs.BIT, 1));
			// Overflow check of rs + rt, the result is read from temp_bit
			(new sum_input_overflow(new Immediate(rs.access(pe, vars).bitField(63, 0)),
					new Immediate(rt.access(pe, vars).bitField(63, 0)))).execute(pe, vars);
			// Only a temp_bit of exactly 1 takes the branch, the opposite of bnvc; with offset -1
			// the target is CIA + 4 - 4, that is CIA.
			if (vars.temp_bit.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
				pe.COMPACT_BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
				pe.NEXTPC.access().store(pe.CIA.access().load().add(Data.valueOf(TypeDefs.DWORD, 4))
						.add(Data.signExtend(TypeDefs.DWORD, offset.access().load())
						.shiftLeft(Data.valueOf(TypeDefs.DWORD, 2))));
			}
		}
	}
