/*
 * Models a conditional relative jump that is taken when the ZF flag is 0, and supplies its text
 * form, bit image and execution behaviour. Two descriptors create it from a single "rel" argument
 * of REL8 kind: Info returns the bare op, and Info_instruction, attached as a "#root" shortcut,
 * returns it inside an instruction. Every output method runs init before touching rel. On the
 * taken path action stores BRANCH and NEXTPC. On the fall-through path it stores only
 * instruction_image_size.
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

// class jne describes the instruction with syntax 'jne rel'
public final class jne extends IsaPrimitive  {
	// invocation info for jne
	private static final class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP, "jne", jne.class, null);
			// "rel" is the key that create reads back through getArgument, so both names must stay
			// the same.
			addArgument("rel", REL8.INFO);
			// Lets the op be built as a complete instruction in one step from the same argument.
			addShortcut(new Info_instruction(), new String[] {"#root"});
		}
		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final IsaPrimitive rel = getArgument("rel", args);
			return new jne(rel);
		}
	}
	private static final class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP, "jne", instruction.class, null);
			addArgument("rel", REL8.INFO);
		}
		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final IsaPrimitive rel = getArgument("rel", args);
			return new instruction(new jne(rel));
		}
	}
	/**
	 * Static descriptor that callers use to look up and create jne.
	 */
	public static final IsaPrimitiveInfoAnd INFO = new Info();
	
	public final IsaPrimitive rel;
	
	// constructor for jne
	public jne(IsaPrimitive rel) {
		modifier = Primitive.Modifier.NORMAL;
		this.rel = rel;
		// Records rel under the name the descriptors declare, alongside the public field.
		addArgument("rel", rel);
	}
	
	@Override
	public void init(TemporaryVariables tempVars)  {
		final PE pe = null;
		final TempVars vars = (TempVars)tempVars;
	}
	
	// syntax for jne
	@Override
	public String syntax(TemporaryVariables tempVars)  {
		final PE pe = null;
		final TempVars vars = (TempVars)tempVars;
		init(vars);
		// The text is the mnemonic, one space, then whatever rel renders.
		return String.format("jne %s", rel.text(vars));
	}
	
	// image for jne
	@Override
	public String image(TemporaryVariables tempVars)  {
		final PE pe = null;
		final TempVars vars = (TempVars)tempVars;
		init(vars);
		// Concatenates a constant eight-character bit prefix with rel's image.
		return String.format("01110101%s", rel.image(vars));
	}
	
	// action for jne
	@Override
	public void action(ProcessingElement procElem, TemporaryVariables tempVars)  {
		final PE pe = (PE)procElem;
		final TempVars vars = (TempVars)tempVars;
		init(vars);
		// Only a ZF equal to the one-bit value 0 takes the branch.
		if (pe.ZF.access().load().equals(Data.valueOf(BIT, 0)) ) {
			pe.BRANCH.access().store(Data.valueOf(BIT, 1));
			// Adds rel, sign-extended to WORD, to IP; a rel of all ones becomes -1, so NEXTPC ends
			// at IP - 1.
			pe.NEXTPC.access().store(pe.IP.access().load().add(Data.signExtend(WORD, rel.access(pe, vars).load())));
		
		} else {
			// Not taken: record the instruction image size explicitly.
			vars.instruction_image_size.access().store( Data.valueOf(SIZE, 2) );		
		}
	}
	
	// decode for jne
	@Override
	public void decode(TemporaryVariables tempVars)  {
		final PE pe = null;
		final TempVars vars = (TempVars)tempVars;
	}
	
}
