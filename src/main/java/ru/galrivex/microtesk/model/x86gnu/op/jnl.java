/*
 * Models a conditional relative jump that is taken when SF equals OF, with its textual syntax,
 * binary image and simulated action. Info builds the op from a REL8-kind "rel" argument.
 * Info_instruction, added as a "#root" shortcut, builds it inside an instruction. Each of syntax,
 * image and action calls init before using rel. The taken path of action stores BRANCH and NEXTPC,
 * and the other path stores only instruction_image_size.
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

// class jnl describes the instruction with syntax 'jnl rel'
public final class jnl extends IsaPrimitive  {
	// invocation info for jnl
	private static final class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP, "jnl", jnl.class, null);
			// The "rel" name declared here is the one create retrieves from the args map.
			addArgument("rel", REL8.INFO);
			// Allows the op to be created directly as an instruction from the same argument.
			addShortcut(new Info_instruction(), new String[] {"#root"});
		}
		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final IsaPrimitive rel = getArgument("rel", args);
			return new jnl(rel);
		}
	}
	private static final class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP, "jnl", instruction.class, null);
			addArgument("rel", REL8.INFO);
		}
		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final IsaPrimitive rel = getArgument("rel", args);
			return new instruction(new jnl(rel));
		}
	}
	/**
	 * Shared descriptor used to find and create jnl.
	 */
	public static final IsaPrimitiveInfoAnd INFO = new Info();
	
	public final IsaPrimitive rel;
	
	// constructor for jnl
	public jnl(IsaPrimitive rel) {
		modifier = Primitive.Modifier.NORMAL;
		this.rel = rel;
		// Registers rel under the argument name the descriptors use.
		addArgument("rel", rel);
	}
	
	@Override
	public void init(TemporaryVariables tempVars)  {
		final PE pe = null;
		final TempVars vars = (TempVars)tempVars;
	}
	
	// syntax for jnl
	@Override
	public String syntax(TemporaryVariables tempVars)  {
		final PE pe = null;
		final TempVars vars = (TempVars)tempVars;
		init(vars);
		return String.format("jnl %s", rel.text(vars));
	}
	
	// image for jnl
	@Override
	public String image(TemporaryVariables tempVars)  {
		final PE pe = null;
		final TempVars vars = (TempVars)tempVars;
		init(vars);
		// Appends rel's image to a fixed eight-character bit string.
		return String.format("01111101%s", rel.image(vars));
	}
	
	// action for jnl
	@Override
	public void action(ProcessingElement procElem, TemporaryVariables tempVars)  {
		final PE pe = (PE)procElem;
		final TempVars vars = (TempVars)tempVars;
		init(vars);
		// Jumps when SF and OF match; for example, SF=0 and OF=0 jumps, while SF=1 and OF=0 falls
		// through.
		if (pe.SF.access().load().equals(pe.OF.access().load()) ) {
			pe.BRANCH.access().store(Data.valueOf(BIT, 1));
			// Sign-extending rel to WORD keeps negative offsets negative, so a rel of all ones
			// sets NEXTPC to IP - 1.
			pe.NEXTPC.access().store(pe.IP.access().load().add(Data.signExtend(WORD, rel.access(pe, vars).load())));
		
		} else {
			// Not taken: record the instruction image size explicitly.
			vars.instruction_image_size.access().store( Data.valueOf(SIZE, 2) );		
		}
	}
	
	// decode for jnl
	@Override
	public void decode(TemporaryVariables tempVars)  {
		final PE pe = null;
		final TempVars vars = (TempVars)tempVars;
	}
	
}
