/*
 * Models a compare of two 16-bit registers, printed as "cmp". It renders text, builds a bit-string
 * image, and simulates execution. Info declares two R16 arguments and a "#root" shortcut to
 * Info_instruction, whose create returns the operation wrapped in an instruction. action sends
 * both register values to sub_proc_word as word-sized Immediates and writes nothing back to either
 * register. It then records an image size of 2. syntax, image, and action each call init first,
 * and init does nothing here.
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
import ru.galrivex.microtesk.model.x86nasm.mode.R16;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class cmp_r16r16 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info() 
    {
      super(IsaPrimitiveKind.OP, "cmp_r16r16", cmp_r16r16.class, null);
      
      addArgument("op1", R16.INFO); 
      addArgument("op2", R16.INFO); 
      
      // The shortcut lets the same two arguments produce an instruction wrapper directly.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    { 
      R16 op1 = (R16) getArgument("op1", args); 
      R16 op2 = (R16) getArgument("op2", args);
      
      return new cmp_r16r16(op1, op2);
    }
  }

  /**
   * Info_instruction adds no shortcut of its own. It repeats the argument list so that the wrapper
   * can be built from the same map.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction() 
    {
      super(IsaPrimitiveKind.OP, "cmp_r16r16", instruction.class, null);

      addArgument("op1", R16.INFO);
      addArgument("op2", R16.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    { 
      R16 op1 = (R16) getArgument("op1", args); 
      R16 op2 = (R16) getArgument("op2", args);
      
      return new instruction(new cmp_r16r16(op1, op2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final R16 op1;
  public final R16 op2;

  public cmp_r16r16(R16 op1, R16 op2) 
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

    // The fixed bit prefix is followed by op1's image and then op2's, so the order of the format
    // arguments determines the encoding.
    return String.format("0011101111%s%s", op1.image(tv), op2.image(tv));
  }

  @Override
  public void action(ProcessingElement processingElement, TemporaryVariables tmp)
  {
    PE pe = (PE) processingElement;
    TempVars tv = (TempVars) tmp;
    
    init(tv);

    // Each register value has a WORD zero added, which leaves it unchanged, and is then wrapped in
    // an Immediate for sub_proc_word. Neither register is written afterwards.
    new sub_proc_word(new Immediate(op1.access(pe, tv).load().add( Data.valueOf( TypeDefs.WORD, 0)  )), new Immediate(op2.access(pe, tv).load().add( Data.valueOf( TypeDefs.WORD, 0)  ))).execute(pe, tv);
    // Records 2 as the image size in the shared temporaries, which is half the 4 stored by the
    // register-to-immediate form.
    tv.instruction_image_size.access().store( Data.valueOf( TypeDefs.SIZE, 2)  );
  }

  @Override
  public void decode(TemporaryVariables tmp)
  {
    PE pe = null;
    TempVars tv = (TempVars) tmp;

  }
}
