/*
 * Models an internal byte decrement procedure that takes one Immediate operand. It computes op1
 * minus 1 into tmpb_res and sets the OF, ZF and SF flags on the PE from that result. The INTERNAL
 * modifier, the missing syntax and image methods and the absence of a shortcut in Info set it
 * apart from the NORMAL, instruction-level operations.
 */
package ru.galrivex.microtesk.model.x86gnu.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.x86gnu.PE;
import ru.galrivex.microtesk.model.x86gnu.TempVars;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class dec_proc_byte extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "dec_proc_byte", dec_proc_byte.class, null);

      // The only argument is declared with TypeDefs.BYTE rather than an addressing mode, so create
      // reads it back as an Immediate.
      addArgument("op1", TypeDefs.BYTE);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final Immediate op1 = (Immediate)this.getArgument("op1", args);

      return new dec_proc_byte(op1);
    }
  };

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate op1;

  public dec_proc_byte(Immediate op1)
  {
    // INTERNAL marks the procedure for use inside other operations, unlike the NORMAL operations
    // that build instructions.
    modifier = Primitive.Modifier.INTERNAL;

    this.op1 = op1;
    addArgument("op1", op1);
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;

    // Subtracts a byte-wide 1 from op1 and zero-extends the difference to 9 bits before storing
    // it; for example, op1 = 0x80 gives 0x7F and op1 = 0x01 gives 0x00.
    vars__.tmpb_res.access().store(Data.zeroExtend(Type.CARD(9), op1.access().load().subtract(Data.valueOf(TypeDefs.BYTE, 1))));
    // OF is 1 only when bit 7 of op1 is 1 and bit 7 of tmpb_res is 0.
    pe__.OF.access().store(Data.valueOf(TypeDefs.BIT, (op1.access().bitField(7, 7).load().equals(Data.valueOf(Type.CARD(1), 1)) && vars__.tmpb_res.access().bitField(7, 7).load().equals(Data.valueOf(Type.CARD(1), 0)))));
    // ZF is 1 exactly when the low byte of the result is zero: op1 = 0x01 gives ZF = 1, and op1 =
    // 0x80 gives ZF = 0.
    pe__.ZF.access().store(Data.valueOf(TypeDefs.BIT, vars__.tmpb_res.access().bitField(7, 0).load().equals(Data.valueOf(Type.CARD(8), 0))));
    // SF copies bit 7 of the result, so op1 = 0x80 (result 0x7F) gives SF = 0.
    pe__.SF.access().store(Data.valueOf(TypeDefs.BIT, vars__.tmpb_res.access().bitField(7, 7).load().equals(Data.valueOf(Type.CARD(1), 1))));
  };

  @Override
  public void init(TemporaryVariables tempVars)
  {
      final PE pe__ = null;
      final TempVars vars__ = (TempVars)tempVars;
  };

  public void decode(TemporaryVariables tempVars)
  {
      final PE pe__ = null;
      final TempVars vars__ = (TempVars)tempVars;
  };
}
