/*
 * Models a conditional relative jump that is taken when the CF flag is 0, and gives its assembler
 * text, its binary image and its simulated effect. Info and Info_instruction both build the op
 * from one "rel" argument of REL8 kind. The second one is registered as a shortcut under "#root"
 * and wraps the op in an instruction. syntax, image and action each call init first, then read rel
 * through its text, image or access method. action writes BRANCH and NEXTPC on the taken path and
 * only instruction_image_size on the other.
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

// class jnc describes the instruction with syntax 'jnc rel'
public final class jnc extends IsaPrimitive  {
	// invocation info for jnc
	private static final class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP, "jnc", jnc.class, null);
			// The argument name "rel" must match the key that create later looks up in the args
			// map.
			addArgument("rel", REL8.INFO);
			// The shortcut lets a caller build a whole instruction straight from the same "rel"
			// argument, without creating jnc and wrapping it by hand.
			addShortcut(new Info_instruction(), new String[] {"#root"});
		}
		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final IsaPrimitive rel = getArgument("rel", args);
			return new jnc(rel);
		}
	}
	private static final class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP, "jnc", instruction.class, null);
			addArgument("rel", REL8.INFO);
		}
		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final IsaPrimitive rel = getArgument("rel", args);
			return new instruction(new jnc(rel));
		}
	}
	/**
	 * Single shared descriptor through which callers find and instantiate this op.
	 */
	public static final IsaPrimitiveInfoAnd INFO = new Info();
	
	public final IsaPrimitive rel;
	
	// constructor for jnc
	public jnc(IsaPrimitive rel) {
		modifier = Primitive.Modifier.NORMAL;
		this.rel = rel;
		// Registers rel under the same name the Info descriptors use.
		addArgument("rel", rel);
	}
	
	@Override
	public void init(TemporaryVariables tempVars)  {
		final PE pe = null;
		final TempVars vars = (TempVars)tempVars;
	}
	
	// syntax for jnc
	@Override
	public String syntax(TemporaryVariables tempVars)  {
		final PE pe = null;
		final TempVars vars = (TempVars)tempVars;
		init(vars);
		return String.format("jnc %s", rel.text(vars));
	}
	
	// image for jnc
	@Override
	public String image(TemporaryVariables tempVars)  {
		final PE pe = null;
		final TempVars vars = (TempVars)tempVars;
		init(vars);
		// The image is the fixed eight-character bit string followed directly by rel's own image,
		// with no separator.
		return String.format("01110011%s", rel.image(vars));
	}
	
	// action for jnc
	@Override
	public void action(ProcessingElement procElem, TemporaryVariables tempVars)  {
		final PE pe = (PE)procElem;
		final TempVars vars = (TempVars)tempVars;
		init(vars);
		// Compares CF with a one-bit 0: equal takes the jump, any other value falls through.
		if (pe.CF.access().load().equals(Data.valueOf(BIT, 0)) ) {
			pe.BRANCH.access().store(Data.valueOf(BIT, 1));
			// The target is IP plus rel sign-extended to WORD; for example, a rel whose bits are
			// all ones extends to -1, giving NEXTPC = IP - 1.
			pe.NEXTPC.access().store(pe.IP.access().load().add(Data.signExtend(WORD, rel.access(pe, vars).load())));
		
		} else {
			// Not taken: record the instruction image size explicitly.
			vars.instruction_image_size.access().store( Data.valueOf(SIZE, 2) );		
		}
	}
	
	// decode for jnc
	@Override
	public void decode(TemporaryVariables tempVars)  {
		final PE pe = null;
		final TempVars vars = (TempVars)tempVars;
	}
	
}
