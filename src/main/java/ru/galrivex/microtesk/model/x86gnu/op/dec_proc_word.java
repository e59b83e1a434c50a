/*
 * Computes a 16-bit decrement for the word callers such as dec_r16 and dec_m16. The result goes
 * into the shared temporary tmpw_res, which those callers read right after execute and store to
 * their destination. The OF, ZF and SF flags are set here. The INTERNAL modifier, and the lack of
 * syntax, image and instruction shortcut, keep it a helper.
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

/**
 * Decrements a 16-bit value into tmpw_res; CF is kept.
 */
public final class dec_proc_word extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "dec_proc_word", dec_proc_word.class, null);
      // op1 is typed WORD, not a register or memory mode, and create() casts it to Immediate.
      addArgument("op1", TypeDefs.WORD);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      Immediate op1 = (Immediate)getArgument("op1", args);
      return new dec_proc_word(op1);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate op1;

  public dec_proc_word(Immediate op1)
  {
    this.modifier = Primitive.Modifier.INTERNAL;
    this.op1 = op1;
    addArgument("op1", op1);
  }

  /**
   * Nothing to initialise; this primitive does not touch mod or rm.
   */
  public void init(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;
    // tmpw_res must be stored first because each flag below reads it; the 16-bit difference is
    // zero-extended into 17 bits, so bit 16 of tmpw_res is 0 here.
    vars__.tmpw_res.access().store(Data.zeroExtend(Type.CARD(17), op1.access().load().subtract(Data.valueOf(TypeDefs.WORD, 1))));
    // OF is 1 only when bit 15 goes from 1 in op1 to 0 in the result, as when 0x8000 becomes
    // 0x7FFF.
    pe__.OF.access().store(Data.valueOf(TypeDefs.BIT, op1.access().bitField(15, 15).load().equals(Data.valueOf(Type.CARD(1), 1)) && vars__.tmpw_res.access().bitField(15, 15).load().equals(Data.valueOf(Type.CARD(1), 0))));
    // ZF looks only at bits 15..0; for example op1 = 0x0001 gives ZF 1 and SF 0.
    pe__.ZF.access().store(Data.valueOf(TypeDefs.BIT, vars__.tmpw_res.access().bitField(15, 0).load().equals(Data.valueOf(Type.CARD(16), 0))));
    pe__.SF.access().store(Data.valueOf(TypeDefs.BIT, vars__.tmpw_res.access().bitField(15, 15).load().equals(Data.valueOf(Type.CARD(1), 1))));
  }
}
