package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.R16;

/*
 *  sub r16, r16
 */
public final class sub_r16r16 extends IsaPrimitive
{
  
  /**
   * Standalone "sub r16, r16" op built from two R16 registers.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      // Call the superclass constructor with the object class name and the associated class.
      super(IsaPrimitiveKind.OP, "sub_r16r16", sub_r16r16.class, null);
 
      // Register mode and op classes. Their objects will be used as arguments of andFn.
      addArgument("op1", R16.INFO);
      // Both arguments share R16.INFO. Only the names "op1" and "op2" tell them apart, and create
      // and the constructor use the same names.
      addArgument("op2", R16.INFO);

      //digraph goal_rule{ "sub" "r16r16" "instruction" }
      addShortcut(new Info_instruction(), "#root");

    }

    // Entry point from a parser.
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // Arguments are looked up by the names registered above, and each cast relies on R16 being
      // the registered kind.
      final R16 op1 = (R16) getArgument("op1", args);
      final R16 op2 = (R16) getArgument("op2", args);
      return new sub_r16r16(op1, op2);
    }
  }

  /**
   * Takes the same arguments as Info, but create wraps the op in an instruction. Info reaches this
   * through the "#root" shortcut.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      // Call the superclass constructor with the object class name and the associated class.
      super(IsaPrimitiveKind.OP, "sub_r16r16", instruction.class, null);
 
      // Register mode and op classes. Their objects will be used as arguments of andFn.
      addArgument("op1", R16.INFO);
      addArgument("op2", R16.INFO);
       
    }

    // Entry point from a parser.
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R16 op1 = (R16) getArgument("op1", args);
      final R16 op2 = (R16) getArgument("op2", args);
      return new instruction(new sub_r16r16(op1, op2));
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public sub_r16r16(R16 op1, R16 op2)
  {
    // These checks run only when assertions are enabled.
    assert R16.INFO.isSupported(op1);
    assert R16.INFO.isSupported(op2);
    
    this.op1 = op1;
    this.op2 = op2;
    
    addArgument("op1", op1);
    addArgument("op2", op2);
  }

  public final R16 op1;
  public final R16 op2;
  
  @Override
  public void init(TemporaryVariables tempVars)
  {
    final TempVars x86TempVars = (TempVars) tempVars;
  }
  
  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars x86TempVars = (TempVars) tempVars;
    init(x86TempVars);

    return String.format("sub %s, %s", op1.syntax(x86TempVars), op2.syntax(x86TempVars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars x86TempVars = (TempVars) tempVars;
    init(x86TempVars);

    // The fixed bit string is followed by the images of op1 and op2, in that order.
    return String.format("%s%s%s", "0010101111", op1.image(x86TempVars), op2.image(x86TempVars));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE x86PE = (PE) procElem;
    final TempVars x86TempVars = (TempVars) tempVars;
    init(x86TempVars);
        
    (new sub_proc_word(new Immediate(op1.access(x86PE, x86TempVars).load().add(Data.valueOf(TypeDefs.WORD, 0))), new Immediate(op2.access(x86PE, x86TempVars).load().add(Data.valueOf(TypeDefs.WORD, 0))))).execute(x86PE, x86TempVars);
    // The result is read from tmpw_res, so this store must follow the helper call. op1 is both the
    // destination and the first operand, and it is read before it is written. Only bits 15..0 of
    // the wider tmpw_res go back.
    op1.access(x86PE, x86TempVars).store(x86TempVars.tmpw_res.access().<Data> bitField(15, 0).load());
    // The register-register form records 2, while the immediate form records 4.
    x86TempVars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
  }
}
