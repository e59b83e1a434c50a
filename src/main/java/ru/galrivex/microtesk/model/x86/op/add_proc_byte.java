/*
 * Computes an 8-bit addition and its flags for the byte add ops. Those ops wrap their operands as
 * Immediate values, call execute, and then copy bits 7..0 of tmpb_res to their destination. The
 * sum is kept 9 bits wide so that bit 8 holds the carry out. Each flag below reads the stored sum,
 * so the sum must be stored before the flags are computed.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * Adds two 8-bit values into tmpb_res and sets OF, CF, AF, ZF and SF; PF is not computed.
 */
public final class add_proc_byte extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "add_proc_byte", add_proc_byte.class, null);
      addArgument("op1", TypeDefs.BYTE);
      addArgument("op2", TypeDefs.BYTE);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      Immediate op1 = (Immediate)getArgument("op1", args);
      Immediate op2 = (Immediate)getArgument("op2", args);
      return new add_proc_byte(op1, op2);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate op1;
  public final Immediate op2;

  public add_proc_byte(Immediate op1, Immediate op2)
  {
    // Marked INTERNAL and given no instruction shortcut, syntax or image. In the code shown, it is
    // only built from inside other ops' actions.
    this.modifier = Primitive.Modifier.INTERNAL;
    this.op1 = op1;
    this.op2 = op2;
    addArgument("op1", op1);
    addArgument("op2", op2);
  }

  public void init(TemporaryVariables tempVars)
  {
    // Nothing to set up, and action does not call init.
    TempVars vars__ = (TempVars)tempVars;
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;
    // Both bytes are zero-extended to CARD(9) before adding, so no carry is lost. For example,
    // 0xFF + 0x01 gives 0x100: CF becomes 1, ZF becomes 1, SF becomes 0 and OF becomes 0 because
    // the operand signs differ.
    vars__.tmpb_res.access().store(Data.zeroExtend(Type.CARD(9), op1.access().load()).add(Data.zeroExtend(Type.CARD(9), op2.access().load())));
    // OF: both operands have the same sign and the result has the other one.
    pe__.OF.access().store(Data.valueOf(TypeDefs.BIT, op1.access().bitField(7, 7).load().equals(op2.access().bitField(7, 7).load()) && !op1.access().bitField(7, 7).load().equals(vars__.tmpb_res.access().bitField(7, 7).load())));
    pe__.CF.access().store(vars__.tmpb_res.access().bitField(8, 8).load());
    // AF is the XOR of bit 4 of both operands and the sum, which is the carry into bit 4. For
    // example, 0x0F + 0x01 = 0x10 gives 0 XOR 0 XOR 1, so AF is 1.
    pe__.AF.access().store(op1.access().bitField(4, 4).load().xor(op2.access().bitField(4, 4).load()).xor(vars__.tmpb_res.access().bitField(4, 4).load()));
    pe__.ZF.access().store(Data.valueOf(TypeDefs.BIT, vars__.tmpb_res.access().bitField(7, 0).load().equals(Data.valueOf(Type.CARD(8), 0))));
    // SF copies bit 7 of the sum. For example, 0x7F + 0x01 = 0x80 sets SF, and it also sets OF
    // because both operands had bit 7 clear.
    pe__.SF.access().store(Data.valueOf(TypeDefs.BIT, vars__.tmpb_res.access().bitField(7, 7).load().equals(Data.valueOf(Type.CARD(1), 1))));
  }
}
