/*
 * Models a jump taken when SF and OF differ, with one 8-bit relative operand, rel. An Info
 * descriptor constructs the op from a map keyed "rel" and holds a "#root" shortcut that produces
 * an instruction wrapper. Rendering to assembly text or to a binary string goes through rel.
 * action compares SF with OF and either sets BRANCH and NEXTPC or records the instruction image
 * size.
 */
package ru.galrivex.microtesk.model.x86nasm.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86nasm.PE;
import ru.galrivex.microtesk.model.x86nasm.TempVars;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;
import ru.galrivex.microtesk.model.x86nasm.mode.REL8;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final
class jnge extends IsaPrimitive {

private
static
final class Info extends IsaPrimitiveInfoAnd {

	Info()
	{
		super(IsaPrimitiveKind.OP, "jnge", jnge.class, null);

		this.addArgument("rel", REL8.INFO);

		this.addShortcut(new Info_instruction(), "#root");
	}

	public IsaPrimitive create(final Map<String, IsaPrimitive> args)
	{
		final IsaPrimitive rel = this.getArgument("rel", args);

		return new jnge(rel);
	}
}

private
static
final class Info_instruction extends IsaPrimitiveInfoAnd {

	Info_instruction()
	{
		super(IsaPrimitiveKind.OP, "jnge", instruction.class, null);

		this.addArgument("rel", REL8.INFO);
	}

	public IsaPrimitive create(final Map<String, IsaPrimitive> args)
	{
		final IsaPrimitive rel = this.getArgument("rel", args);

		// Wraps a fresh jnge in instruction, so the shortcut yields a complete instruction rather
		// than a bare op.
		return new instruction(new jnge(rel));
	}
}

public static final IsaPrimitiveInfoAnd INFO = new Info();

public final IsaPrimitive rel;

public
jnge(final IsaPrimitive rel)
{
	modifier = Primitive.Modifier.NORMAL;

	this.rel = rel;
	this.addArgument("rel", rel);
}

@Override
@SuppressWarnings("unused")
public void init(final TemporaryVariables tempVars)
{
	final PE __pe__ = null;
	final TempVars __vars__ = (TempVars) tempVars;
}

@SuppressWarnings("unused")
public String syntax(final TemporaryVariables tempVars)
{
	final PE __pe__ = null;
	final TempVars __vars__ = (TempVars) tempVars;
	this.init(__vars__);

	return String.format("jnge %s",
	rel.text(__vars__));
}

@Override
@SuppressWarnings("unused")
public String image(final TemporaryVariables tempVars)
{
	final PE __pe__ = null;
	final TempVars __vars__ = (TempVars) tempVars;
	this.init(__vars__);

	// The result is plain concatenation, so the operand's bits start right after the
	// eight-character prefix.
	return String.format("01111100%s",
	rel.image(__vars__));
}

@SuppressWarnings({"unused","null"})
public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
{
	final PE __pe__ = (PE) procElem;
	final TempVars __vars__ = (TempVars) tempVars;
	this.init(__vars__);

// SF and OF are compared directly as loaded values: with SF=1 and OF=0 the branch is taken, and
// with SF=OF=1 it is not.
if (!__pe__.SF.access().load().equals(__pe__.OF.access().load()))
{
__pe__.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 0x1));
// NEXTPC = IP + signExtend(rel): a rel of 0xF0 yields -16, so the target lies 16 below IP.
__pe__.NEXTPC.access().store(__pe__.IP.access().load().add(Data.signExtend(TypeDefs.WORD,
	rel.access(__pe__, __vars__).load())));
}
else
{
// instruction_image_size is written only on this path, with the value 2.
__vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 0x2));
}
}

@SuppressWarnings("unused")
public void decode(TemporaryVariables tempVars)
{
	// No decoding is done; the body only casts tempVars.
	final PE __pe__ = null;
	final TempVars __vars__ = (TempVars) tempVars;
}
}
