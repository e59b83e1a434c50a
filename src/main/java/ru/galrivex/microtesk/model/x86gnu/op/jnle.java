/*
 * Models a conditional relative jump that is taken only when ZF is 0 and SF equals OF, and gives
 * its text, its image and its execution semantics. Info creates the op from a REL8-kind "rel"
 * argument. Info_instruction, registered as a "#root" shortcut, creates it wrapped in an
 * instruction. syntax, image and action each run init before reading rel. action stores BRANCH and
 * NEXTPC when both conditions hold, and otherwise stores only instruction_image_size.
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

// class jnle describes the instruction with syntax 'jnle rel'
public final class jnle extends IsaPrimitive  {
	// invocation info for jnle
	private static final class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP, "jnle", jnle.class, null);
			// create must look up the argument under this same "rel" name.
			addArgument("rel", REL8.INFO);
			// Gives callers a way to build the whole instruction in one call from the same
			// argument.
			addShortcut(new Info_instruction(), new String[] {"#root"});
		}
		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final IsaPrimitive rel = getArgument("rel", args);
			return new jnle(rel);
		}
	}
	private static final class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP, "jnle", instruction.class, null);
			addArgument("rel", REL8.INFO);
		}
		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final IsaPrimitive rel = getArgument("rel", args);
			return new instruction(new jnle(rel));
		}
	}
	/**
	 * Single descriptor that callers use to locate and instantiate jnle.
	 */
	public static final IsaPrimitiveInfoAnd INFO = new Info();
	
	public final IsaPrimitive rel;
	
	// constructor for jnle
	public jnle(IsaPrimitive rel) {
		modifier = Primitive.Modifier.NORMAL;
		this.rel = rel;
		// Makes rel a named argument matching the descriptors' "rel" declaration.
		addArgument("rel", rel);
	}
	
	@Override
	public void init(TemporaryVariables tempVars)  {
		final PE pe = null;
		final TempVars vars = (TempVars)tempVars;
	}
	
	// syntax for jnle
	@Override
	public String syntax(TemporaryVariables tempVars)  {
		final PE pe = null;
		final TempVars vars = (TempVars)tempVars;
		init(vars);
		return String.format("jnle %s", rel.text(vars));
	}
	
	// image for jnle
	@Override
	public String image(TemporaryVariables tempVars)  {
		final PE pe = null;
		final TempVars vars = (TempVars)tempVars;
		init(vars);
		// The image is a constant eight-character bit prefix followed by rel's image.
		return String.format("01111111%s", rel.image(vars));
	}
	
	// action for jnle
	@Override
	public void action(ProcessingElement procElem, TemporaryVariables tempVars)  {
		final PE pe = (PE)procElem;
		final TempVars vars = (TempVars)tempVars;
		init(vars);
		// Both parts must hold: ZF equal to 0 and SF equal to OF; for example, ZF=0, SF=1, OF=1
		// jumps, but ZF=1 falls through whatever SF and OF are.
		if (pe.ZF.access().load().equals(Data.valueOf(BIT, 0)) && pe.SF.access().load().equals(pe.OF.access().load()) ) {
			pe.BRANCH.access().store(Data.valueOf(BIT, 1));
			// Computes the target as IP plus rel sign-extended to WORD; a rel of all ones gives IP
			// - 1.
			pe.NEXTPC.access().store(pe.IP.access().load().add(Data.signExtend(WORD, rel.access(pe, vars).load())));
		
		} else {
			// Not taken: record the instruction image size explicitly.
			vars.instruction_image_size.access().store( Data.valueOf(SIZE, 2) );		
		}
	}
	
	// decode for jnle
	@Override
	public void decode(TemporaryVariables tempVars)  {
		final PE pe = null;
		final TempVars vars = (TempVars)tempVars;
	}
	
}
