/*
 * Models single-precision negation by delegating to fsgnjn_s, with rs used as both source
 * operands. INFO builds the operation from the FR operands "rd" and "rs", and the "#root" shortcut
 * builds it wrapped in instruction. syntax prints "fneg.s rd, rs", image pads the delegate's
 * encoding to 32 characters, and action executes the delegate against the processing element.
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

public final class fneg_s extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "fneg_s", fneg_s.class, null);
      addArgument("rd", FR.INFO);
      addArgument("rs", FR.INFO);
      // Makes the instruction-wrapped form available through this descriptor under "#root".
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // Lookup keys must stay in step with the addArgument names in the constructor.
      final FR rd = (FR)getArgument("rd", args);
      final FR rs = (FR)getArgument("rs", args);
      return new fneg_s(rd, rs);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "fneg_s", instruction.class, null);
      addArgument("rd", FR.INFO);
      addArgument("rs", FR.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final FR rd = (FR)getArgument("rd", args);
      final FR rs = (FR)getArgument("rs", args);
      return new instruction(new fneg_s(rd, rs));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final FR rd;
  public final FR rs;

  public fneg_s(FR rd, FR rs)
  {
    // Only checked when assertions are enabled.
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
    return String.format("fneg.s %s, %s", rd.syntax(vars), rs.syntax(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    TempVars vars = (TempVars)tempVars;
    // The encoding comes entirely from a temporary fsgnjn_s(rd, rs, rs), left-padded with spaces
    // to 32 characters if it is shorter.
    return String.format("%32s",
      (new fsgnjn_s(rd, rs, rs)).image(vars));
  }

  /**
   * Each call creates a new fsgnjn_s with rs as both sources and executes it, so the result in rd
   * is that operation's result.
   */
  public void action(ProcessingElement pe, TemporaryVariables tempVars)
  {
    PE pe_ = (PE)pe;
    TempVars vars = (TempVars)tempVars;
    (new fsgnjn_s(rd, rs, rs)).execute(pe_, vars);
  }
}
