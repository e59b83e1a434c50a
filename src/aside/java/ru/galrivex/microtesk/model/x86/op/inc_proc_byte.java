/*
 * Computes an 8-bit increment of a BYTE immediate: action stores op1 plus 1, zero-extended to 9
 * bits, in pe.tmpb_res, then sets OF, ZF and SF from it and leaves CF and AF unwritten.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class inc_proc_byte extends Operation
{
    private static final class Info extends InfoAndRule
    {
        Info()
        {
            super(inc_proc_byte.class, "inc_proc_byte", new ArgumentDecls()
                .add("op1", TypeDefs.BYTE));
        }

        @Override
        public Operation create(final Map<String, Primitive> args)
        {
            final Immediate op1 = getArgument("op1", args);
            return new inc_proc_byte(op1);
        }
    }

    public static final IInfo INFO = new Info();

    public final Immediate op1;

    public inc_proc_byte(final Immediate op1)
    {
        assert TypeDefs.BYTE.equals(op1.getType());
        this.op1 = op1;

    }

    public void action(final PEState peState)
    {
        final PE pe = (PE)peState;
        // The add is done at 8 bits before extending, so bit 8 of pe.tmpb_res is 0 and no carry is
        // kept.
        pe.tmpb_res .access().store(Data.zeroExtend(Type.CARD(9), op1.access(pe).load().add(Data.valueOf(TypeDefs.BYTE,1))));
        // OF is set only when op1's bit 7 is 0 and the result's is 1, which for a step of one
        // means 0x7F becoming 0x80.
        pe.OF.access().store(Data.valueOf(TypeDefs.BIT, (op1.access(pe).bitField(7,7).load().equals(Data.valueOf(Type.CARD(1),0)) && pe.tmpb_res .access().bitField(7,7).load().equals(Data.valueOf(Type.CARD(1),1)))));
        // Only bits 0-7 count toward ZF; e.g. 0x00 gives 0x01 and clears it.
        pe.ZF.access().store(Data.valueOf(TypeDefs.BIT, pe.tmpb_res .access().bitField(0,7).load().equals(Data.valueOf(Type.CARD(8),0))));
        // For op1 0x7F the result 0x80 sets SF as well as OF.
        pe.SF.access().store(Data.valueOf(TypeDefs.BIT, pe.tmpb_res .access().bitField(7,7).load().equals(Data.valueOf(Type.CARD(1),1))));
    }
}
