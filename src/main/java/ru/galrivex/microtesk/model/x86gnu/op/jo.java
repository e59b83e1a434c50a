/*
 * Models a short conditional jump taken when the overflow flag OF reads 1. Info turns an argument
 * map carrying a REL8 "rel" operand into a bare jo. Its "#root" shortcut turns the same map into a
 * jo wrapped in an instruction. syntax, image and action call init, then use rel for text, bits or
 * the jump target.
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

public final class jo extends IsaPrimitive {
	/**
	 * Descriptor for the bare jo; its declared argument name "rel" is the key create reads and the
	 * name the constructor registers.
	 */
	private static final class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP, "jo", jo.class, null);

			addArgument("rel", REL8.INFO);

			addShortcut(new Info_instruction(), "#root");
		}

		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final IsaPrimitive rel = getArgument("rel", args);
			return new jo(rel);
		}
	}

	/**
	 * Shortcut descriptor with the same argument; create nests the new jo inside an instruction.
	 */
	private static final class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP, "jo", instruction.class, null);

			addArgument("rel", REL8.INFO);

		}

		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final IsaPrimitive rel = getArgument("rel", args);
			return new instruction(new jo(rel));
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final IsaPrimitive rel;

	public jo(IsaPrimitive rel) {
		modifier = Primitive.Modifier.NORMAL;

		this.rel = rel;

		// Registers the operand under its argument name, matching the rel field.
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
		return String.format("jo %s", rel.text(vars));

	}

	@Override
	public String image(TemporaryVariables tempVars) {
		final PE pe = null;
		final TempVars vars = (TempVars) tempVars;
		init(vars);
		// The image is a constant eight-bit prefix concatenated with rel's bits.
		return String.format("01110000%s", rel.image(vars));

	}

	public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
		final PE pe = (PE) procElem;
		final TempVars vars = (TempVars) tempVars;
		init(vars);
		// Unlike the other jumps here, this test passes on a flag value of 1: OF set takes the
		// jump. OF clear writes only the image size.
		if (pe.OF.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {

			pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));

			// The target is IP plus rel sign-extended to WORD; for a rel of 11111111 (-1), NEXTPC
			// is IP - 1.
			pe.NEXTPC.access().store(
					pe.IP.access().load().add(
								Data.signExtend(
										TypeDefs.WORD, rel.access(pe, vars).load()
										)));

		} else {

			// Reached only when OF is 0; stores 2 as the instruction image size.
			vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));

		}

	}

	public void decode(TemporaryVariables tempVars) {
		final PE pe = null;
		final TempVars vars = (TempVars) tempVars;

	}
}
