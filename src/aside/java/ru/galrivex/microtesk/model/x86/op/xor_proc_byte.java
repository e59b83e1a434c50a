/*
 * Models a byte-wide XOR of two immediate operands, writing the result to the tmpb_res scratch
 * register and then deriving flags from it. CF and OF are cleared, SF copies the result's top bit
 * and ZF records a zero result; no other flags are written here.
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

public final class xor_proc_byte extends Operation {
public final Immediate op1;
public final Immediate op2;

private static final class Info extends
    InfoAndRule
{
    Info() {
        super(xor_proc_byte.class, "xor_proc_byte",
              new ArgumentDecls()
                  .add("op1", TypeDefs.BYTE)
                  .add("op2", TypeDefs.BYTE)
        );
    }

    @Override
    public Operation create(Map<String, Primitive> argMap) {
        final Immediate op1 = (Immediate)getArgument("op1", argMap);
        final Immediate op2 = (Immediate)getArgument("op2", argMap);
        return new xor_proc_byte(op1, op2);
    }
}

public static final IInfo INFO = new Info();

public xor_proc_byte(final Immediate op1, final Immediate op2) {
    assert TypeDefs.BYTE.equals(op1.getType());
    assert TypeDefs.BYTE.equals(op2.getType());
    this.op1 = op1;
    this.op2 = op2;
}

public void action(final PEState peState) {
    final PE pe = (PE)peState;

    // Widening to nine bits leaves bit 8 at zero, since XOR of two bytes never carries; for
    // example, 0xF0 xor 0x0F gives 0x0FF.
    pe.tmpb_res.access().store(Data.zeroExtend(Type.CARD(9), op1.access(pe).load().xor(op2.access(pe).load())));

    pe.CF.access().store(Data.valueOf(TypeDefs.BIT, 0)); // Cleared
    pe.OF.access().store(Data.valueOf(TypeDefs.BIT, 0)); // Cleared
    pe.SF.access().store(pe.tmpb_res.access().bitField(7, 7).load());
    // Only bits 0 to 7 are compared, so the always-zero ninth bit cannot affect ZF; 0x5A xor 0x5A
    // gives ZF 1 and SF 0.
    pe.ZF.access().store(Data.valueOf(TypeDefs.BIT,
        pe.tmpb_res.access().bitField(0, 7).load().equals(Data.valueOf(Type.CARD(8), 0))
      ));
}
}
