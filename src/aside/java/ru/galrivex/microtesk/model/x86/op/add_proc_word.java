/*
 * Computes a 16-bit addition of two WORD immediates: action stores the 17-bit sum in pe.tmpw_res,
 * then derives OF, CF, AF, ZF and SF from it and the operands, so the sum must be stored first
 * because every flag line after it reads pe.tmpw_res.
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

public final class add_proc_word extends Operation
{
    private static final class Info extends InfoAndRule
    {
        Info()
        {
            super(add_proc_word.class, "add_proc_word", new ArgumentDecls()
                .add("op1", TypeDefs.WORD)
                .add("op2", TypeDefs.WORD));
        }

        @Override
        public Operation create(final Map<String, Primitive> args)
        {
            final Immediate op1 = getArgument("op1", args);
            final Immediate op2 = getArgument("op2", args);
            return new add_proc_word(op1, op2);
        }
    }

    public static final IInfo INFO = new Info();

    public final Immediate op1;
    public final Immediate op2;

    public add_proc_word(final Immediate op1, final Immediate op2)
    {
        assert TypeDefs.WORD.equals(op1.getType());
        this.op1 = op1;

        assert TypeDefs.WORD.equals(op2.getType());
    this.op2 = op2;

    }

    public void action(final PEState peState)
    {
        final PE pe = (PE)peState;
        // Both operands are zero-extended to 17 bits before adding, so bit 16 holds the carry out;
        // e.g. 0xFFFF + 0x0001 gives 0x10000.
        pe.tmpw_res .access().store(Data.zeroExtend(Type.CARD(17), op1.access(pe).load()).add(Data.zeroExtend(Type.CARD(17), op2.access(pe).load())));
        // Overflow means the operands share bit 15 and the result's bit 15 differs from op1's;
        // e.g. 0x7FFF + 0x0001 = 0x8000 sets OF.
        pe.OF.access().store(Data.valueOf(TypeDefs.BIT, ((op1.access(pe).bitField(15,15).load().equals(op2.access(pe).bitField(15,15).load())) && !(op1.access(pe).bitField(15,15).load().equals(pe.tmpw_res .access().bitField(15,15).load())))));
        // For 0xFFFF + 0x0001, bit 16 of the sum is 1, so CF is set.
        pe.CF.access().store(pe.tmpw_res .access().bitField(16,16).load());
        // The four terms cover each case where an odd number of op1, op2 and result bit 4 are set,
        // which is their XOR and so the carry into bit 4; e.g. 0x000F + 0x0001 = 0x0010 sets AF.
        pe.AF.access().store(((((op1.access(pe).bitField(4,4).load().not()).and(op2.access(pe).bitField(4,4).load().not())).and(pe.tmpw_res .access().bitField(4,4).load())).or(((op1.access(pe).bitField(4,4).load().not()).and(op2.access(pe).bitField(4,4).load())).and(pe.tmpw_res .access().bitField(4,4).load().not()))).or(((op1.access(pe).bitField(4,4).load().and(op2.access(pe).bitField(4,4).load().not())).and(pe.tmpw_res .access().bitField(4,4).load().not()))).or(((op1.access(pe).bitField(4,4).load().and(op2.access(pe).bitField(4,4).load())).and(pe.tmpw_res .access().bitField(4,4).load()))));
        // Only bits 0-15 are compared, so 0xFFFF + 0x0001 sets ZF even though bit 16 holds a
        // carry.
        pe.ZF.access().store(Data.valueOf(TypeDefs.BIT, pe.tmpw_res .access().bitField(0,15).load().equals(Data.valueOf(Type.CARD(16),0))));
        pe.SF.access().store(Data.valueOf(TypeDefs.BIT, pe.tmpw_res .access().bitField(15,15).load().equals(Data.valueOf(Type.CARD(1),1))));
    }
}
