/*
 * Models the operand-less breakpoint instruction. Its descriptors take no arguments and build
 * either the bare operation or one wrapped in an instruction. syntax and image return fixed
 * strings, and action raises Execution.exception("Breakpoint") without writing any processing
 * element state.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;

	public final class break_ins extends IsaPrimitive {
		private static final class Info extends IsaPrimitiveInfoAnd {
			Info() {
				super(IsaPrimitiveKind.OP,
						"break_ins" /* name */,
						break_ins.class /* type */,
						null /* constructor */);

				// No addArgument calls, so create ignores the map it is given.
				addShortcut(new Info_instruction(), "#root");
			}

			public IsaPrimitive create(Map<String, IsaPrimitive> args) {
				return new break_ins();
			}
		}

		private static final class Info_instruction extends IsaPrimitiveInfoAnd {
			Info_instruction() {
				super(IsaPrimitiveKind.OP,
						"break_ins" /* name */,
						instruction.class /* type */,
						null /* constructor */);

			}

			public IsaPrimitive create(Map<String, IsaPrimitive> args) {
				return new instruction(new break_ins());
			}
		}

		public static final IsaPrimitiveInfoAnd INFO = new Info();

		/**
		 * No fields, so every instance behaves the same.
		 */
		public break_ins() {
			
		}

		@Override
		public void init(TemporaryVariables tempVars) {
			final TempVars vars = (TempVars) tempVars;
		}

		@Override
		public String syntax(TemporaryVariables tempVars) {
			final TempVars vars = (TempVars) tempVars;
			init(vars);
			// String.format with no arguments returns the literal text, so the syntax is always
			// "break".
			return String.format("break");
		}

		@Override
		public String image(TemporaryVariables tempVars) {
			final TempVars vars = (TempVars) tempVars;
			init(vars);
			// The image is a constant 32-character string with no operand fields to fill in.
			return String.format("00000000000000000000000000001101");
		}

		public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
			final PE pe = (PE) procElem;
			final TempVars vars = (TempVars) tempVars;
			init(vars);
			// Unlike the branch operations, no BRANCH_INSTRUCTION or NEXTPC is stored before the
			// exception is raised.
			Execution.exception("Breakpoint");
		}
	}
