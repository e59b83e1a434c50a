/*
 * Models a short conditional jump taken when the parity flag PF reads 0. Info builds a bare jnp
 * from an argument map holding a REL8 "rel" operand. Its "#root" shortcut builds the same
 * operation wrapped in an instruction. syntax, image and action each call init before they touch
 * rel.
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

public final class jnp extends IsaPrimitive {
	/**
	 * Metadata for the bare operation; the name "rel" given here must match the key that create
	 * reads and the name the constructor registers.
	 */
	private static final class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP, "jnp", jnp.class, null);

			addArgument("rel", REL8.INFO);

			addShortcut(new Info_instruction(), "#root");
		}

		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final IsaPrimitive rel = getArgument("rel", args);
			return new jnp(rel);
		}
	}

	/**
	 * Shortcut metadata with the same single REL8 argument, except that create nests the new jnp
	 * inside an instruction.
	 */
	private static final class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP, "jnp", instruction.class, null);

			addArgument("rel", REL8.INFO);

		}

		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final IsaPrimitive rel = getArgument("rel", args);
			return new instruction(new jnp(rel));
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final IsaPrimitive rel;

	public jnp(IsaPrimitive rel) {
		modifier = Primitive.Modifier.NORMAL;

		this.rel = rel;

		// Registers the operand by name so generic argument lookups find the same object as the
		// rel field.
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
		return String.format("jnp %s", rel.text(vars));

	}

	@Override
	public String image(TemporaryVariables tempVars) {
		final PE pe = null;
		final TempVars vars = (TempVars) tempVars;
		init(vars);
		// A fixed eight-bit prefix followed by rel's own bits, so the total length depends on rel.
		return String.format("01111011%s", rel.image(vars));

	}

	public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
		final PE pe = (PE) procElem;
		final TempVars vars = (TempVars) tempVars;
		init(vars);
		// If PF is 0, the jump is taken: BRANCH and NEXTPC are written. Otherwise only the image
		// size is written.
		if (pe.PF.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) {

			pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));

			// The target is IP plus rel sign-extended to WORD, so negative offsets jump backward;
			// if rel loads 11111110 (-2), NEXTPC becomes IP - 2.
			pe.NEXTPC.access().store(
					pe.IP.access().load().add(
								Data.signExtend(
										TypeDefs.WORD, rel.access(pe, vars).load()
										)));

		} else {

			// Runs only on the not-taken path and records an image size of 2 in the shared
			// temporaries.
			vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));

		}

	}

	public void decode(TemporaryVariables tempVars) {
		final PE pe = null;
		final TempVars vars = (TempVars) tempVars;

	}
}
