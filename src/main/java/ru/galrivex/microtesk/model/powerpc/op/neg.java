/*
 * Defines the neg form of negation, which fixes the record bit Rc and the overflow-enable bit OE
 * at 0. It hands all formatting and execution to neg_general, along with its own rd and ra. Info
 * builds a plain neg from an argument map and registers Info_instruction as a shortcut under
 * "#root"; that shortcut wraps the new neg in an instruction instead. Every method calls init
 * first, so the shared Rc and OE temporaries hold this form's values before neg_general reads
 * them.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class neg extends IsaPrimitive
{
private static final class Info_instruction extends IsaPrimitiveInfoAnd
{
Info_instruction()
{
// This descriptor carries the name neg but reports instruction.class as its type, matching its
// create, which returns an instruction that wraps a neg.
super(IsaPrimitiveKind.OP, "neg", instruction.class, null);
addArgument("rd", R.INFO);
addArgument("ra", R.INFO);
}

public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
{
R rd = (ru.galrivex.microtesk.model.powerpc.mode.R) getArgument("rd", arguments);
R ra = (ru.galrivex.microtesk.model.powerpc.mode.R) getArgument("ra", arguments);
return new instruction(new neg(rd, ra));
}
}

private static final class Info extends IsaPrimitiveInfoAnd
{
Info()
{
super(IsaPrimitiveKind.OP, "neg", neg.class, null);
addArgument("rd", R.INFO);
addArgument("ra", R.INFO);
addShortcut(new Info_instruction(), "#root");
}

public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
{
R rd = (ru.galrivex.microtesk.model.powerpc.mode.R) getArgument("rd", arguments);
R ra = (ru.galrivex.microtesk.model.powerpc.mode.R) getArgument("ra", arguments);
return new neg(rd, ra);
}
}

public static final IsaPrimitiveInfoAnd INFO = new Info();

public final R rd;


public final R ra;


public neg(R rd, R ra)
{
this.rd = rd;
this.ra = ra;

addArgument("rd", rd);
addArgument("ra", ra);
}

public void init(TemporaryVariables vars_)
{
ru.galrivex.microtesk.model.powerpc.PE pe__ = null;
ru.galrivex.microtesk.model.powerpc.TempVars vars__ = (ru.galrivex.microtesk.model.powerpc.TempVars) vars_;

// With Rc = 0 and OE = 0, neg_general's action runs neither the CR0 update nor the overflow check.
vars__.Rc.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(ru.galrivex.microtesk.model.powerpc.TypeDefs.BIT, 0));

vars__.OE.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(ru.galrivex.microtesk.model.powerpc.TypeDefs.BIT, 0));
}

public String syntax(TemporaryVariables vars_)
{
ru.galrivex.microtesk.model.powerpc.PE pe__ = null;
ru.galrivex.microtesk.model.powerpc.TempVars vars__ = (ru.galrivex.microtesk.model.powerpc.TempVars) vars_;
init(vars__);
// The mnemonic is prefixed to neg_general's operand text, giving "neg" followed by rd, ra.
return String.format("neg %s", new neg_general(new Immediate(vars__.Rc.access()), new Immediate(vars__.OE.access()), rd, ra).text(vars__));
}

@Override
public String image(TemporaryVariables vars_)
{
ru.galrivex.microtesk.model.powerpc.PE pe__ = null;
ru.galrivex.microtesk.model.powerpc.TempVars vars__ = (ru.galrivex.microtesk.model.powerpc.TempVars) vars_;
init(vars__);
// The whole encoding comes from neg_general, whose image places OE_op and Rc_op around XO_9.
return String.format("%s", new neg_general(new Immediate(vars__.Rc.access()), new Immediate(vars__.OE.access()), rd, ra).image(vars__));
}

public void action(ProcessingElement res_, TemporaryVariables vars_)
{
ru.galrivex.microtesk.model.powerpc.PE pe__ = (ru.galrivex.microtesk.model.powerpc.PE) res_;
ru.galrivex.microtesk.model.powerpc.TempVars vars__ = (ru.galrivex.microtesk.model.powerpc.TempVars) vars_;
init(vars__);
// The Immediates are built over the Rc and OE temporaries after init has set them, so neg_general
// sees Rc_op = 0 and OE_op = 0.
new neg_general(new Immediate(vars__.Rc.access()), new Immediate(vars__.OE.access()), rd, ra).execute(pe__, vars__);
}

public void decode(TemporaryVariables vars_)
{
ru.galrivex.microtesk.model.powerpc.PE pe__ = null;
ru.galrivex.microtesk.model.powerpc.TempVars vars__ = (ru.galrivex.microtesk.model.powerpc.TempVars) vars_;
}
}
