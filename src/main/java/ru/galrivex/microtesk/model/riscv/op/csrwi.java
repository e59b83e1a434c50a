/*
 * Models the csrwi shorthand, a CSR write from a 5-bit immediate with no destination operand. It
 * builds a csrrwi with rd made from a 5-bit zero immediate and reuses that op's encoding and
 * execution. Descriptors build it as a bare op or wrapped in an instruction. Each image or action
 * call builds a new csrrwi, so nothing is cached.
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

public final class csrwi extends IsaPrimitive {
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "csrwi", csrwi.class, null);
      addArgument("csr", CSR_MODE.INFO);
      // imm is typed by its 5-bit CARD data type rather than a mode's INFO; create expects an
      // Immediate for it.
      addArgument("imm", Type.CARD(5));
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive csr = getArgument("csr", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      return new csrwi(csr, imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "csrwi", instruction.class, null);
      addArgument("csr", CSR_MODE.INFO);
      addArgument("imm", Type.CARD(5));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive csr = getArgument("csr", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      return new instruction(new csrwi(csr, imm));
    }
  }

  public final IsaPrimitive csr;
  public final Immediate imm;

  public csrwi(final IsaPrimitive csr, final Immediate imm) {
    this.csr = csr;
    this.imm = imm;

    addArgument("csr", csr);
    addArgument("imm", imm);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars tv = ((TempVars) tempVars);
    // The immediate prints in hex with a 0x prefix, e.g. an immediate of 10 prints 0xa.
    return String.format("csrwi %s, 0x%x", csr.text(tv), imm.access().load().bigIntegerValue(false));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars tv = ((TempVars) tempVars);
    // The bits come from csrrwi's layout, where imm fills the slot that rs1 takes in the register
    // form; %32s only left-pads a shorter image with spaces.
    return String.format("%32s",
                         new csrrwi(new X(new Immediate(Data.valueOf(Type.CARD(5), 0))),
                                    csr,
                                    imm
                                   ).image(tv));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars tv = (TempVars) tempVars;
    // csrrwi's action zero-extends imm to XWORD before storing it in the CSR, so the 5-bit value
    // lands in the low bits with the rest cleared.
    new csrrwi(new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), csr, imm).execute(pe, tv);
  }
}
