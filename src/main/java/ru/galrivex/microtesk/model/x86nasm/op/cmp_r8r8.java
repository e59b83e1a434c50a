/*
 * Models a compare of two 8-bit registers, printed as "cmp". It renders text, builds a bit-string
 * image, and simulates execution. Info declares two R8 arguments and a "#root" shortcut to
 * Info_instruction, whose create wraps the operation in an instruction. action passes both
 * register values to sub_proc_byte as Immediates and writes nothing back to either register. It
 * then records an image size of 2.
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
import ru.galrivex.microtesk.model.x86nasm.mode.R8;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class cmp_r8r8 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info() 
    {
      super(IsaPrimitiveKind.OP, "cmp_r8r8", cmp_r8r8.class, null);
      
      addArgument("op1", R8.INFO); 
      addArgument("op2", R8.INFO); 
      
      // The shortcut lets the same argument map produce either the bare operation or the
      // instruction wrapper.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    { 
      R8 op1 = (R8) getArgument("op1", args); 
      R8 op2 = (R8) getArgument("op2", args);
      
      return new cmp_r8r8(op1, op2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction() 
    {
      super(IsaPrimitiveKind.OP, "cmp_r8r8", instruction.class, null);

      addArgument("op1", R8.INFO);
      addArgument("op2", R8.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    { 
      // Both casts are to R8, matching the INFO registered for "op1" and "op2".
      R8 op1 = (R8) getArgument("op1", args); 
      R8 op2 = (R8) getArgument("op2", args);
      
      return new instruction(new cmp_r8r8(op1, op2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final R8 op1;
  public final R8 op2;

  public cmp_r8r8(R8 op1, R8 op2) 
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
    
    init(tv);

    // For example, if op1.text returns "A" and op2.text returns "B", the result is "cmp A, B".
    return String.format("cmp %s, %s", op1.text(tv), op2.text(tv));
  }

  @Override
  public String image(TemporaryVariables tmp)
  {
    PE pe = null;
    TempVars tv = (TempVars) tmp;
    
    init(tv);

    // The fixed bit prefix is followed by op1's image and then op2's.
    return String.format("0011100011%s%s", op1.image(tv), op2.image(tv));
  }

  @Override
  public void action(ProcessingElement processingElement, TemporaryVariables tmp)
  {
    PE pe = (PE) processingElement;
    TempVars tv = (TempVars) tmp;
    
    init(tv);

    // Adding an 8-bit zero to each loaded value leaves it unchanged. Both values are wrapped as
    // Immediates for sub_proc_byte, and neither register is stored to afterwards.
    new sub_proc_byte(new Immediate(op1.access(pe, tv).load().add( Data.valueOf( Type.CARD(8), 0)  )), new Immediate(op2.access(pe, tv).load().add( Data.valueOf( Type.CARD(8), 0)  ))).execute(pe, tv);
    // Records 2 as the image size, the same value the 8-bit and instruction stores.
    tv.instruction_image_size.access().store( Data.valueOf( TypeDefs.SIZE, 2)  );
  }

  @Override
  public void decode(TemporaryVariables tmp)
  {
    PE pe = null;
    TempVars tv = (TempVars) tmp;

  }
}
