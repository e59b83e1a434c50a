/*
 * Models a jump taken when ZF is clear, using an 8-bit relative operand, rel. The nested
 * descriptors construct either the bare op or an instruction wrapping it from an argument map
 * keyed "rel". Both the text and binary outputs call init and then hand operand rendering to rel.
 * action decides from ZF whether to set BRANCH and a new NEXTPC or only store the image size.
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
class jne extends IsaPrimitive {

/**
 * Descriptor for the bare op: it declares rel with REL8's descriptor and creates a jne from the
 * map entry of that name.
 */
private
static
final class Info extends IsaPrimitiveInfoAnd {

	Info()
	{
		super(IsaPrimitiveKind.OP, "jne", jne.class, null);

		this.addArgument("rel", REL8.INFO);

		this.addShortcut(new Info_instruction(), "#root");
	}

	public IsaPrimitive create(final Map<String, IsaPrimitive> args)
	{
		final IsaPrimitive rel = this.getArgument("rel", args);

		return new jne(rel);
	}
}

/**
 * Declares the same operand as Info, but its target type is instruction, so create returns the
 * wrapped op.
 */
private
static
final class Info_instruction extends IsaPrimitiveInfoAnd {

	Info_instruction()
	{
		super(IsaPrimitiveKind.OP, "jne", instruction.class, null);

		this.addArgument("rel", REL8.INFO);
	}

	public IsaPrimitive create(final Map<String, IsaPrimitive> args)
	{
		final IsaPrimitive rel = this.getArgument("rel", args);

		return new instruction(new jne(rel));
	}
}

/**
 * Built once when the class loads, which also builds the shortcut descriptor.
 */
public static final IsaPrimitiveInfoAnd INFO = new Info();

public final IsaPrimitive rel;

public
jne(final IsaPrimitive rel)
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

	return String.format("jne %s",
	rel.text(__vars__));
}

@Override
@SuppressWarnings("unused")
public String image(final TemporaryVariables tempVars)
{
	final PE __pe__ = null;
	final TempVars __vars__ = (TempVars) tempVars;
	this.init(__vars__);

	return String.format("01110101%s",
	rel.image(__vars__));
}

@SuppressWarnings({"unused","null"})
public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
{
	final PE __pe__ = (PE) procElem;
	final TempVars __vars__ = (TempVars) tempVars;
	this.init(__vars__);

// Only a ZF value equal to bit 0 takes the branch; any other value falls through.
if (__pe__.ZF.access().load().equals(Data.valueOf(TypeDefs.BIT, 0x0)))
{
__pe__.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 0x1));
// rel is widened to WORD by sign extension before it is added to IP, so a byte of 0x80 means -128,
// not +128.
__pe__.NEXTPC.access().store(__pe__.IP.access().load().add(Data.signExtend(TypeDefs.WORD,
	rel.access(__pe__, __vars__).load())));
}
else
{
__vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 0x2));
}
}

@SuppressWarnings("unused")
public void decode(TemporaryVariables tempVars)
{
	final PE __pe__ = null;
	final TempVars __vars__ = (TempVars) tempVars;
}
}
