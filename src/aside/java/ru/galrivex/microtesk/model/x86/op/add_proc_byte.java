/*
 * Computes an 8-bit addition of two BYTE immediates: action stores the 9-bit sum in pe.tmpb_res,
 * then derives OF, CF, AF, ZF and SF from it and the operands, so the sum must be stored first
 * because every flag line after it reads pe.tmpb_res.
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

public final class add_proc_byte extends Operation
{
    private static final class Info extends InfoAndRule
    {
        Info()
        {
            super(add_proc_byte.class, "add_proc_byte", new ArgumentDecls()
                .add("op1", TypeDefs.BYTE)
                .add("op2", TypeDefs.BYTE));
        }

        @Override
        public Operation create(final Map<String, Primitive> args)
        {
            final Immediate op1 = getArgument("op1", args);
            final Immediate op2 = getArgument("op2", args);
            return new add_proc_byte(op1, op2);
        }
    }

    public static final IInfo INFO = new Info();

    public final Immediate op1;
    public final Immediate op2;

    public add_proc_byte(final Immediate op1, final Immediate op2)
    {
        assert TypeDefs.BYTE.equals(op1.getType());
        this.op1 = op1;

        assert TypeDefs.BYTE.equals(op2.getType());
    this.op2 = op2;

    }

    public void action(final PEState peState)
    {
        final PE pe = (PE)peState;
        // Both operands are zero-extended to 9 bits before adding, so bit 8 holds the carry out;
        // e.g. 0xFF + 0x01 gives 0x100.
        pe.tmpb_res .access().store(Data.zeroExtend(Type.CARD(9), op1.access(pe).load()).add(Data.zeroExtend(Type.CARD(9), op2.access(pe).load())));
        // Overflow means the operands share a sign bit and the result's bit 7 differs from op1's;
        // e.g. 0x7F + 0x01 = 0x80 sets OF.
        pe.OF.access().store(Data.valueOf(TypeDefs.BIT, ((op1.access(pe).bitField(7,7).load().equals(op2.access(pe).bitField(7,7).load())) && !(op1.access(pe).bitField(7,7).load().equals(pe.tmpb_res .access().bitField(7,7).load())))));
        // For 0xFF + 0x01, bit 8 of the sum is 1, so CF is set.
        pe.CF.access().store(pe.tmpb_res .access().bitField(8,8).load());
        // The four terms cover each case where an odd number of op1, op2 and result bit 4 are set,
        // which is their XOR and so the carry into bit 4; e.g. 0x0F + 0x01 = 0x10 sets AF.
        pe.AF.access().store(((((op1.access(pe).bitField(4,4).load().not()).and(op2.access(pe).bitField(4,4).load().not())).and(pe.tmpb_res .access().bitField(4,4).load())).or(((op1.access(pe).bitField(4,4).load().not()).and(op2.access(pe).bitField(4,4).load())).and(pe.tmpb_res .access().bitField(4,4).load().not()))).or(((op1.access(pe).bitField(4,4).load().and(op2.access(pe).bitField(4,4).load().not())).and(pe.tmpb_res .access().bitField(4,4).load().not()))).or(((op1.access(pe).bitField(4,4).load().and(op2.access(pe).bitField(4,4).load())).and(pe.tmpb_res .access().bitField(4,4).load()))));
        // Only bits 0-7 are compared, so 0xFF + 0x01 sets ZF even though bit 8 holds a carry.
        pe.ZF.access().store(Data.valueOf(TypeDefs.BIT, pe.tmpb_res .access().bitField(0,7).load().equals(Data.valueOf(Type.CARD(8),0))));
        pe.SF.access().store(Data.valueOf(TypeDefs.BIT, pe.tmpb_res .access().bitField(7,7).load().equals(Data.valueOf(Type.CARD(1),1))));
    }
}
