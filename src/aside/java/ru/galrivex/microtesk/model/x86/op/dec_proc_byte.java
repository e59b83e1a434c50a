/*
 * Computes an 8-bit decrement of a BYTE immediate: action stores op1 minus 1, zero-extended to 9
 * bits, in pe.tmpb_res, then sets OF, ZF and SF from it; CF and AF are not written.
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

public final class dec_proc_byte extends Operation
{
    private static final class Info extends InfoAndRule
    {
        Info()
        {
            super(dec_proc_byte.class, "dec_proc_byte", new ArgumentDecls()
                .add("op1", TypeDefs.BYTE));
        }

        @Override
        public Operation create(final Map<String, Primitive> args)
        {
            final Immediate op1 = getArgument("op1", args);
            return new dec_proc_byte(op1);
        }
    }

    public static final IInfo INFO = new Info();

    public final Immediate op1;

    public dec_proc_byte(final Immediate op1)
    {
        assert TypeDefs.BYTE.equals(op1.getType());
        this.op1 = op1;

    }

    public void action(final PEState peState)
    {
        final PE pe = (PE)peState;
        // The subtraction is done at 8 bits and only then extended, so bit 8 of pe.tmpb_res is 0
        // and records no borrow.
        pe.tmpb_res .access().store(Data.zeroExtend(Type.CARD(9), op1.access(pe).load().subtract(Data.valueOf(TypeDefs.BYTE,1))));
        // Overflow happens only when 0x80 is decremented to 0x7F
        pe.OF.access().store(Data.valueOf(TypeDefs.BIT, (op1.access(pe).bitField(7,7).load().equals(Data.valueOf(Type.CARD(1),1)) && pe.tmpb_res .access().bitField(7,7).load().equals(Data.valueOf(Type.CARD(1),0)))));
        // ZF looks only at bits 0-7; e.g. op1 0x01 gives 0x00 and sets ZF.
        pe.ZF.access().store(Data.valueOf(TypeDefs.BIT, pe.tmpb_res .access().bitField(0,7).load().equals(Data.valueOf(Type.CARD(8),0))));
        // SF copies bit 7 of the result; e.g. 0x81 gives 0x80, so SF is 1 while OF stays 0.
        pe.SF.access().store(Data.valueOf(TypeDefs.BIT, pe.tmpb_res .access().bitField(7,7).load().equals(Data.valueOf(Type.CARD(1),1))));
    }
}
