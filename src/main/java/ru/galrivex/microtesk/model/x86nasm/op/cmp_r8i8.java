/*
 * Models a compare of an 8-bit register against an 8-bit immediate, printed as "cmp". It renders
 * text, builds a bit-string image, and simulates execution. Info declares op1 as R8 and op2 as
 * IMM8, and registers a "#root" shortcut whose factory returns the operation wrapped in an
 * instruction. action hands both values to sub_proc_byte as Immediates, leaves op1 unwritten, and
 * records an image size of 3.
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
import ru.galrivex.microtesk.model.x86nasm.mode.IMM8;
import ru.galrivex.microtesk.model.x86nasm.mode.R8;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class cmp_r8i8 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info() 
    {
      super(IsaPrimitiveKind.OP, "cmp_r8i8", cmp_r8i8.class, null);
      
      addArgument("op1", R8.INFO); 
      addArgument("op2", IMM8.INFO); 
      
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    { 
      // The casts rely on the types registered for each name: R8 for "op1" and IMM8 for "op2".
      R8 op1 = (R8) getArgument("op1", args); 
      IMM8 op2 = (IMM8) getArgument("op2", args);
      
      return new cmp_r8i8(op1, op2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction() 
    {
      super(IsaPrimitiveKind.OP, "cmp_r8i8", instruction.class, null);

      addArgument("op1", R8.INFO);
      addArgument("op2", IMM8.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    { 
      R8 op1 = (R8) getArgument("op1", args); 
      IMM8 op2 = (IMM8) getArgument("op2", args);
      
      // This factory wraps the same constructor call as Info.create inside an instruction.
      return new instruction(new cmp_r8i8(op1, op2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final R8 op1;
  public final IMM8 op2;

  public cmp_r8i8(R8 op1, IMM8 op2) 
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

    // For example, if op1.text returns "A" and op2.text returns "5", the result is "cmp A, 5".
    return String.format("cmp %s, %s", op1.text(tv), op2.text(tv));
  }

  @Override
  public String image(TemporaryVariables tmp)
  {
    PE pe = null;
    TempVars tv = (TempVars) tmp;
    
    init(tv);

    // The fixed prefix comes first, then the register's image, then the immediate's image.
    return String.format("1000000011111%s%s", op1.image(tv), op2.image(tv));
  }

  @Override
  public void action(ProcessingElement processingElement, TemporaryVariables tmp)
  {
    PE pe = (PE) processingElement;
    TempVars tv = (TempVars) tmp;
    
    init(tv);

    // op1 gets a Type.CARD(8) zero and op2 gets a TypeDefs.BYTE zero. Both are zero, so neither
    // value changes before both go to sub_proc_byte. op1 is not written afterwards.
    new sub_proc_byte(new Immediate(op1.access(pe, tv).load().add( Data.valueOf( Type.CARD(8), 0)  )), new Immediate(op2.access(pe, tv).load().add( Data.valueOf( TypeDefs.BYTE, 0)  ))).execute(pe, tv);
    // The size stored here is 3, while the 8-bit register-to-register compare stores 2.
    tv.instruction_image_size.access().store( Data.valueOf( TypeDefs.SIZE, 3)  );
  }

  @Override
  public void decode(TemporaryVariables tmp)
  {
    PE pe = null;
    TempVars tv = (TempVars) tmp;

  }
}
