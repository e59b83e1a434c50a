/*
 * Models a compare of a 16-bit register against a 16-bit immediate, printed as "cmp". It renders
 * text, builds a bit-string image, and simulates execution. Info declares op1 as R16 and op2 as
 * IMM16, and registers a "#root" shortcut whose factory returns the operation wrapped in an
 * instruction. action passes both values to sub_proc_word as word-sized Immediates and stores
 * nothing back into op1, so the register keeps its value and only the effects of sub_proc_word
 * remain. It then records an image size of 4.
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
import ru.galrivex.microtesk.model.x86nasm.PE;
import ru.galrivex.microtesk.model.x86nasm.TempVars;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;
import ru.galrivex.microtesk.model.x86nasm.mode.IMM16;
import ru.galrivex.microtesk.model.x86nasm.mode.R16;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class cmp_r16i16 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info() 
    {
      super(IsaPrimitiveKind.OP, "cmp_r16i16", cmp_r16i16.class, null);
      
      addArgument("op1", R16.INFO); 
      addArgument("op2", IMM16.INFO); 
      
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    { 
      // getArgument is keyed by the names passed to addArgument in the constructor above, and each
      // cast matches the INFO registered for that name: R16 for "op1" and IMM16 for "op2".
      R16 op1 = (R16) getArgument("op1", args); 
      IMM16 op2 = (IMM16) getArgument("op2", args);
      
      return new cmp_r16i16(op1, op2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction() 
    {
      super(IsaPrimitiveKind.OP, "cmp_r16i16", instruction.class, null);

      addArgument("op1", R16.INFO);
      addArgument("op2", IMM16.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    { 
      R16 op1 = (R16) getArgument("op1", args); 
      IMM16 op2 = (IMM16) getArgument("op2", args);
      
      // The wrapper receives a fully built cmp_r16i16, so both factories construct the operation
      // the same way.
      return new instruction(new cmp_r16i16(op1, op2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final R16 op1;
  public final IMM16 op2;

  public cmp_r16i16(R16 op1, IMM16 op2) 
  {
    modifier = Primitive.Modifier.NORMAL;
    this.op1 = op1;
    this.op2 = op2;
    
    addArgument("op1", op1);
    addArgument("op2", op2);
  }

  @Override
  public void init(TemporaryVariables tmp)
  {
    PE pe = null;
    TempVars tv = (TempVars) tmp;

  }

  @Override
  public String syntax(TemporaryVariables tmp)
  {
    PE pe = null;
    TempVars tv = (TempVars) tmp;
    
    // Every method here calls init before doing its work, and init is empty, so the text depends
    // only on what the operands return.
    init(tv);

    return String.format("cmp %s, %s", op1.text(tv), op2.text(tv));
  }

  @Override
  public String image(TemporaryVariables tmp)
  {
    PE pe = null;
    TempVars tv = (TempVars) tmp;
    
    init(tv);

    // The fixed prefix is followed by the register's image and then the immediate's image, in that
    // order.
    return String.format("1000000111111%s%s", op1.image(tv), op2.image(tv));
  }

  @Override
  public void action(ProcessingElement processingElement, TemporaryVariables tmp)
  {
    PE pe = (PE) processingElement;
    TempVars tv = (TempVars) tmp;
    
    init(tv);

    // The immediate is read through the same access and load path as the register. Adding a WORD
    // zero leaves each value unchanged before it is wrapped for sub_proc_word. No store to op1
    // follows, so op1 keeps its value.
    new sub_proc_word(new Immediate(op1.access(pe, tv).load().add( Data.valueOf( TypeDefs.WORD, 0)  )), new Immediate(op2.access(pe, tv).load().add( Data.valueOf( TypeDefs.WORD, 0)  ))).execute(pe, tv);
    // The size stored here is 4, while the register-to-register compare stores 2.
    tv.instruction_image_size.access().store( Data.valueOf( TypeDefs.SIZE, 4)  );
  }

  @Override
  public void decode(TemporaryVariables tmp)
  {
    PE pe = null;
    TempVars tv = (TempVars) tmp;

  }
}
