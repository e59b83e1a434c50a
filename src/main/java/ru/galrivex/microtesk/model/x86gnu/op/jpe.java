/*
 * Models a short conditional jump taken when the parity flag PF reads 1. The nested Info builds a
 * bare jpe from an argument map with a REL8 "rel" entry. Its "#root" shortcut builds a jpe wrapped
 * in an instruction. Each of syntax, image and action invokes init before using rel.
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

public final class jpe extends IsaPrimitive {
	/**
	 * Descriptor for the bare operation; "rel" here, the key in create and the constructor's
	 * registration must all agree.
	 */
	private static final class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP, "jpe", jpe.class, null);

			addArgument("rel", REL8.INFO);

			addShortcut(new Info_instruction(), "#root");
		}

		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final IsaPrimitive rel = getArgument("rel", args);
			return new jpe(rel);
		}
	}

	/**
	 * Shortcut descriptor registered under "#root"; it has the same REL8 argument and wraps the
	 * jpe in an instruction.
	 */
	private static final class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP, "jpe", instruction.class, null);

			addArgument("rel", REL8.INFO);

		}

		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final IsaPrimitive rel = getArgument("rel", args);
			return new instruction(new jpe(rel));
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final IsaPrimitive rel;

	public jpe(IsaPrimitive rel) {
		modifier = Primitive.Modifier.NORMAL;

		this.rel = rel;

		// Records rel in the named argument list so it matches the public field.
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
		return String.format("jpe %s", rel.text(vars));

	}

	@Override
	public String image(TemporaryVariables tempVars) {
		final PE pe = null;
		final TempVars vars = (TempVars) tempVars;
		init(vars);
		// Produces the fixed eight-bit prefix plus rel's own bit string.
		return String.format("01111010%s", rel.image(vars));

	}

	public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
		final PE pe = (PE) procElem;
		final TempVars vars = (TempVars) tempVars;
		init(vars);
		// The jump is taken when PF equals 1, the opposite of the PF test in jnp and jpo. Then
		// BRANCH and NEXTPC are set; otherwise only the image size is stored.
		if (pe.PF.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {

			pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));

			// IP plus the WORD sign extension of rel; with rel 00010000 (+16), NEXTPC is IP + 16.
			pe.NEXTPC.access().store(
					pe.IP.access().load().add(
								Data.signExtend(
										TypeDefs.WORD, rel.access(pe, vars).load()
										)));

		} else {

			// Only on the not-taken path, writes 2 into instruction_image_size.
			vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));

		}

	}

	public void decode(TemporaryVariables tempVars) {
		final PE pe = null;
		final TempVars vars = (TempVars) tempVars;

	}
}
