/*
 * Models double-precision negation by delegating to fsgnjn_d, with rs given as both source
 * operands. INFO builds the operation from the FR operands "rd" and "rs" in an argument map, and
 * its "#root" shortcut builds it wrapped in instruction. syntax prints "fneg.d rd, rs", image
 * returns the delegate's encoding padded to 32 characters, and action executes a fresh delegate on
 * the processing element.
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
import ru.galrivex.microtesk.model.riscv.mode.FR;

public final class fneg_d extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "fneg_d", fneg_d.class, null);
      addArgument("rd", FR.INFO);
      addArgument("rs", FR.INFO);
      // Adds the instruction-wrapping factory under "#root" to this descriptor.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // The names must match those passed to addArgument above.
      final FR rd = (FR)getArgument("rd", args);
      final FR rs = (FR)getArgument("rs", args);
      return new fneg_d(rd, rs);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "fneg_d", instruction.class, null);
      addArgument("rd", FR.INFO);
      addArgument("rs", FR.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final FR rd = (FR)getArgument("rd", args);
      final FR rs = (FR)getArgument("rs", args);
      return new instruction(new fneg_d(rd, rs));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final FR rd;
  public final FR rs;

  public fneg_d(FR rd, FR rs)
  {
    // Assertions only, so they are not enforced when assertions are disabled.
    assert FR.INFO.isSupported(rd);
    assert FR.INFO.isSupported(rs);
    this.rd = rd;
    this.rs = rs;
    addArgument("rd", rd);
    addArgument("rs", rs);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    TempVars vars = (TempVars)tempVars;
    return String.format("fneg.d %s, %s", rd.syntax(vars), rs.syntax(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    TempVars vars = (TempVars)tempVars;
    // Builds a throwaway fsgnjn_d(rd, rs, rs) just to take its encoding, and %32s left-pads that
    // text to 32 characters if it is shorter.
    return String.format("%32s",
      (new fsgnjn_d(rd, rs, rs)).image(vars));
  }

  /**
   * The effect on rd is exactly that of fsgnjn_d with both sources set to rs, since a new delegate
   * is created and executed on each call.
   */
  public void action(ProcessingElement pe, TemporaryVariables tempVars)
  {
    PE pe_ = (PE)pe;
    TempVars vars = (TempVars)tempVars;
    (new fsgnjn_d(rd, rs, rs)).execute(pe_, vars);
  }
}
