/*
 * Models a floating-point register move that works by delegating to fsgnj_s, with rs passed as
 * both source operands. INFO reads the two FR operands "rd" and "rs" from an argument map and
 * builds the operation. Its "#root" shortcut builds the same operation wrapped in instruction.
 * syntax prints the assembly text, image reuses the delegate's encoding, and action runs the
 * delegate against the processing element.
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

public final class fmv_s extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "fmv_s", fmv_s.class, null);
      addArgument("rd", FR.INFO);
      addArgument("rs", FR.INFO);
      // Registers a second factory under "#root", so this one descriptor can also yield the
      // operation already wrapped as an instruction.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // The keys here must match the names passed to addArgument in the constructor, or the lookup
      // misses the operand.
      final FR rd = (FR)getArgument("rd", args);
      final FR rs = (FR)getArgument("rs", args);
      return new fmv_s(rd, rs);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "fmv_s", instruction.class, null);
      addArgument("rd", FR.INFO);
      addArgument("rs", FR.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final FR rd = (FR)getArgument("rd", args);
      final FR rs = (FR)getArgument("rs", args);
      return new instruction(new fmv_s(rd, rs));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final FR rd;
  public final FR rs;

  public fmv_s(FR rd, FR rs)
  {
    // These checks run only when assertions are enabled with -ea, so with them off an unsupported
    // operand is not rejected here.
    assert FR.INFO.isSupported(rd);
    assert FR.INFO.isSupported(rs);
    this.rd = rd;
    this.rs = rs;
    // Registers the operands under the same names the descriptors use.
    addArgument("rd", rd);
    addArgument("rs", rs);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    TempVars vars = (TempVars)tempVars;
    return String.format("fmv.s %s, %s", rd.syntax(vars), rs.syntax(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    TempVars vars = (TempVars)tempVars;
    // %32s left-pads the delegate's encoding with spaces to at least 32 characters and keeps a
    // longer string whole.
    return String.format("%32s",
      (new fsgnj_s(rd, rs, rs)).image(vars));
  }

  /**
   * Each call builds a fresh fsgnj_s(rd, rs, rs) and executes it, so the effect on rd is whatever
   * that operation does when both sources are equal.
   */
  public void action(ProcessingElement pe, TemporaryVariables tempVars)
  {
    PE pe_ = (PE)pe;
    TempVars vars = (TempVars)tempVars;
    (new fsgnj_s(rd, rs, rs)).execute(pe_, vars);
  }
}
