/*
 * Acts as the shared 16-bit subtract step: the word forms wrap their operand values in Immediate,
 * call execute, then read bits 15..0 of tmpw_res. Results and flags are passed back through
 * tmpw_res in TempVars and the flag fields of PE, not returned. A caller must read tmpw_res after
 * execute and before another call overwrites it.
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
 * Subtracts two 16-bit values into tmpw_res and sets OF, CF, AF, ZF and SF; PF is not computed.
 */
public final class sub_proc_word extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "sub_proc_word", sub_proc_word.class, null);
      // Arguments are declared with the WORD data type instead of a mode info; create casts both
      // to Immediate.
      addArgument("op1", TypeDefs.WORD);
      addArgument("op2", TypeDefs.WORD);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      Immediate op1 = (Immediate)getArgument("op1", args);
      Immediate op2 = (Immediate)getArgument("op2", args);
      return new sub_proc_word(op1, op2);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate op1;
  public final Immediate op2;

  public sub_proc_word(Immediate op1, Immediate op2)
  {
    // Marks the op with the INTERNAL modifier, so it is built by other ops rather than listed on
    // its own.
    this.modifier = Primitive.Modifier.INTERNAL;
    this.op1 = op1;
    this.op2 = op2;
    addArgument("op1", op1);
    addArgument("op2", op2);
  }

  public void init(TemporaryVariables tempVars)
  {
    // Nothing needs resetting; action writes every value it produces.
    TempVars vars__ = (TempVars)tempVars;
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;
    // Zero-extending both values to 17 bits makes bit 16 the borrow: 0x0000 - 0x0001 wraps to
    // 0x1FFFF, giving CF = 1, low word 0xFFFF and SF = 1.
    vars__.tmpw_res.access().store(Data.zeroExtend(Type.CARD(17), op1.access().load()).subtract(Data.zeroExtend(Type.CARD(17), op2.access().load())));
    // OF: the operands have different signs and the result has the sign of op2.
    pe__.OF.access().store(Data.valueOf(TypeDefs.BIT, !op1.access().bitField(15, 15).load().equals(op2.access().bitField(15, 15).load()) && op2.access().bitField(15, 15).load().equals(vars__.tmpw_res.access().bitField(15, 15).load())));
    // The borrow shows as the extra top bit of the result.
    pe__.CF.access().store(vars__.tmpw_res.access().bitField(16, 16).load());
    // AF uses bit 4, as in the byte helper: for 0x0000 - 0x0001 it is 0 ^ 1 ^ 1, so AF = 0.
    pe__.AF.access().store(op1.access().bitField(4, 4).load().xor(op2.access().bitField(4, 4).load()).xor(vars__.tmpw_res.access().bitField(4, 4).load()));
    // ZF tests bits 15..0 only, so the borrow bit does not affect it.
    pe__.ZF.access().store(Data.valueOf(TypeDefs.BIT, vars__.tmpw_res.access().bitField(15, 0).load().equals(Data.valueOf(Type.CARD(16), 0))));
    // SF copies bit 15; 0x8000 - 0x0001 gives 0x7FFF, so SF = 0 and, since the operand signs
    // differ and the result matches op2's sign, OF = 1.
    pe__.SF.access().store(Data.valueOf(TypeDefs.BIT, vars__.tmpw_res.access().bitField(15, 15).load().equals(Data.valueOf(Type.CARD(1), 1))));
  }
}
