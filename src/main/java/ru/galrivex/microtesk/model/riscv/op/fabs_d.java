/*
 * Models a double-precision absolute value on F registers by delegating to fsgnjx_d. Both the
 * binary image and the execution come from a fresh fsgnjx_d built with rs as both sources. Only
 * the text form is its own, fabs.d with two operands. Info and the Info_instruction shortcut build
 * the bare op or the op wrapped in instruction from the names rd and rs.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.F;

/*
 * FABS_D - Double-Precision Floating-Point Absolute Value (via FSGNJX.D)
 */
public final class fabs_d extends IsaPrimitive 
{
  private static final class Info extends IsaPrimitiveInfoAnd 
  {
    Info() 
    {
      super(IsaPrimitiveKind.OP, "fabs_d", fabs_d.class, null);
      addArgument("rd", F.INFO);
      // Only two operands are declared; the second source that fsgnjx_d takes is supplied by
      // repeating rs.
      addArgument("rs", F.INFO);
  
      // The shortcut allows direct creation of the instruction-wrapped form from this descriptor.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) 
    {
      final F rd = (F) getArgument("rd", args);
      final F rs = (F) getArgument("rs", args);
      
      return new fabs_d(rd, rs);
    }
  }
  
  private static final class Info_instruction extends IsaPrimitiveInfoAnd 
  {
    Info_instruction() 
    {
      super(IsaPrimitiveKind.OP, "fabs_d", instruction.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs", F.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) 
    {
      final F rd = (F) getArgument("rd", args);
      final F rs = (F) getArgument("rs", args);

      // The result is the instruction wrapper around fabs_d.
      return new instruction(new fabs_d(rd, rs));
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();      
  
  public final F rd;
  public final F rs;

  public fabs_d(F rd, F rs) 
  {
    this.rd = rd;
    this.rs = rs;
    
    addArgument("rd", rd);
    addArgument("rs", rs);
  }

  @Override
  public String syntax(TemporaryVariables tempVars) 
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    // The text uses the dotted mnemonic fabs.d, even though the registered name is fabs_d.
    return String.format("fabs.d %s, %s", rd.text(vars__), rs.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) 
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    // %32s left-pads with spaces only if the delegated image is shorter than 32 characters, and
    // leaves a longer one unchanged. The encoding is therefore that of fsgnjx_d with rd, rs, rs.
    return String.format("%32s", new fsgnjx_d(rd, rs, rs).image(vars__));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) 
  {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    // The delegate runs on the same PE and temporaries, so rd receives whatever fsgnjx_d computes.
    // Under the standard FSGNJX.D meaning, rs's sign bit is XORed with itself, which clears it and
    // gives |rs|.
    new fsgnjx_d(rd, rs, rs).execute(pe__, vars__);
  }

  @Override
  public void init(TemporaryVariables tempVars) 
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

  }

  @Override
  public void decode(TemporaryVariables tempVars) 
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

  }
}
