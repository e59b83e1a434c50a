/*
 * Defines fscsr with operands rd and rs. syntax prints fscsr itself. image and execution both come
 * from a csrrw built from rd, a new FCSR operand and rs.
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
import ru.galrivex.microtesk.model.riscv.mode.FCSR;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class fscsr extends IsaPrimitive {

  /**
   * Builds a bare fscsr from rd and rs, and adds the "#root" shortcut producing it inside an
   * instruction.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "fscsr", fscsr.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs", X.INFO);
      addShortcut(new Info_instruction(), new String[]{ "#root" });
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs = (X) getArgument("rs", args);
      return new fscsr(rd, rs);
    }
  }

  /**
   * Passes instruction.class to super, so the shortcut describes the wrapped form; create adds the
   * instruction wrapper.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "fscsr", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs", X.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs = (X) getArgument("rs", args);
      return new instruction(new fscsr(rd, rs));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs;

  /**
   * The checks on rd and rs run only when assertions are enabled.
   */
  public fscsr(final X rd, final X rs) {
    assert X.INFO.isSupported(rd);
    assert X.INFO.isSupported(rs);
    this.rd = rd;
    this.rs = rs;

    addArgument("rd", rd);
    addArgument("rs", rs);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    // Both operands are printed in declaration order, rd first.
    return String.format("fscsr %s, %s", rd.text(vars__), rs.text(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    // %32s pads the csrrw image on the left to at least 32 characters.
    return String.format("%32s", new csrrw(rd, new FCSR(), rs).image(vars__));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    // Executes a newly built csrrw each time, using the same operand order as image.
    new csrrw(rd, new FCSR(), rs).execute(pe__, vars__);
  }
}
