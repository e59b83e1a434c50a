/*
 * Models the csrw shorthand, a CSR write from a source register with no destination operand. It
 * builds a csrrw with rd made from a 5-bit zero immediate and reuses that op's encoding and
 * execution. Descriptors build it as a bare op or wrapped in an instruction, and syntax prints
 * only the CSR and rs1. A fresh csrrw is built on every image or action call, so no state carries
 * over.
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

public final class csrw extends IsaPrimitive {
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "csrw", csrw.class, null);
      addArgument("csr", CSR_MODE.INFO);
      addArgument("rs1", X.INFO);
      // The "#root" shortcut lets the same two arguments produce a whole instruction.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // Names here must match those given to addArgument; a non-X rs1 fails the cast.
      final IsaPrimitive csr = getArgument("csr", args);
      final X rs1 = (X) getArgument("rs1", args);
      return new csrw(csr, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "csrw", instruction.class, null);
      addArgument("csr", CSR_MODE.INFO);
      addArgument("rs1", X.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive csr = getArgument("csr", args);
      final X rs1 = (X) getArgument("rs1", args);
      return new instruction(new csrw(csr, rs1));
    }
  }

  public final IsaPrimitive csr;
  public final X rs1;

  public csrw(final IsaPrimitive csr, final X rs1) {
    this.csr = csr;
    this.rs1 = rs1;

    addArgument("csr", csr);
    addArgument("rs1", rs1);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars tv = ((TempVars) tempVars);
    return String.format("csrw %s, %s", csr.text(tv), rs1.text(tv));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars tv = ((TempVars) tempVars);
    // The encoding comes from csrrw's layout with the zero-built rd; %32s left-pads with spaces
    // only if that image is shorter, and never truncates.
    return String.format("%32s",
                         new csrrw(new X(new Immediate(Data.valueOf(Type.CARD(5), 0))),
                                   csr,
                                   rs1
                                  ).image(tv));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars tv = (TempVars) tempVars;
    // csrrw's action loads rs1 before it stores to the CSR, and the same csr and rs1 objects are
    // shared with it here.
    new csrrw(new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), csr, rs1).execute(pe, tv);
  }
}
