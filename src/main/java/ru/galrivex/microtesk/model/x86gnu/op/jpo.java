/*
 * Models a short conditional jump taken when the parity flag PF reads 0. It uses the same
 * eight-bit prefix and flag test as jnp, so the two encode and behave identically and differ only
 * in mnemonic. Info creates a bare jpo from a REL8 "rel" argument, and its "#root" shortcut
 * creates one wrapped in an instruction. The rendering and action methods call init first.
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

public final class jpo extends IsaPrimitive {
	/**
	 * Bare-operation descriptor; create reads the operand by the same "rel" name declared here.
	 */
	private static final class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP, "jpo", jpo.class, null);

			addArgument("rel", REL8.INFO);

			addShortcut(new Info_instruction(), "#root");
		}

		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final IsaPrimitive rel = getArgument("rel", args);
			return new jpo(rel);
		}
	}

	/**
	 * Shortcut descriptor under "#root"; it takes the same argument and returns the jpo nested in
	 * an instruction.
	 */
	private static final class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP, "jpo", instruction.class, null);

			addArgument("rel", REL8.INFO);

		}

		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final IsaPrimitive rel = getArgument("rel", args);
			return new instruction(new jpo(rel));
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final IsaPrimitive rel;

	public jpo(IsaPrimitive rel) {
		modifier = Primitive.Modifier.NORMAL;

		this.rel = rel;

		// Registers rel by name so argument lookups find the same object as the field.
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
		return String.format("jpo %s", rel.text(vars));

	}

	@Override
	public String image(TemporaryVariables tempVars) {
		final PE pe = null;
		final TempVars vars = (TempVars) tempVars;
		init(vars);
		// Renders a fixed eight-bit prefix followed by rel's image, the same prefix jnp emits.
		return String.format("01111011%s", rel.image(vars));

	}

	public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
		final PE pe = (PE) procElem;
		final TempVars vars = (TempVars) tempVars;
		init(vars);
		// PF equal to 0 takes the jump by writing BRANCH and NEXTPC. PF equal to 1 writes only the
		// image size.
		if (pe.PF.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) {

			pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));

			// The target is IP plus rel sign-extended to WORD, so 11111010 (-6) yields IP - 6.
			pe.NEXTPC.access().store(
					pe.IP.access().load().add(
								Data.signExtend(
										TypeDefs.WORD, rel.access(pe, vars).load()
										)));

		} else {

			// On the fall-through path only, sets instruction_image_size to 2 in the shared
			// temporaries.
			vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));

		}

	}

	public void decode(TemporaryVariables tempVars) {
		final PE pe = null;
		final TempVars vars = (TempVars) tempVars;

	}
}
