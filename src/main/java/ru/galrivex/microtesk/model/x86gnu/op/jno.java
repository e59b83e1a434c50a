/*
 * Models a conditional relative jump that is taken when the OF flag is 0, and provides its
 * mnemonic text, bit image and simulated effect. Info produces the bare op from a REL8-kind "rel"
 * argument. Info_instruction, registered under "#root", produces it wrapped in an instruction.
 * syntax, image and action call init first, then use rel. A taken jump writes BRANCH and NEXTPC,
 * and a fall-through writes only instruction_image_size.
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

// class jno describes the instruction with syntax 'jno rel'
public final class jno extends IsaPrimitive  {
	// invocation info for jno
	private static final class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP, "jno", jno.class, null);
			// This "rel" name is the key create later reads from the args map.
			addArgument("rel", REL8.INFO);
			// Provides a direct route from the "rel" argument to a complete instruction.
			addShortcut(new Info_instruction(), new String[] {"#root"});
		}
		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final IsaPrimitive rel = getArgument("rel", args);
			return new jno(rel);
		}
	}
	private static final class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP, "jno", instruction.class, null);
			addArgument("rel", REL8.INFO);
		}
		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final IsaPrimitive rel = getArgument("rel", args);
			return new instruction(new jno(rel));
		}
	}
	/**
	 * Shared descriptor through which jno is looked up and created.
	 */
	public static final IsaPrimitiveInfoAnd INFO = new Info();
	
	public final IsaPrimitive rel;
	
	// constructor for jno
	public jno(IsaPrimitive rel) {
		modifier = Primitive.Modifier.NORMAL;
		this.rel = rel;
		// Registers rel under the same name the descriptors declare.
		addArgument("rel", rel);
	}
	
	@Override
	public void init(TemporaryVariables tempVars)  {
		final PE pe = null;
		final TempVars vars = (TempVars)tempVars;
	}
	
	// syntax for jno
	@Override
	public String syntax(TemporaryVariables tempVars)  {
		final PE pe = null;
		final TempVars vars = (TempVars)tempVars;
		init(vars);
		return String.format("jno %s", rel.text(vars));
	}
	
	// image for jno
	@Override
	public String image(TemporaryVariables tempVars)  {
		final PE pe = null;
		final TempVars vars = (TempVars)tempVars;
		init(vars);
		// Joins a fixed eight-character bit string and rel's image with nothing between them.
		return String.format("01110001%s", rel.image(vars));
	}
	
	// action for jno
	@Override
	public void action(ProcessingElement procElem, TemporaryVariables tempVars)  {
		final PE pe = (PE)procElem;
		final TempVars vars = (TempVars)tempVars;
		init(vars);
		// Only an OF equal to the one-bit value 0 takes the jump.
		if (pe.OF.access().load().equals(Data.valueOf(BIT, 0)) ) {
			pe.BRANCH.access().store(Data.valueOf(BIT, 1));
			// NEXTPC becomes IP plus rel sign-extended to WORD, so a rel of all ones yields IP -
			// 1.
			pe.NEXTPC.access().store(pe.IP.access().load().add(Data.signExtend(WORD, rel.access(pe, vars).load())));
		
		} else {
			// Not taken: record the instruction image size explicitly.
			vars.instruction_image_size.access().store( Data.valueOf(SIZE, 2) );		
		}
	}
	
	// decode for jno
	@Override
	public void decode(TemporaryVariables tempVars)  {
		final PE pe = null;
		final TempVars vars = (TempVars)tempVars;
	}
	
}
