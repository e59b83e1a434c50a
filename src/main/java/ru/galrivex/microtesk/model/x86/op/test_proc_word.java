/*
 * Computes the flags of a 16-bit bitwise AND without writing any register operand. action ANDs the
 * two word immediates and keeps the result, zero-extended to 17 bits, in the shared temporary
 * tmpw_res. It then clears CF and OF and sets SF and ZF from that result. test_r16i16 builds this
 * primitive from word-typed immediates, calls execute and leaves the flags in the processing
 * element.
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

/*
 *  test_proc_word
 */
public final class test_proc_word extends IsaPrimitive
{
  
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      // Call the superclass constructor with the object class name and the associated class.
      super(IsaPrimitiveKind.OP , "test_proc_word" , test_proc_word.class, null);
 
      // Register mode and op classes. Their objects will be used as arguments of andFn.
      addArgument("op1", TypeDefs.WORD);
      addArgument("op2", TypeDefs.WORD);
    }

    // Entry point from a parser.
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final Immediate op1 = (Immediate) getArgument("op1", args);
      final Immediate op2 = (Immediate) getArgument("op2", args);
      return new test_proc_word(op1, op2);
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public test_proc_word(Immediate op1, Immediate op2)
  {
    // Both operands must have exactly the WORD type, and this is checked only when assertions are
    // enabled.
    assert TypeDefs.WORD.equals(op1.getType());
    assert TypeDefs.WORD.equals(op2.getType());
    
    this.op1 = op1;
    this.op2 = op2;
    
    addArgument("op1", op1);
    addArgument("op2", op2);
  }

  public final Immediate op1, op2;
  
  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE x86PE = (PE) procElem;
    final TempVars x86TempVars = (TempVars) tempVars;


    // An AND of two 16-bit values never sets bit 16, so the 17th bit stays zero. For example,
    // 0x8001 AND 0x8000 stores 0x08000.
    x86TempVars.tmpw_res.access().store(Data.zeroExtend(Type.CARD(17), op1.access().load().and(op2.access().load())));
    x86PE.CF.access().store(Data.valueOf(TypeDefs.BIT, 0));
    x86PE.OF.access().store(Data.valueOf(TypeDefs.BIT, 0));
    // Bit 15 is the sign bit of the word, so the 0x8000 result above gives SF = 1.
    x86PE.SF.access().store(x86TempVars.tmpw_res.access().<Data> bitField(15, 15).load());
    // Only the low 16 bits are compared with zero. For example, 0x00FF AND 0xFF00 gives 0, so ZF =
    // 1.
    x86PE.ZF.access().store(Data.valueOf(TypeDefs.BIT, x86TempVars.tmpw_res.access().<Data> bitField(15, 0).load().equals(Data.valueOf(Type.CARD(16), 0))));

  }
}
