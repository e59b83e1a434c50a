/*
 * Models snez, a two-operand form carried out entirely by sltu. Image and action both build an
 * sltu from rd, a register mode made from the 5-bit index 0 as first source, and rs as second
 * source. Info builds the op from named rd and rs, and its "#root" shortcut yields it inside an
 * instruction. A new sltu is built on each call, so edits to sltu carry over.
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

// SNEZ (Set Not Equal Zero)
// snez rd, rs
// Set rd to 1 if rs is not zero, otherwise to 0
public final class snez extends IsaPrimitive {

  /**
   * Declares rd and rs only; unlike sltz, the fixed zero operand goes in the first source
   * position.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "snez", snez.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs", X.INFO);
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> _args) {
      final X rd = (X) getArgument("rd", _args);
      final X rs = (X) getArgument("rs", _args);
      return new snez(rd, rs);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "snez", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs", X.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> _args) {
      final X rd = (X) getArgument("rd", _args);
      final X rs = (X) getArgument("rs", _args);
      return new instruction(new snez(rd, rs));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs;

  public snez(final X _rd, final X _rs) {
    rd = _rd;
    rs = _rs;

    addArgument("rd", rd);
    addArgument("rs", rs);
  }

  @Override
  public String syntax(final TemporaryVariables _vars) {
    final TempVars vars__ = (TempVars) _vars;
    return String.format("snez %s, %s", rd.text(vars__), rs.text(vars__));
  }

  @Override
  public String image(final TemporaryVariables _vars) {
    final TempVars vars__ = (TempVars) _vars;
    // Encodes as sltu rd, x0, rs: the index-0 operand fills rs1 and rs fills rs2, so the operand
    // order here decides the bits.
    return String.format("%s", new sltu(rd, new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), rs).image(vars__));
  }

  @Override
  public void action(final ProcessingElement _pe, final TemporaryVariables _vars) {
    final PE pe__ = (PE) _pe;
    final TempVars vars__ = (TempVars) _vars;
    // With x0 as rs1 the test is 0 < rs, which read as unsigned holds for every nonzero rs, so rs
    // = 7 gives rd = 1 and rs = 0 gives rd = 0. Swapping the operands would test rs < 0, which is
    // never true for unsigned values.
    new sltu(rd, new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), rs).execute(pe__, vars__);
  }
}
