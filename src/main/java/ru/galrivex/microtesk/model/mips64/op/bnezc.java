/*
 * Models a compact branch taken when one register holds a non-zero value, with a 21-bit offset in
 * place of the 16-bit SHORT used by the neighbouring branches. The Info descriptors, syntax and
 * image follow the same pattern as the other operations here. action marks a branch instruction,
 * sends one register case to Execution.undefined(), and otherwise sets COMPACT_BRANCH and NEXTPC
 * only for a non-zero value; no link register is written.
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

	public final class bnezc extends IsaPrimitive {
		private static final class Info extends IsaPrimitiveInfoAnd {
			Info() {
				super(IsaPrimitiveKind.OP,
						"bnezc" /* name */,
						bnezc.class /* type */,
						null /* constructor */);

				addArgument("rs", R.INFO);
				// The offset is a 21-bit cardinal; Info_instruction declares the same type and the
				// constructor asserts it, so all three must change together.
				addArgument("offset", Type.CARD(21));
				addShortcut(new Info_instruction(), "#root");
			}

			public IsaPrimitive create(Map<String, IsaPrimitive> args) {
				final R rs = (R) getArgument("rs", args);
				final Immediate offset = (Immediate) getArgument("offset", args);

				return new bnezc(rs ,offset);
			}
		}

		private static final class Info_instruction extends IsaPrimitiveInfoAnd {
			Info_instruction() {
				super(IsaPrimitiveKind.OP,
						"bnezc" /* name */,
						instruction.class /* type */,
						null /* constructor */);

				addArgument("rs", R.INFO);
				addArgument("offset", Type.CARD(21));
			}

			public IsaPrimitive create(Map<String, IsaPrimitive> args) {
				final R rs = (R) getArgument("rs", args);
				final Immediate offset = (Immediate) getArgument("offset", args);

				return new instruction(new bnezc(rs ,offset));
			}
		}

		public static final IsaPrimitiveInfoAnd INFO = new Info();

		public final R rs;
		public final Immediate offset;

		public bnezc(final R rs, final Immediate offset) {
			assert R.INFO.isSupported(rs);
			// Compares against Type.CARD(21), so an Immediate of any other width fails here when
			// assertions are enabled.
			assert Type.CARD(21).equals(offset.getType());

			this.rs = rs;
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
			return String.format("bnezc %s, <label>%d" ,rs.syntax(vars) ,offset.access().load().bigIntegerValue());
		}

		@Override
		public String image(TemporaryVariables tempVars) {
			final TempVars vars = (TempVars) tempVars;
			init(vars);
			// Six prefix characters plus the 5-wide register and 21-wide offset fields give 32
			// characters.
			return String.format("111110%5s%21s" ,rs.image(vars) ,offset.access().load().toString());
		}

		public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
			final PE pe = (PE) procElem;
			final TempVars vars = (TempVars) tempVars;
			init(vars);
			pe.BRANCH_INSTRUCTION.access().store(Data.valueOf(TypeDefs.BIT, 1));
			// A zero rs.i as a 5-bit cardinal hands execution to Execution.undefined() before the
			// register value is read.
			if (rs.i.access().load().equals(Data.valueOf(Type.CARD(5), 0))) {
				Execution.undefined();
			} else if (!rs.access(pe, vars).load().equals(Data.valueOf(TypeDefs.DWORD, 0))) {
				// The register value is compared with a DWORD zero without a cast; sign extension
				// of the 21-bit offset means 1 gives CIA + 8, while all 21 bits set gives -1 and a
				// target of CIA.
				pe.COMPACT_BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
				pe.NEXTPC.access().store(pe.CIA.access().load().add(Data.valueOf(TypeDefs.DWORD, 4))
						.add(Data.signExtend(TypeDefs.DWORD, offset.access().load())
						.shiftLeft(Data.valueOf(TypeDefs.DWORD, 2))));
			}
		}
	}
