/*
 * Models sltz, a two-operand form with no encoding or behaviour of its own. Both image and action
 * build an slt from rd, rs and, as second source, a register mode made from the 5-bit index 0.
 * Info builds the op from named rd and rs, and its "#root" shortcut yields it wrapped in an
 * instruction. A new slt is created on each call, so any change to slt changes sltz too.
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
import ru.galrivex.microtesk.model.riscv.mode.X;

// SLTZ (Set Less Than Zero)
// sltz rd, rs
// Set the least significant bit of rd to the sign of rs
public final class sltz extends IsaPrimitive {

  /**
   * Declares only rd and rs; the zero second operand is supplied inside image and action, not by
   * callers.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "sltz", sltz.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs", X.INFO);
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> _args) {
      final X rd = (X) getArgument("rd", _args);
      final X rs = (X) getArgument("rs", _args);
      return new sltz(rd, rs);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "sltz", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs", X.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> _args) {
      final X rd = (X) getArgument("rd", _args);
      final X rs = (X) getArgument("rs", _args);
      return new instruction(new sltz(rd, rs));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs;

  public sltz(final X _rd, final X _rs) {
    rd = _rd;
    rs = _rs;

    // Only rd and rs are registered, so the fixed index-0 operand never appears as an argument.
    addArgument("rd", rd);
    addArgument("rs", rs);
  }

  @Override
  public String syntax(final TemporaryVariables _vars) {
    final TempVars vars__ = (TempVars) _vars;
    return String.format("sltz %s, %s", rd.text(vars__), rs.text(vars__));
  }

  @Override
  public String image(final TemporaryVariables _vars) {
    final TempVars vars__ = (TempVars) _vars;
    // Returns slt's encoding with the rs2 field built from index 0, which is x0 in RISC-V register
    // numbering, so the binary is exactly that of slt rd, rs, x0.
    return String.format("%s", new slt(rd, rs, new X(new Immediate(Data.valueOf(Type.CARD(5), 0)))).image(vars__));
  }

  @Override
  public void action(final ProcessingElement _pe, final TemporaryVariables _vars) {
    final PE pe__ = (PE) _pe;
    final TempVars vars__ = (TempVars) _vars;
    // Runs slt rd, rs, x0 through execute. With x0 reading as zero, the signed test becomes rs <
    // 0, so rs = -5 gives rd = 1 and rs = 0 gives rd = 0.
    new slt(rd, rs, new X(new Immediate(Data.valueOf(Type.CARD(5), 0)))).execute(pe__, vars__);
  }
}
