/*
 * Computes a multiply-add or multiply-subtract on three signed 128-bit operands. The result goes
 * into the shared temporary maddValue and is not returned. Info declares the four arguments by
 * name and type and builds an instance from a name-keyed map. The constructor records the same
 * names so the argument list matches that descriptor. action picks add or subtract from the sub_op
 * bit and casts the result to an unsigned 128-bit type before storing it.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

final public class madd_signed extends IsaPrimitive
{
    /**
     * The names given to addArgument here must match the keys that create looks up, because create
     * fetches each argument by the same string.
     */
    final static private class Info extends IsaPrimitiveInfoAnd
    {
        Info ()
        {
            super(IsaPrimitiveKind.OP, "madd_signed", madd_signed.class, null);

            addArgument("rn", Type.INT(128));
            addArgument("rm", Type.INT(128));
            addArgument("ra", Type.INT(128));
            addArgument("sub_op", TypeDefs.BIT);
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            // Each argument is cast to Immediate, so a map entry that holds any other kind of
            // primitive fails here with a ClassCastException.
            final Immediate rn = (Immediate) getArgument("rn", args);
            final Immediate rm = (Immediate) getArgument("rm", args);
            final Immediate ra = (Immediate) getArgument("ra", args);
            final Immediate sub_op = (Immediate) getArgument("sub_op", args);
            return new madd_signed(rn, rm, ra, sub_op);
        }
    }

    final static public IsaPrimitiveInfoAnd INFO = new Info();

    final public Immediate rn;
    final public Immediate rm;
    final public Immediate ra;
    final public Immediate sub_op;

    public madd_signed (Immediate rn, Immediate rm, Immediate ra, Immediate sub_op)
    {
        this.modifier = Primitive.Modifier.INTERNAL;

        this.rn = rn;
        this.rm = rm;
        this.ra = ra;
        this.sub_op = sub_op;
        addArgument("rn", rn);
        addArgument("rm", rm);
        addArgument("ra", ra);
        addArgument("sub_op", sub_op);
    }

    @Override
    public void action(ProcessingElement procElem, TemporaryVariables tempVars)
    {
        final PE pe__ = (PE) procElem;
        final TempVars vars__ = (TempVars) tempVars;
        // Only sub_op equal to 1 selects subtraction, and any other value falls to the addition
        // branch. Example: with ra=10, rn=3 and rm=4, sub_op=1 gives 10 - 12 = -2 before the cast,
        // and sub_op=0 gives 10 + 12 = 22.
        if (
            sub_op.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))
        ) {
            // The product is formed first and then taken from ra, so the result is ra - rn*rm, not
            // rn*rm - ra. The signed difference is converted to CARD(128) before it reaches
            // maddValue.
            vars__.maddValue.access().store(
                Data.cast(
                    Type.CARD(128),
                    ra.access().load().
                        subtract(
                            rn.access().load().multiply(rm.access().load())
                        )
                )
            );
        } else {
                vars__.maddValue.access().store(
                    Data.cast(
                        Type.CARD(128),
                        ra.access().load().
                            add(
                                rn.access().load().multiply(rm.access().load())
                            )
                    )
                );
        }
    }

    @Override
    public void init(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;
    }

    @Override
    public void decode(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;
    }
}
