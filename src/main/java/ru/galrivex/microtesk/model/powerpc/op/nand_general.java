/*
 * Models a register instruction that stores NOT(rs AND rb) into ra and, when its Rc_op bit is 1,
 * sets the CR0 flags from that result. Info lists the four arguments and builds instances from a
 * name-to-primitive map. The constructor records the same names on the instance. Each of syntax,
 * image and action first calls init, which writes fixed OPCD and XO_10 values into the shared
 * temporaries that image reads back.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class nand_general extends IsaPrimitive
{
private static final class Info extends IsaPrimitiveInfoAnd
{
Info()
{
// The same four argument names appear in create and in the constructor, so renaming one means
// renaming all three.
super(IsaPrimitiveKind.OP, "nand_general", nand_general.class, null);
addArgument("Rc_op", TypeDefs.BIT);
addArgument("ra", R.INFO);
addArgument("rs", R.INFO);
addArgument("rb", R.INFO);
}

public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
{
Immediate Rc_op = (ru.galrivex.microtesk.model.Immediate) getArgument("Rc_op", arguments);
R ra = (ru.galrivex.microtesk.model.powerpc.mode.R) getArgument("ra", arguments);
R rs = (ru.galrivex.microtesk.model.powerpc.mode.R) getArgument("rs", arguments);
R rb = (ru.galrivex.microtesk.model.powerpc.mode.R) getArgument("rb", arguments);
return new nand_general(Rc_op, ra, rs, rb);
}
}

public static final IsaPrimitiveInfoAnd INFO = new Info();

public final Immediate Rc_op;

public final R ra;


public final R rs;


public final R rb;


public nand_general(Immediate Rc_op, R ra, R rs, R rb)
{
this.Rc_op = Rc_op;
this.ra = ra;
this.rs = rs;
this.rb = rb;

addArgument("Rc_op", Rc_op);
addArgument("ra", ra);
addArgument("rs", rs);
addArgument("rb", rb);
}

public void init(TemporaryVariables vars_)
{
ru.galrivex.microtesk.model.powerpc.PE pe__ = null;
ru.galrivex.microtesk.model.powerpc.TempVars vars__ = (ru.galrivex.microtesk.model.powerpc.TempVars) vars_;

// XO_10 gets the 10-bit unsigned value 476 and OPCD the 6-bit unsigned value 31; image loads both,
// so init must run before it.
vars__.XO_10.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(ru.galrivex.microtesk.model.data.Type.CARD(10), 476));

vars__.OPCD.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(ru.galrivex.microtesk.model.data.Type.CARD(6), 31));
}

public String syntax(TemporaryVariables vars_)
{
ru.galrivex.microtesk.model.powerpc.PE pe__ = null;
ru.galrivex.microtesk.model.powerpc.TempVars vars__ = (ru.galrivex.microtesk.model.powerpc.TempVars) vars_;
init(vars__);
// Assembly operands come in the order ra, rs, rb, which is not the order image uses.
return String.format("%s, %s, %s", ra.text(vars__), rs.text(vars__), rb.text(vars__));
}

@Override
public String image(TemporaryVariables vars_)
{
ru.galrivex.microtesk.model.powerpc.PE pe__ = null;
ru.galrivex.microtesk.model.powerpc.TempVars vars__ = (ru.galrivex.microtesk.model.powerpc.TempVars) vars_;
init(vars__);
// Minimum widths 6+5+5+5+10+1 add up to 32 characters, and rs comes before ra here, unlike in
// syntax.
return String.format("%6s%5s%5s%5s%10s%1s", vars__.OPCD.access().load().toString(), rs.image(vars__), ra.image(vars__), rb.image(vars__), vars__.XO_10.access().load().toString(), Rc_op.access().load().toString());
}

public void action(ProcessingElement res_, TemporaryVariables vars_)
{
ru.galrivex.microtesk.model.powerpc.PE pe__ = (ru.galrivex.microtesk.model.powerpc.PE) res_;
ru.galrivex.microtesk.model.powerpc.TempVars vars__ = (ru.galrivex.microtesk.model.powerpc.TempVars) vars_;
init(vars__);

// Example: rs = 0xFFFF0000 and rb = 0x0F0F0F0F give AND 0x0F0F0000, and its NOT, 0xF0F0FFFF, goes
// into ra.
ra.access(pe__, vars__).store(rs.access(pe__, vars__).load().and(rb.access(pe__, vars__).load()).not());
// The CR0 update reloads ra after the store above, so it tests the new result even when ra is also
// rs or rb.
if(Rc_op.access().load().equals(ru.galrivex.microtesk.model.data.Data.valueOf(ru.galrivex.microtesk.model.powerpc.TypeDefs.BIT, 1)))
{
// The branch below writes only the flag it selects, so all three are cleared here first. Example:
// 0xF0F0FFFF has sign bit 1 and sets LT, while rs = rb = 0xFFFFFFFF gives 0 and sets EQ.
pe__.CR0_LT.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(ru.galrivex.microtesk.model.powerpc.TypeDefs.BIT, 0));
pe__.CR0_GT.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(ru.galrivex.microtesk.model.powerpc.TypeDefs.BIT, 0));
pe__.CR0_EQ.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(ru.galrivex.microtesk.model.powerpc.TypeDefs.BIT, 0));
if(ra.access(pe__, vars__).load().equals(ru.galrivex.microtesk.model.data.Data.valueOf(ru.galrivex.microtesk.model.powerpc.TypeDefs.WORD, 0)))
{
pe__.CR0_EQ.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(ru.galrivex.microtesk.model.powerpc.TypeDefs.BIT, 1));
}
else if(ra.access(pe__, vars__).bitField(31, 31).load().equals(ru.galrivex.microtesk.model.data.Data.valueOf(ru.galrivex.microtesk.model.powerpc.TypeDefs.BIT, 1)))
{
// Bit 31 is the sign bit of the 32-bit word. Zero is tested first, so only one of EQ, LT and GT is
// set.
pe__.CR0_LT.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(ru.galrivex.microtesk.model.powerpc.TypeDefs.BIT, 1));
}
else
{
pe__.CR0_GT.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(ru.galrivex.microtesk.model.powerpc.TypeDefs.BIT, 1));
}
// CR0_SO takes the current XER_SO bit as is; this method never writes XER_SO itself.
pe__.CR0_SO.access().store(pe__.XER_SO.access().load());
}
}

/**
 * Only casts vars_ and changes no state; the fixed fields come from init, which the other methods
 * call themselves.
 */
public void decode(TemporaryVariables vars_)
{
ru.galrivex.microtesk.model.powerpc.PE pe__ = null;
ru.galrivex.microtesk.model.powerpc.TempVars vars__ = (ru.galrivex.microtesk.model.powerpc.TempVars) vars_;
}
}
