/*
 * Computes a 16-bit increment of a WORD immediate: action stores op1 plus 1, zero-extended to 17
 * bits, in pe.tmpw_res, then sets OF, ZF and SF from it and leaves CF and AF unwritten.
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

public final class inc_proc_word extends Operation
{
    private static final class Info extends InfoAndRule
    {
        Info()
        {
            super(inc_proc_word.class, "inc_proc_word", new ArgumentDecls()
                .add("op1", TypeDefs.WORD));
        }

        @Override
        public Operation create(final Map<String, Primitive> args)
        {
            final Immediate op1 = getArgument("op1", args);
            return new inc_proc_word(op1);
        }
    }

    public static final IInfo INFO = new Info();

    public final Immediate op1;

    public inc_proc_word(final Immediate op1)
    {
        assert TypeDefs.WORD.equals(op1.getType());
        this.op1 = op1;

    }

    public void action(final PEState peState)
    {
        final PE pe = (PE)peState;
        // The add is done at 16 bits before extending, so bit 16 of pe.tmpw_res is 0 and no carry
        // is kept.
        pe.tmpw_res .access().store(Data.zeroExtend(Type.CARD(17), op1.access(pe).load().add(Data.valueOf(TypeDefs.WORD,1))));
        // OF is set only when op1's bit 15 is 0 and the result's is 1, which for a step of one
        // means 0x7FFF becoming 0x8000.
        pe.OF.access().store(Data.valueOf(TypeDefs.BIT, (op1.access(pe).bitField(15,15).load().equals(Data.valueOf(Type.CARD(1),0)) && pe.tmpw_res .access().bitField(15,15).load().equals(Data.valueOf(Type.CARD(1),1)))));
        // Only bits 0-15 count toward ZF; e.g. 0x0000 gives 0x0001 and clears it.
        pe.ZF.access().store(Data.valueOf(TypeDefs.BIT, pe.tmpw_res .access().bitField(0,15).load().equals(Data.valueOf(Type.CARD(16),0))));
        // For op1 0x7FFF the result 0x8000 sets SF as well as OF.
        pe.SF.access().store(Data.valueOf(TypeDefs.BIT, pe.tmpw_res .access().bitField(15,15).load().equals(Data.valueOf(Type.CARD(1),1))));
    }
}
