/*
 * Defines fsflags with operands rd and rs. Only syntax prints its own text. image and action both
 * build a csrrw from rd, a new FFLAGS operand and rs, so the encoding and the execution come from
 * the same instruction.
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
import ru.galrivex.microtesk.model.riscv.mode.FFLAGS;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class fsflags extends IsaPrimitive {

  /**
   * Besides building a bare fsflags, registers Info_instruction as a shortcut under "#root". The
   * same two arguments can then also yield an fsflags already wrapped in an instruction.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "fsflags", fsflags.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs", X.INFO);
      addShortcut(new Info_instruction(), new String[]{ "#root" });
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs = (X) getArgument("rs", args);
      return new fsflags(rd, rs);
    }
  }

  /**
   * Takes the same argument names as Info, but passes instruction.class to super, and create
   * returns the op wrapped in an instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "fsflags", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs", X.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs = (X) getArgument("rs", args);
      return new instruction(new fsflags(rd, rs));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs;

  /**
   * The operand checks hold only with assertions enabled; without them an unsupported operand is
   * stored and registered unchecked.
   */
  public fsflags(final X rd, final X rs) {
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
    // Prints the fsflags mnemonic even though image and execution go through csrrw.
    return String.format("fsflags %s, %s", rd.text(vars__), rs.text(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    // %32s right-aligns the csrrw image in a field of at least 32 characters; a longer string is
    // kept whole.
    return String.format("%32s", new csrrw(rd, new FFLAGS(), rs).image(vars__));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    // A fresh csrrw and FFLAGS are built on every call, matching the operands used by image.
    new csrrw(rd, new FFLAGS(), rs).execute(pe__, vars__);
  }
}
