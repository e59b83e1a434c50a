/*
 * Models a conditional relative jump that is taken when ZF is 1 or SF differs from OF, with its
 * mnemonic text, binary image and simulated effect. Info creates the op from a REL8-kind "rel"
 * argument. Info_instruction, registered under "#root", creates the same op wrapped in an
 * instruction. syntax, image and action call init before reading rel. Unlike its neighbours,
 * action tests the not-taken condition first, so the taken writes to BRANCH and NEXTPC sit in the
 * else branch.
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

// class jng describes the instruction with syntax 'jng rel'
public final class jng extends IsaPrimitive  {
	// invocation info for jng
	private static final class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP, "jng", jng.class, null);
			// Declares the single argument; create must fetch it under the same "rel" key.
			addArgument("rel", REL8.INFO);
			// The shortcut builds the op already wrapped as an instruction from the same "rel"
			// argument.
			addShortcut(new Info_instruction(), new String[] {"#root"});
		}
		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final IsaPrimitive rel = getArgument("rel", args);
			return new jng(rel);
		}
	}
	private static final class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP, "jng", instruction.class, null);
			addArgument("rel", REL8.INFO);
		}
		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final IsaPrimitive rel = getArgument("rel", args);
			return new instruction(new jng(rel));
		}
	}
	/**
	 * Shared descriptor for looking up and instantiating jng.
	 */
	public static final IsaPrimitiveInfoAnd INFO = new Info();
	
	public final IsaPrimitive rel;
	
	// constructor for jng
	public jng(IsaPrimitive rel) {
		modifier = Primitive.Modifier.NORMAL;
		this.rel = rel;
		// Keeps rel registered under the argument name the descriptors expect.
		addArgument("rel", rel);
	}
	
	@Override
	public void init(TemporaryVariables tempVars)  {
		final PE pe = null;
		final TempVars vars = (TempVars)tempVars;
	}
	
	// syntax for jng
	@Override
	public String syntax(TemporaryVariables tempVars)  {
		final PE pe = null;
		final TempVars vars = (TempVars)tempVars;
		init(vars);
		return String.format("jng %s", rel.text(vars));
	}
	
	// image for jng
	@Override
	public String image(TemporaryVariables tempVars)  {
		final PE pe = null;
		final TempVars vars = (TempVars)tempVars;
		init(vars);
		// Puts the fixed eight-character bit string in front of rel's image.
		return String.format("01111110%s", rel.image(vars));
	}
	
	// action for jng
	@Override
	public void action(ProcessingElement procElem, TemporaryVariables tempVars)  {
		final PE pe = (PE)procElem;
		final TempVars vars = (TempVars)tempVars;
		init(vars);
		// Falls through only when ZF is not 1 and SF equals OF; for example, ZF=0, SF=1, OF=0
		// makes SF differ from OF, so control reaches the else branch and jumps.
		if (!(pe.ZF.access().load().equals(Data.valueOf(BIT, 1)) ) && pe.SF.access().load().equals(pe.OF.access().load()) ) {
			// Not taken: record the instruction image size explicitly.
			vars.instruction_image_size.access().store( Data.valueOf(SIZE, 2) );
		
		} else {
			// Taken path: flags the branch before setting the target.
			pe.BRANCH.access().store(Data.valueOf(BIT, 1));
			// NEXTPC is IP plus rel sign-extended to WORD, so a rel of all ones yields IP - 1.
			pe.NEXTPC.access().store(pe.IP.access().load().add(Data.signExtend(WORD, rel.access(pe, vars).load())));			
		}
	}
	
	// decode for jng
	@Override
	public void decode(TemporaryVariables tempVars)  {
		final PE pe = null;
		final TempVars vars = (TempVars)tempVars;
	}
	
}
