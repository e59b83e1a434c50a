/*
 * Computes the 32-bit two's complement negation of register ra into rd, optionally flagging
 * overflow in XER and recording the result's sign in CR0. The caller chooses the one-bit
 * immediates Rc_op and OE_op. neg, neg_d, nego and nego_d in this document build this class with
 * the four combinations of them and delegate to it. Each method calls init to store the fixed OPCD
 * and XO_9 values, and action uses temp33 as 33-bit scratch.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class neg_general extends IsaPrimitive
{
private static final class Info extends IsaPrimitiveInfoAnd
{
Info()
{
super(IsaPrimitiveKind.OP, "neg_general", neg_general.class, null);
addArgument("Rc_op", TypeDefs.BIT);
addArgument("OE_op", TypeDefs.BIT);
addArgument("rd", R.INFO);
addArgument("ra", R.INFO);
}

public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
{
Immediate Rc_op = (ru.galrivex.microtesk.model.Immediate) getArgument("Rc_op", arguments);
Immediate OE_op = (ru.galrivex.microtesk.model.Immediate) getArgument("OE_op", arguments);
R rd = (ru.galrivex.microtesk.model.powerpc.mode.R) getArgument("rd", arguments);
R ra = (ru.galrivex.microtesk.model.powerpc.mode.R) getArgument("ra", arguments);
return new neg_general(Rc_op, OE_op, rd, ra);
}
}

public static final IsaPrimitiveInfoAnd INFO = new Info();

public final Immediate Rc_op;

public final Immediate OE_op;

public final R rd;


public final R ra;


public neg_general(Immediate Rc_op, Immediate OE_op, R rd, R ra)
{
this.Rc_op = Rc_op;
this.OE_op = OE_op;
this.rd = rd;
this.ra = ra;

addArgument("Rc_op", Rc_op);
addArgument("OE_op", OE_op);
addArgument("rd", rd);
addArgument("ra", ra);
}

public void init(TemporaryVariables vars_)
{
ru.galrivex.microtesk.model.powerpc.PE pe__ = null;
ru.galrivex.microtesk.model.powerpc.TempVars vars__ = (ru.galrivex.microtesk.model.powerpc.TempVars) vars_;

// XO_9 gets the 9-bit unsigned value 104 and OPCD the 6-bit unsigned value 31; image loads both
// back from the temporaries.
vars__.XO_9.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(ru.galrivex.microtesk.model.data.Type.CARD(9), 104));

vars__.OPCD.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(ru.galrivex.microtesk.model.data.Type.CARD(6), 31));
}

public String syntax(TemporaryVariables vars_)
{
ru.galrivex.microtesk.model.powerpc.PE pe__ = null;
ru.galrivex.microtesk.model.powerpc.TempVars vars__ = (ru.galrivex.microtesk.model.powerpc.TempVars) vars_;
init(vars__);
return String.format("%s, %s", rd.text(vars__), ra.text(vars__));
}

@Override
public String image(TemporaryVariables vars_)
{
ru.galrivex.microtesk.model.powerpc.PE pe__ = null;
ru.galrivex.microtesk.model.powerpc.TempVars vars__ = (ru.galrivex.microtesk.model.powerpc.TempVars) vars_;
init(vars__);
// Minimum widths 6+5+5+5+1+9+1 total 32 characters; a constant 00000 fills the 5-wide field after
// ra, and OE_op and Rc_op sit on either side of XO_9.
return String.format("%6s%5s%5s%5s%1s%9s%1s", vars__.OPCD.access().load().toString(), rd.image(vars__), ra.image(vars__), "00000", OE_op.access().load().toString(), vars__.XO_9.access().load().toString(), Rc_op.access().load().toString());
}

public void action(ProcessingElement res_, TemporaryVariables vars_)
{
ru.galrivex.microtesk.model.powerpc.PE pe__ = (ru.galrivex.microtesk.model.powerpc.PE) res_;
ru.galrivex.microtesk.model.powerpc.TempVars vars__ = (ru.galrivex.microtesk.model.powerpc.TempVars) vars_;
init(vars__);

// Sign-extend ra to 33 bits, then negate as two's complement
vars__.temp33.access().store(Location.concat(new Location[]{ra.access(pe__, vars__).bitField(31, 31), ra.access(pe__, vars__).bitField(31, 0)}).load().not().add(ru.galrivex.microtesk.model.data.Data.valueOf(ru.galrivex.microtesk.model.data.Type.CARD(33), 1)));
// Only the low 32 bits of temp33 reach rd. Example: ra = 5 extends to 0_00...0101 and inverts to
// 1_11...1010. Adding 1 gives 1_11...1011, so rd = 0xFFFFFFFB (-5). For ra = 0, all ones plus 1
// has low 32 bits of 0.
rd.access(pe__, vars__).store(vars__.temp33.access().bitField(31, 0).load());

// Only ra = 0x80000000 overflows: it extends to 1_1000...0 and negates to 0_1000...0, so rd gets
// 0x80000000 back. rd is written before this test, yet the test still holds when rd and ra are the
// same register, since negation maps 0x80000000 to itself and no other value to it.
if(OE_op.access().load().equals(ru.galrivex.microtesk.model.data.Data.valueOf(ru.galrivex.microtesk.model.powerpc.TypeDefs.BIT, 1)) && ra.access(pe__, vars__).load().equals(ru.galrivex.microtesk.model.data.Data.valueOf(ru.galrivex.microtesk.model.powerpc.TypeDefs.WORD, 2147483648L)))
{
pe__.XER_OV.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(ru.galrivex.microtesk.model.powerpc.TypeDefs.BIT, 1));
// SO is ORed with OV rather than overwritten, so a 1 already in SO is never cleared here; XER_OV
// is written only on this path.
pe__.XER_SO.access().store(pe__.XER_SO.access().load().or(pe__.XER_OV.access().load()));
}
if(Rc_op.access().load().equals(ru.galrivex.microtesk.model.data.Data.valueOf(ru.galrivex.microtesk.model.powerpc.TypeDefs.BIT, 1)))
{
// The CR0 test reloads rd after the store, so it classifies the negated value: with ra = 5, rd =
// 0xFFFFFFFB has sign bit 1 and sets LT.
pe__.CR0_LT.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(ru.galrivex.microtesk.model.powerpc.TypeDefs.BIT, 0));
pe__.CR0_GT.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(ru.galrivex.microtesk.model.powerpc.TypeDefs.BIT, 0));
pe__.CR0_EQ.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(ru.galrivex.microtesk.model.powerpc.TypeDefs.BIT, 0));
if(rd.access(pe__, vars__).load().equals(ru.galrivex.microtesk.model.data.Data.valueOf(ru.galrivex.microtesk.model.powerpc.TypeDefs.WORD, 0)))
{
pe__.CR0_EQ.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(ru.galrivex.microtesk.model.powerpc.TypeDefs.BIT, 1));
}
else if(rd.access(pe__, vars__).bitField(31, 31).load().equals(ru.galrivex.microtesk.model.data.Data.valueOf(ru.galrivex.microtesk.model.powerpc.TypeDefs.BIT, 1)))
{
// Bit 31 is the sign bit. Zero is tested first, so only one of EQ, LT and GT is set.
pe__.CR0_LT.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(ru.galrivex.microtesk.model.powerpc.TypeDefs.BIT, 1));
}
else
{
pe__.CR0_GT.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(ru.galrivex.microtesk.model.powerpc.TypeDefs.BIT, 1));
}
// XER_SO is copied after the overflow block, so when OE_op and Rc_op are both 1, an overflow from
// this same negation already shows in CR0_SO.
pe__.CR0_SO.access().store(pe__.XER_SO.access().load());
}
}

public void decode(TemporaryVariables vars_)
{
ru.galrivex.microtesk.model.powerpc.PE pe__ = null;
ru.galrivex.microtesk.model.powerpc.TempVars vars__ = (ru.galrivex.microtesk.model.powerpc.TempVars) vars_;
}
}
