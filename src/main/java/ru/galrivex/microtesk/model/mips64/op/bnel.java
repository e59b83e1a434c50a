/*
 * Models a branch-likely instruction that compares two registers. Info builds a bare bnel from
 * named arguments, and its "#root" shortcut Info_instruction builds the same operation already
 * wrapped in an instruction. syntax and image turn the operands into assembler text and an
 * encoding string, while action sets the processing element's branch flags and NEXTPC. Each of
 * syntax, image and action first calls init, which only casts the temporaries and keeps no state.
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

	public final class bnel extends IsaPrimitive {
		/**
		 * Declares the operand list; the names added here must match the keys create reads from
		 * the map, and the order rs, rt, offset matches the constructor.
		 */
		private static final class Info extends IsaPrimitiveInfoAnd {
			Info() {
				super(IsaPrimitiveKind.OP,
						"bnel" /* name */,
						bnel.class /* type */,
						null /* constructor */);

				addArgument("rs", R.INFO);
				addArgument("rt", R.INFO);
				addArgument("offset", TypeDefs.SHORT);
				// Registers Info_instruction under "#root", so a caller can get the same
				// three-argument operation already wrapped in an instruction.
				addShortcut(new Info_instruction(), "#root");
			}

			public IsaPrimitive create(Map<String, IsaPrimitive> args) {
				final R rs = (R) getArgument("rs", args);
				final R rt = (R) getArgument("rt", args);
				final Immediate offset = (Immediate) getArgument("offset", args);

				return new bnel(rs ,rt ,offset);
			}
		}

		private static final class Info_instruction extends IsaPrimitiveInfoAnd {
			Info_instruction() {
				super(IsaPrimitiveKind.OP,
						"bnel" /* name */,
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

				return new instruction(new bnel(rs ,rt ,offset));
			}
		}

		/**
		 * Creating this descriptor also creates and registers the Info_instruction shortcut, once
		 * per class load.
		 */
		public static final IsaPrimitiveInfoAnd INFO = new Info();

		public final R rs;
		public final R rt;
		public final Immediate offset;

		/**
		 * The asserts run only when assertions are enabled; otherwise a register the R mode does
		 * not support, or an offset of another type, is stored with no check here.
		 */
		public bnel(final R rs, final R rt, final Immediate offset) {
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
			// The offset is printed as its plain integer value after "<label>", so an offset of 5
			// ends the text with "<label>5".
			return String.format("bnel %s, %s, <label>%d" ,rs.syntax(vars) ,rt.syntax(vars) ,offset.access().load().bigIntegerValue());
		}

		@Override
		public String image(TemporaryVariables tempVars) {
			final TempVars vars = (TempVars) tempVars;
			init(vars);
			// A six-bit opcode prefix is followed by fields formatted 5, 5 and 16 characters wide,
			// giving 32 characters when each part already has its full width.
			return String.format("010101%5s%5s%16s" ,rs.image(vars) ,rt.image(vars) ,offset.access().load().toString());
		}

		public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
			final PE pe = (PE) procElem;
			final TempVars vars = (TempVars) tempVars;
			init(vars);
			pe.BRANCH_INSTRUCTION.access().store(Data.valueOf(TypeDefs.BIT, 1));
			// Registers are compared by their loaded values, so naming the same register twice
			// never branches and always sets SKIPOP; for unequal values and offset 3, NEXTPC
			// becomes CIA + 4 + 12.
			if (!rs.access(pe, vars).load().equals(rt.access(pe, vars).load())) {
				pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
				// The target is CIA + 4 plus the sign-extended offset times 4. For example, offset
				// 0xFFFF (-1) gives CIA.
				pe.NEXTPC.access().store(pe.CIA.access().load().add(Data.valueOf(TypeDefs.DWORD, 4))
						.add(Data.signExtend(TypeDefs.DWORD, offset.access().load())
						.shiftLeft(Data.valueOf(TypeDefs.DWORD, 2))));
			} else {
				// Branch likely: the delay slot is skipped when the branch is not taken
				pe.SKIPOP.access().store(Data.valueOf(TypeDefs.BIT, 1));
			}
		}
	}
