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
import ru.galrivex.microtesk.model.x86.mode.R8;

/*
 *  test r8, r8
 */
public final class test_r8r8 extends IsaPrimitive
{
  
  /**
   * Standalone "test r8, r8" op built from two R8 registers.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      // Call the superclass constructor with the object class name and the associated class.
      super(IsaPrimitiveKind.OP, "test_r8r8", test_r8r8.class, null);
 
      // Register mode and op classes. Their objects will be used as arguments of andFn.
      addArgument("op1", R8.INFO);
      // The names "op1" and "op2" must match the keys read in create and set in the constructor.
      addArgument("op2", R8.INFO);

      //digraph goal_rule{ "test" "r8r8" "instruction" }
      addShortcut(new Info_instruction(), "#root");

    }

    // Entry point from a parser.
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // Arguments are looked up by the names registered above, and each cast relies on R8 being
      // the registered kind.
      final R8 op1 = (R8) getArgument("op1", args);
      final R8 op2 = (R8) getArgument("op2", args);
      return new test_r8r8(op1, op2);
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
      super(IsaPrimitiveKind.OP, "test_r8r8", instruction.class, null);
 
      // Register mode and op classes. Their objects will be used as arguments of andFn.
      addArgument("op1", R8.INFO);
      addArgument("op2", R8.INFO);
       
    }

    // Entry point from a parser.
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R8 op1 = (R8) getArgument("op1", args);
      final R8 op2 = (R8) getArgument("op2", args);
      return new instruction(new test_r8r8(op1, op2));
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public test_r8r8(R8 op1, R8 op2)
  {
    // These checks run only when assertions are enabled.
    assert R8.INFO.isSupported(op1);
    assert R8.INFO.isSupported(op2);
    
    this.op1 = op1;
    this.op2 = op2;
    
    addArgument("op1", op1);
    addArgument("op2", op2);
  }

  public final R8 op1;
  public final R8 op2;
  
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

    return String.format("test %s, %s", op1.syntax(x86TempVars), op2.syntax(x86TempVars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars x86TempVars = (TempVars) tempVars;
    init(x86TempVars);

    // The fixed bit string is followed by the images of op1 and op2, in that order.
    return String.format("%s%s%s", "1000010011", op1.image(x86TempVars), op2.image(x86TempVars));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE x86PE = (PE) procElem;
    final TempVars x86TempVars = (TempVars) tempVars;
    init(x86TempVars);
        
    (new test_proc_byte(new Immediate(op1.access(x86PE, x86TempVars).load().add(Data.valueOf(Type.CARD(8), 0))), new Immediate(op2.access(x86PE, x86TempVars).load().add(Data.valueOf(Type.CARD(8), 0))))).execute(x86PE, x86TempVars);
    // Neither register is written. The byte helper sets the flags from two CARD(8) operands.
    x86TempVars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
  }
}
