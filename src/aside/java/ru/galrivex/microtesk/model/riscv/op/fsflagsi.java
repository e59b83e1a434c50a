/*
 * Defines fsflagsi, which takes rd and a 5-bit immediate. syntax prints the immediate in hex.
 * image and action hand rd, a new FFLAGS operand and imm to csrrwi, so the bit pattern and the
 * behaviour both come from that one instruction.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.FFLAGS;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class fsflagsi extends IsaPrimitive {

  /**
   * imm is declared by the type CARD(5) and not by a mode schema, so create casts it to Immediate;
   * any other primitive under that name fails the cast.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "fsflagsi", fsflagsi.class, null);
      addArgument("rd", X.INFO);
      addArgument("imm", Type.CARD(5));
      addShortcut(new Info_instruction(), new String[]{ "#root" });
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      return new fsflagsi(rd, imm);
    }
  }

  /**
   * Wraps the result in an instruction for the "#root" shortcut, with the same two arguments as
   * Info.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "fsflagsi", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("imm", Type.CARD(5));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      return new instruction(new fsflagsi(rd, imm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final Immediate imm;

  /**
   * The second assertion requires the immediate's type to equal CARD(5) exactly, so another width
   * is caught only when assertions are on.
   */
  public fsflagsi(final X rd, final Immediate imm) {
    assert X.INFO.isSupported(rd);
    assert Type.CARD(5).equals(imm.getType());
    this.rd = rd;
    this.imm = imm;

    addArgument("rd", rd);
    addArgument("imm", imm);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    // Formats the loaded immediate with 0x%x, so a value of 5 prints as "fsflagsi <rd>, 0x5".
    return String.format("fsflagsi %s, 0x%x", rd.text(vars__),
        imm.access().load().bigIntegerValue(false));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    // The csrrwi image is right-aligned to at least 32 characters by %32s.
    return String.format("%32s", new csrrwi(rd, new FFLAGS(), imm).image(vars__));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    new csrrwi(rd, new FFLAGS(), imm).execute(pe__, vars__);
  }
}
