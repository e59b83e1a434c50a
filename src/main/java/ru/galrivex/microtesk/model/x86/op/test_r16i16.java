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
import ru.galrivex.microtesk.model.x86.mode.IMM16;
import ru.galrivex.microtesk.model.x86.mode.R16;

/*
 *  test r16, imm16
 */
public final class test_r16i16 extends IsaPrimitive
{
  
  /**
   * Standalone "test r16, imm16" op built from an R16 register and an IMM16 immediate.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      // Call the superclass constructor with the object class name and the associated class.
      super(IsaPrimitiveKind.OP, "test_r16i16", test_r16i16.class, null);
 
      // Register mode and op classes. Their objects will be used as arguments of andFn.
      addArgument("op1", R16.INFO);
      // The names "op1" and "op2" must match the keys read in create and set in the constructor.
      addArgument("op2", IMM16.INFO);

      //digraph goal_rule{ "test" "r16i16" "instruction" }
      addShortcut(new Info_instruction(), "#root");

    }

    // Entry point from a parser.
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // Arguments are looked up by the names registered above, and each cast relies on the kind
      // registered for that name.
      final R16 op1 = (R16) getArgument("op1", args);
      final IMM16 op2 = (IMM16) getArgument("op2", args);
      return new test_r16i16(op1, op2);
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
      super(IsaPrimitiveKind.OP, "test_r16i16", instruction.class, null);
 
      // Register mode and op classes. Their objects will be used as arguments of andFn.
      addArgument("op1", R16.INFO);
      addArgument("op2", IMM16.INFO);
       
    }

    // Entry point from a parser.
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R16 op1 = (R16) getArgument("op1", args);
      final IMM16 op2 = (IMM16) getArgument("op2", args);
      return new instruction(new test_r16i16(op1, op2));
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public test_r16i16(R16 op1, IMM16 op2)
  {
    // These checks run only when assertions are enabled.
    assert R16.INFO.isSupported(op1);
    assert IMM16.INFO.isSupported(op2);
    
    this.op1 = op1;
    this.op2 = op2;
    
    addArgument("op1", op1);
    addArgument("op2", op2);
  }

  public final R16 op1;
  public final IMM16 op2;
  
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
    return String.format("%s%s%s", "1111011111000", op1.image(x86TempVars), op2.image(x86TempVars));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE x86PE = (PE) procElem;
    final TempVars x86TempVars = (TempVars) tempVars;
    init(x86TempVars);
        
    (new test_proc_word(new Immediate(op1.access(x86PE, x86TempVars).load().add(Data.valueOf(TypeDefs.WORD, 0))), new Immediate(op2.access(x86PE, x86TempVars).load().add(Data.valueOf(TypeDefs.WORD, 0))))).execute(x86PE, x86TempVars);
    // Unlike sub, nothing is stored back to op1, and only the flags change. Adding a WORD zero
    // keeps each operand's value, and test_proc_word asserts that both operands are WORD.
    x86TempVars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 4));
  }
}
