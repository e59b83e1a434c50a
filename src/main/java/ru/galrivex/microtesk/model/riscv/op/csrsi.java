/*
 * Models the csrsi shorthand, which names only a CSR and a 5-bit immediate and takes both its
 * encoding and its behaviour from a csrrsi op whose rd is built from a 5-bit zero immediate.
 * Descriptors build it as a bare op or wrapped in an instruction. image and action each construct
 * a fresh csrrsi, so no state carries between calls.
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

public final class csrsi extends IsaPrimitive {
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "csrsi", csrsi.class, null);
      addArgument("csr", CSR_MODE.INFO);
      // imm is declared by its 5-bit CARD type rather than a mode's INFO; create expects it to
      // arrive as an Immediate and fails the cast otherwise.
      addArgument("imm", Type.CARD(5));
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive csr = getArgument("csr", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      return new csrsi(csr, imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "csrsi", instruction.class, null);
      addArgument("csr", CSR_MODE.INFO);
      addArgument("imm", Type.CARD(5));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive csr = getArgument("csr", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      return new instruction(new csrsi(csr, imm));
    }
  }

  public final IsaPrimitive csr;
  public final Immediate imm;

  public csrsi(final IsaPrimitive csr, final Immediate imm) {
    this.csr = csr;
    this.imm = imm;

    addArgument("csr", csr);
    addArgument("imm", imm);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars tv = ((TempVars) tempVars);
    // The immediate prints in hex with a 0x prefix, e.g. a value of 12 gives 0xc.
    return String.format("csrsi %s, 0x%x", csr.text(tv), imm.access().load().bigIntegerValue(false));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars tv = ((TempVars) tempVars);
    // %32s only left-pads the csrrsi image with spaces when it is shorter than 32 characters; it
    // never truncates.
    return String.format("%32s",
                         new csrrsi(new X(new Immediate(Data.valueOf(Type.CARD(5), 0))),
                                    csr,
                                    imm
                                   ).image(tv));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars tv = (TempVars) tempVars;
    // Both csr and imm are passed through unchanged, so csrrsi's execute decides every read and
    // write.
    new csrrsi(new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), csr, imm).execute(pe, tv);
  }
}
