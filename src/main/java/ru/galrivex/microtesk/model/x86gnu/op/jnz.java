/*
 * Models a short conditional jump taken when the zero flag ZF reads 0. The nested Info creates a
 * plain jnz from a map whose "rel" entry is a REL8 operand. Its "#root" shortcut produces the same
 * jnz inside an instruction. Every rendering or execution method runs init before reading rel.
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

public final class jnz extends IsaPrimitive {
	/**
	 * Descriptor for the plain operation; create fetches the operand under "rel", the same name
	 * declared here and registered by the constructor.
	 */
	private static final class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP, "jnz", jnz.class, null);

			addArgument("rel", REL8.INFO);

			addShortcut(new Info_instruction(), "#root");
		}

		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final IsaPrimitive rel = getArgument("rel", args);
			return new jnz(rel);
		}
	}

	/**
	 * Shortcut descriptor reached under "#root"; it takes the same REL8 argument and returns the
	 * jnz wrapped in an instruction.
	 */
	private static final class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP, "jnz", instruction.class, null);

			addArgument("rel", REL8.INFO);

		}

		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final IsaPrimitive rel = getArgument("rel", args);
			return new instruction(new jnz(rel));
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final IsaPrimitive rel;

	public jnz(IsaPrimitive rel) {
		modifier = Primitive.Modifier.NORMAL;

		this.rel = rel;

		// Registers rel by name so argument lookups and the public field hold one object.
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
		return String.format("jnz %s", rel.text(vars));

	}

	@Override
	public String image(TemporaryVariables tempVars) {
		final PE pe = null;
		final TempVars vars = (TempVars) tempVars;
		init(vars);
		// Renders a fixed eight-bit prefix followed by rel's image.
		return String.format("01110101%s", rel.image(vars));

	}

	public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
		final PE pe = (PE) procElem;
		final TempVars vars = (TempVars) tempVars;
		init(vars);
		// ZF equal to 0 takes the jump and writes BRANCH and NEXTPC. ZF equal to 1 writes only the
		// image size.
		if (pe.ZF.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) {

			pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));

			// NEXTPC is IP plus rel sign-extended to WORD; if rel loads 11111000 (-8), the target
			// is IP - 8 rather than a large positive offset.
			pe.NEXTPC.access().store(
					pe.IP.access().load().add(
								Data.signExtend(
										TypeDefs.WORD, rel.access(pe, vars).load()
										)));

		} else {

			// The not-taken path sets instruction_image_size to 2 in the shared temporaries; the
			// taken path never writes it.
			vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));

		}

	}

	public void decode(TemporaryVariables tempVars) {
		final PE pe = null;
		final TempVars vars = (TempVars) tempVars;

	}
}
