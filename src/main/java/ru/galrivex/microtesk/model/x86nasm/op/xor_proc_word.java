/*
 * Computes a 16-bit XOR of two word immediates and sets CF, OF, SF and ZF from it. The 16-bit xor
 * ops in this package build it inside their own action, run execute, then read the result back
 * from the shared tmpw_res temporary. It has the INTERNAL modifier, no instruction shortcut, and
 * no syntax or image.
 */
package ru.galrivex.microtesk.model.x86nasm.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.x86nasm.PE;
import ru.galrivex.microtesk.model.x86nasm.TempVars;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class xor_proc_word extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd 
  {
    Info() 
    {
      super(IsaPrimitiveKind.OP,
        "xor_proc_word",
        xor_proc_word.class,
        null);
      // Both arguments use the WORD type, and create casts them to Immediate.
      addArgument("op1", TypeDefs.WORD);
      addArgument("op2", TypeDefs.WORD);
    }

    @Override
    @SuppressWarnings("unchecked")
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate op1 = (Immediate) getArgument("op1", args);
      final Immediate op2 = (Immediate) getArgument("op2", args);
      return new xor_proc_word(op1,
        op2);
    }
  }

  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final Immediate op1;
  public final Immediate op2;

  public xor_proc_word(Immediate op1,
    Immediate op2)
  {
    super();
    // INTERNAL marks this as a helper that other ops construct directly in their action code.
    this.modifier = Primitive.Modifier.INTERNAL;
    this.op1 = op1;
    this.op2 = op2;

    addArgument("op1", op1);
    addArgument("op2", op2);
  }

  @Override
  public void action(ProcessingElement procel, TemporaryVariables tv)
  {
    final PE pe = (PE) procel;
    final TempVars vars = (TempVars) tv;
    // The result is zero-extended to 17 bits in tmpw_res, and bit 16 stays 0 for a XOR: 0x00FF ^
    // 0x0F0F stores 0x0FF0.
    vars.tmpw_res.access().store(Data.zeroExtend(Type.CARD(17), op1.access().load().xor(op2.access().load())));
    // XOR always clears both carry and overflow, whatever the operands are.
    pe.CF.access().store(Data.valueOf(TypeDefs.BIT, 0));
    pe.OF.access().store(Data.valueOf(TypeDefs.BIT, 0));
    // SF copies bit 15 of the result, so 0x8000 ^ 0x0000 sets SF to 1.
    pe.SF.access().store(vars.tmpw_res.access().bitField(15, 15).load());
    // ZF is 1 only when the low 16 bits are all zero, for example when both operands are 0x1234.
    pe.ZF.access().store(Data.valueOf(TypeDefs.BIT, vars.tmpw_res.access().bitField(15, 0).load().equals(Data.valueOf(Type.CARD(16), 0))));
  }

  @Override
  public void init(TemporaryVariables tv)
  {
    @SuppressWarnings("unused")
    final PE pe = null;
    @SuppressWarnings("unused")
    final TempVars vars = (TempVars) tv;
  }

  @Override
  public void decode(TemporaryVariables tv)
  {
    @SuppressWarnings("unused")
    final PE pe = null;
    @SuppressWarnings("unused")
    final TempVars vars = (TempVars) tv;
  }
}
