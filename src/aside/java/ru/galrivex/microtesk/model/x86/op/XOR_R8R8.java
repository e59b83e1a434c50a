/*
 * Models an 8-bit register XOR: Info builds it from two R8 arguments, syntax and image render it
 * as text, and action runs xor_proc_byte on both register values, stores bits 0-7 of pe.tmpb_res
 * into op1 and advances pe.instr_size.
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
import ru.galrivex.microtesk.model.x86.mode.R8;

public final class XOR_R8R8 extends Operation
{
    private static final class Info extends InfoAndRule
    {
        Info()
        {
            super(XOR_R8R8.class, "XOR_R8R8", new ArgumentDecls()
                .add("op1", R8.INFO)
                .add("op2", R8.INFO));
        }

        @Override
        public Operation create(final Map<String, Primitive> args)
        {
            final R8 op1 = getArgument("op1", args);
            final R8 op2 = getArgument("op2", args);
            return new XOR_R8R8(op1, op2);
        }
    }

    public static final IInfo INFO = new Info();

    public final R8 op1;
    public final R8 op2;

    public XOR_R8R8(final R8 op1, final R8 op2)
    {
        assert R8.INFO.isSupported(op1);
        this.op1 = op1;

        assert R8.INFO.isSupported(op2);
    this.op2 = op2;

    }

    @Override
    public String syntax(final PEState peState)
    {
        final PE pe = (PE)peState;
        // With operand texts a and b the result is "XOR a, b", with op1 always first.
        return String.format("XOR %s, %s", op1.syntax(peState), op2.syntax(peState));
    }

    @Override
    public String image(final PEState peState)
    {
        final PE pe = (PE)peState;
        // The encoding is a fixed 10-character prefix followed by op1's image and then op2's, so
        // operand order here fixes the bit layout.
        return String.format("0011001011%s%s", op1.image(peState), op2.image(peState));
    }

    public void action(final PEState peState)
    {
        final PE pe = (PE)peState;
        // Both register values are loaded and wrapped as Immediate before the helper runs, so it
        // receives values rather than the R8 operands themselves.
        new xor_proc_byte(
          new Immediate(op1.access(pe).load().add(Data.valueOf(Type.CARD(8),0))),
          new Immediate(op2.access(pe).load().add(Data.valueOf(Type.CARD(8),0)))
         )
         .execute(pe);
        // This store must follow execute, since it reads pe.tmpb_res as the helper left it; op2 is
        // never written.
        op1.access(pe).store(pe.tmpb_res .access().bitField(0,7).load());
        // Adds 2 to the current instr_size, so 4 becomes 6.
        pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE,2)));
    }
}
