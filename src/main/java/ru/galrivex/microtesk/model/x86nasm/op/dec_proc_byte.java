/*
 * Computes the byte decrement of an Immediate and sets flags from the result. Unlike the other
 * operations in this document, its modifier is INTERNAL, it has no syntax or image method, and its
 * Info has no instruction shortcut. action writes the difference into the shared tv.tmpb_res, then
 * derives OF, ZF, and SF from op1 and that stored result. CF and the other flags are not written
 * here. Because the flag lines read tmpb_res, the store into it must come first.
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

public final class dec_proc_byte extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info() 
    {
      super(IsaPrimitiveKind.OP, "dec_proc_byte", dec_proc_byte.class, null);
      
      // op1 is declared with the data type TypeDefs.BYTE rather than an addressing-mode INFO, so
      // create receives it as an Immediate.
      addArgument("op1", TypeDefs.BYTE); 
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    { 
      Immediate op1 = (Immediate) getArgument("op1", args);
      
      return new dec_proc_byte(op1);
    }
  }


  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final Immediate op1;

  public dec_proc_byte(Immediate op1) 
  {
    modifier = Primitive.Modifier.INTERNAL;
    this.op1 = op1;
    
    addArgument("op1", op1);
  }

  @Override
  public void action(ProcessingElement processingElement, TemporaryVariables tmp)
  {
    PE pe = (PE) processingElement;
    TempVars tv = (TempVars) tmp;

    // Subtracts a BYTE 1 from op1, zero-extends the difference to a 9-bit CARD, and stores it in
    // the shared tmpb_res, where the following lines read it.
    tv.tmpb_res.access().store(Data.zeroExtend( Type.CARD(9),op1.access().load().subtract( Data.valueOf( TypeDefs.BYTE, 1)  ) ));
    // OF is set only when op1's bit 7 is 1 and the result's bit 7 is 0. For example, op1 = 128
    // gives 127, so bit 7 goes from 1 to 0 and OF = 1. op1 = 5 gives 4, so OF = 0.
    pe.OF.access().store( Data.valueOf( TypeDefs.BIT,(op1.access().bitField(7, 7).load().equals( Data.valueOf( Type.CARD(1), 1))) && (tv.tmpb_res.access().bitField(7, 7).load().equals( Data.valueOf( Type.CARD(1), 0)))) );
    // ZF tests only bits 7..0, so the ninth bit of tmpb_res cannot affect it. For example, op1 = 1
    // gives 0, so ZF = 1.
    pe.ZF.access().store( Data.valueOf( TypeDefs.BIT,(tv.tmpb_res.access().bitField(7, 0).load().equals( Data.valueOf( Type.CARD(8), 0)))) );
    // SF copies bit 7 of the result. For example, op1 = 129 gives 128, so SF = 1.
    pe.SF.access().store( Data.valueOf( TypeDefs.BIT,(tv.tmpb_res.access().bitField(7, 7).load().equals( Data.valueOf( Type.CARD(1), 1)))) );
  }

  @Override
  public void init(TemporaryVariables tmp)
  {
    PE pe = null;
    TempVars tv = (TempVars) tmp;

  }

  @Override
  public void decode(TemporaryVariables tmp)
  {
    PE pe = null;
    TempVars tv = (TempVars) tmp;

  }
}
