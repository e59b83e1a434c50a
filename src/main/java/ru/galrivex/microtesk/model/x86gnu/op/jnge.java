/*
 * Models a conditional relative jump that is taken when SF and OF differ, and provides its
 * assembly text, bit image and simulated behaviour. Info yields the bare op from a REL8-kind "rel"
 * argument. Info_instruction, hooked in as a "#root" shortcut, yields it wrapped in an
 * instruction. syntax, image and action first call init, then use rel. When the jump is taken,
 * action writes BRANCH and NEXTPC. Otherwise it writes only instruction_image_size.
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
import static ru.galrivex.microtesk.model.x86gnu.TypeDefs.*;
import ru.galrivex.microtesk.model.x86gnu.mode.REL8;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

// class jnge describes the instruction with syntax 'jnge rel'
public final class jnge extends IsaPrimitive  {
	// invocation info for jnge
	private static final class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP, "jnge", jnge.class, null);
			// Argument name and kind here must agree with the "rel" lookup in create.
			addArgument("rel", REL8.INFO);
			// Offers a one-step path to a full instruction built around this op.
			addShortcut(new Info_instruction(), new String[] {"#root"});
		}
		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final IsaPrimitive rel = getArgument("rel", args);
			return new jnge(rel);
		}
	}
	private static final class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP, "jnge", instruction.class, null);
			addArgument("rel", REL8.INFO);
		}
		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final IsaPrimitive rel = getArgument("rel", args);
			return new instruction(new jnge(rel));
		}
	}
	/**
	 * Static entry point through which this op is discovered and created.
	 */
	public static final IsaPrimitiveInfoAnd INFO = new Info();
	
	public final IsaPrimitive rel;
	
	// constructor for jnge
	public jnge(IsaPrimitive rel) {
		modifier = Primitive.Modifier.NORMAL;
		this.rel = rel;
		// Registers rel under the "rel" name the descriptors declare.
		addArgument("rel", rel);
	}
	
	@Override
	public void init(TemporaryVariables tempVars)  {
		final PE pe = null;
		final TempVars vars = (TempVars)tempVars;
	}
	
	// syntax for jnge
	@Override
	public String syntax(TemporaryVariables tempVars)  {
		final PE pe = null;
		final TempVars vars = (TempVars)tempVars;
		init(vars);
		return String.format("jnge %s", rel.text(vars));
	}
	
	// image for jnge
	@Override
	public String image(TemporaryVariables tempVars)  {
		final PE pe = null;
		final TempVars vars = (TempVars)tempVars;
		init(vars);
		// The result is a constant eight-character bit prefix immediately followed by rel's image.
		return String.format("01111100%s", rel.image(vars));
	}
	
	// action for jnge
	@Override
	public void action(ProcessingElement procElem, TemporaryVariables tempVars)  {
		final PE pe = (PE)procElem;
		final TempVars vars = (TempVars)tempVars;
		init(vars);
		// Jumps whenever SF and OF hold different values; for example, SF=1 and OF=0 jumps, while
		// SF=OF=1 falls through.
		if (!(pe.SF.access().load().equals(pe.OF.access().load()) )) {
			pe.BRANCH.access().store(Data.valueOf(BIT, 1));
			// The target adds rel, sign-extended to WORD, to IP; a rel of all ones gives IP - 1.
			pe.NEXTPC.access().store(pe.IP.access().load().add(Data.signExtend(WORD, rel.access(pe, vars).load())));
		
		} else {
			// Not taken: record the instruction image size explicitly.
			vars.instruction_image_size.access().store( Data.valueOf(SIZE, 2) );		
		}
	}
	
	// decode for jnge
	@Override
	public void decode(TemporaryVariables tempVars)  {
		final PE pe = null;
		final TempVars vars = (TempVars)tempVars;
	}
	
}
