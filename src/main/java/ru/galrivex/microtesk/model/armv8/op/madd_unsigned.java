/*
 * Computes ra plus or minus rn*rm on unsigned 128-bit operands and leaves the result in the shared
 * temporary maddValue. Info declares the argument names and types, and create rebuilds an instance
 * from a map keyed by those names. action chooses the operation from the sub_op bit. Unlike the
 * signed version, the operands are declared CARD(128) and the result is stored with no cast.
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

final public class madd_unsigned extends IsaPrimitive
{
    final static private class Info extends IsaPrimitiveInfoAnd
    {
        Info ()
        {
            super(IsaPrimitiveKind.OP, "madd_unsigned", madd_unsigned.class, null);

            // The operands are declared unsigned, and action stores the raw result of Data
            // arithmetic with no conversion step, so the stored type is whatever add or subtract
            // yields.
            addArgument("rn", Type.CARD(128));
            addArgument("rm", Type.CARD(128));
            addArgument("ra", Type.CARD(128));
            addArgument("sub_op", TypeDefs.BIT);
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            // create casts each looked-up argument to Immediate, so the map must hold immediates
            // under exactly the names registered above.
            final Immediate rn = (Immediate) getArgument("rn", args);
            final Immediate rm = (Immediate) getArgument("rm", args);
            final Immediate ra = (Immediate) getArgument("ra", args);
            final Immediate sub_op = (Immediate) getArgument("sub_op", args);
            return new madd_unsigned(rn, rm, ra, sub_op);
        }
    }

    final static public IsaPrimitiveInfoAnd INFO = new Info();

    final public Immediate rn;
    final public Immediate rm;
    final public Immediate ra;
    final public Immediate sub_op;

    public madd_unsigned (Immediate rn, Immediate rm, Immediate ra, Immediate sub_op)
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
        // A sub_op of 1 selects ra - rn*rm, and anything else selects ra + rn*rm. Example: with
        // ra=20, rn=2 and rm=3, sub_op=1 stores 14 and sub_op=0 stores 26.
        if (
            sub_op.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))
        ) {
            // The multiplication happens before the subtraction, so rn and rm are combined first
            // and the product is then removed from ra.
            vars__.maddValue.access().store(
                ra.access().load().
                    subtract(
                        rn.access().load().multiply(rm.access().load())
                    )
            );
        } else {
                vars__.maddValue.access().store(
                    ra.access().load().
                        add(
                            rn.access().load().multiply(rm.access().load())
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
