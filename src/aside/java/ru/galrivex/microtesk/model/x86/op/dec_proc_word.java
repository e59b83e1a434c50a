/*
 * Computes a 16-bit decrement of a WORD immediate: action stores op1 minus 1, zero-extended to 17
 * bits, in pe.tmpw_res, then sets OF, ZF and SF from it; CF and AF are not written.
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

public final class dec_proc_word extends Operation
{
    private static final class Info extends InfoAndRule
    {
        Info()
        {
            super(dec_proc_word.class, "dec_proc_word", new ArgumentDecls()
                .add("op1", TypeDefs.WORD));
        }

        @Override
        public Operation create(final Map<String, Primitive> args)
        {
            final Immediate op1 = getArgument("op1", args);
            return new dec_proc_word(op1);
        }
    }

    public static final IInfo INFO = new Info();

    public final Immediate op1;

    public dec_proc_word(final Immediate op1)
    {
        assert TypeDefs.WORD.equals(op1.getType());
        this.op1 = op1;

    }

    public void action(final PEState peState)
    {
        final PE pe = (PE)peState;
        // The subtraction is done at 16 bits and only then extended, so bit 16 of pe.tmpw_res is 0
        // and records no borrow.
        pe.tmpw_res .access().store(Data.zeroExtend(Type.CARD(17), op1.access(pe).load().subtract(Data.valueOf(TypeDefs.WORD,1))));
        // Overflow happens only when 0x8000 is decremented to 0x7FFF
        pe.OF.access().store(Data.valueOf(TypeDefs.BIT, (op1.access(pe).bitField(15,15).load().equals(Data.valueOf(Type.CARD(1),1)) && pe.tmpw_res .access().bitField(15,15).load().equals(Data.valueOf(Type.CARD(1),0)))));
        // ZF looks only at bits 0-15; e.g. op1 0x0001 gives 0x0000 and sets ZF.
        pe.ZF.access().store(Data.valueOf(TypeDefs.BIT, pe.tmpw_res .access().bitField(0,15).load().equals(Data.valueOf(Type.CARD(16),0))));
        // SF copies bit 15 of the result; e.g. 0x8001 gives 0x8000, so SF is 1 while OF stays 0.
        pe.SF.access().store(Data.valueOf(TypeDefs.BIT, pe.tmpw_res .access().bitField(15,15).load().equals(Data.valueOf(Type.CARD(1),1))));
    }
}
