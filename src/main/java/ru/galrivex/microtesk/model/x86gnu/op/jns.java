/*
 * Models a short conditional jump taken when the sign flag SF reads 0. Info creates a bare jns
 * from an argument map keyed "rel" (a REL8 operand). Its "#root" shortcut creates the same jns
 * nested in an instruction. Text, binary image and execution all go through init first and then
 * read the single rel operand.
 */
package ru.galrivex.microtesk.model.x86gnu.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86gnu.PE;
import ru.galrivex.microtesk.model.x86gnu.TempVars;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;
import ru.galrivex.microtesk.model.x86gnu.mode.REL8;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class jns extends IsaPrimitive {
	/**
	 * Bare-operation descriptor; the "rel" argument name must agree with the key create looks up
	 * and with the constructor's registration.
	 */
	private static final class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP, "jns", jns.class, null);

			addArgument("rel", REL8.INFO);

			addShortcut(new Info_instruction(), "#root");
		}

		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final IsaPrimitive rel = getArgument("rel", args);
			return new jns(rel);
		}
	}

	/**
	 * Shortcut descriptor; the argument list is the same, but create wraps the result in a new
	 * instruction.
	 */
	private static final class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP, "jns", instruction.class, null);

			addArgument("rel", REL8.INFO);

		}

		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final IsaPrimitive rel = getArgument("rel", args);
			return new instruction(new jns(rel));
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final IsaPrimitive rel;

	public jns(IsaPrimitive rel) {
		modifier = Primitive.Modifier.NORMAL;

		this.rel = rel;

		// Keeps the named argument list in step with the rel field so both refer to one operand.
		addArgument("rel", rel);

	}

	@Override
	public void init(TemporaryVariables tempVars) {
		final PE pe = null;
		final TempVars vars = (TempVars) tempVars;

	}

	public String syntax(TemporaryVariables tempVars) {
		final PE pe = null;
		final TempVars vars = (TempVars) tempVars;
		init(vars);
		return String.format("jns %s", rel.text(vars));

	}

	@Override
	public String image(TemporaryVariables tempVars) {
		final PE pe = null;
		final TempVars vars = (TempVars) tempVars;
		init(vars);
		// The image is the fixed eight-bit prefix with rel's rendered bits appended.
		return String.format("01111001%s", rel.image(vars));

	}

	public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
		final PE pe = (PE) procElem;
		final TempVars vars = (TempVars) tempVars;
		init(vars);
		// The jump is taken when SF equals 0, which sets BRANCH and NEXTPC. When SF is 1, those
		// are left alone and only the image size changes.
		if (pe.SF.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) {

			pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));

			// Adds the WORD sign extension of rel to IP; an 8-bit rel of 00000100 (+4) gives IP +
			// 4, and 11111100 (-4) gives IP - 4.
			pe.NEXTPC.access().store(
					pe.IP.access().load().add(
							Data.signExtend(TypeDefs.WORD, rel.access(pe, vars).load())));

		} else {

			// On the fall-through path only, stores 2 in the instruction_image_size temporary.
			vars.instruction_image_size.access().store(
					Data.valueOf(TypeDefs.SIZE, 2));

		}

	}

	public void decode(TemporaryVariables tempVars) {
		final PE pe = null;
		final TempVars vars = (TempVars) tempVars;

	}
}
