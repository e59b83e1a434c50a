/*
 * Defines the one-operand fscsr form. The caller supplies only rs. image and action both build a
 * csrrw whose destination is a new operand made from the 5-bit constant 0, with FCSR as the CSR
 * operand, so encoding and execution use identical operands.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.FCSR;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class fscsr2 extends IsaPrimitive {

  /**
   * Schema with rs alone; the "#root" shortcut yields the op wrapped in an instruction.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "fscsr2", fscsr2.class, null);
      addArgument("rs", X.INFO);
      addShortcut(new Info_instruction(), new String[]{ "#root" });
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rs = (X) getArgument("rs", args);
      return new fscsr2(rs);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "fscsr2", instruction.class, null);
      addArgument("rs", X.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rs = (X) getArgument("rs", args);
      return new instruction(new fscsr2(rs));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rs;

  /**
   * The operand check is active only with assertions enabled.
   */
  public fscsr2(final X rs) {
    assert X.INFO.isSupported(rs);
    this.rs = rs;

    addArgument("rs", rs);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    // Shares the fscsr mnemonic with the two-operand form and prints only rs.
    return String.format("fscsr %s", rs.text(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    // The destination comes from Data.valueOf(CARD(5), 0) on every call.
    return String.format("%32s",
        new csrrw(new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), new FCSR(), rs).image(vars__));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    // Rebuilds the same zero destination as image, so the executed csrrw matches the encoded one.
    new csrrw(new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), new FCSR(), rs).execute(pe__,
        vars__);
  }
}
