/*
 * Models csrci as an alias over csrrci with destination register index 0, passing the CSR and a
 * 5-bit immediate through unchanged. syntax formats the operands itself, while image and action
 * construct the csrrci and delegate. Info creates a bare csrci, and the "#root" shortcut
 * Info_instruction creates one already wrapped in an instruction. The immediate travels as a raw
 * Immediate, not an addressing mode, so its type is checked against CARD(5).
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
import ru.galrivex.microtesk.model.riscv.mode.CSR_MODE;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class csrci extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "csrci", csrci.class, null);
      addArgument("csr", CSR_MODE.INFO);
      // The immediate is declared by data type rather than by a mode, which is why both factories
      // cast the looked-up argument to Immediate.
      addArgument("imm", Type.CARD(5));
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final IsaPrimitive csr = getArgument("csr", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      return new csrci(csr, imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "csrci", instruction.class, null);
      addArgument("csr", CSR_MODE.INFO);
      addArgument("imm", Type.CARD(5));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final IsaPrimitive csr = getArgument("csr", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      return new instruction(new csrci(csr, imm));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final IsaPrimitive csr;
  public final Immediate imm;

  public csrci(final IsaPrimitive csr, final Immediate imm) {
    assert CSR_MODE.INFO.isSupported(csr);
    // Only an immediate typed exactly CARD(5) passes, and only when assertions are enabled; a
    // wider type would fail here even if its value fit.
    assert Type.CARD(5).equals(imm.getType());
    this.csr = csr;
    this.imm = imm;
    addArgument("csr", csr);
    addArgument("imm", imm);
  }

  public String syntax(TemporaryVariables temp) {
    TempVars _temp = (TempVars) temp;
    // The immediate is loaded and printed as hexadecimal with a 0x prefix, so a value of 5 gives
    // "csrci <csr>, 0x5".
    return String.format("csrci %s, 0x%x", csr.text(_temp),
        (imm.access()).load().bigIntegerValue(false));
  }

  @Override
  public String image(TemporaryVariables temp) {
    TempVars _temp = (TempVars) temp;
    // The whole encoding comes from csrrci; this class only fixes rd to index 0 and pads the
    // result on the left to 32 characters.
    return String.format("%32s", (new csrrci(new X(new Immediate(Data.valueOf(Type.CARD(5), 0))),
        csr, imm)).image(_temp));
  }

  /**
   * A new csrrci is created and executed on each call, so every effect on the processing element
   * comes from csrrci.
   */
  public void action(ProcessingElement processingElement, TemporaryVariables temp) {
    PE _pe = (PE) processingElement;
    TempVars _temp = (TempVars) temp;
    (new csrrci(new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), csr, imm))
        .execute(_pe, _temp);
  }
}
