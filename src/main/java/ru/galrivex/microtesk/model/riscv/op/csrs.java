/*
 * Models the csrs shorthand, which names only a CSR and a source register and takes both its
 * encoding and its behaviour from a csrrs op whose rd is built from a 5-bit zero immediate.
 * Descriptors build it as a bare op or wrapped in an instruction, and syntax prints the
 * two-operand form. image and action each construct a fresh csrrs, so nothing is kept between
 * calls.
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

public final class csrs extends IsaPrimitive {
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "csrs", csrs.class, null);
      addArgument("csr", CSR_MODE.INFO);
      addArgument("rs1", X.INFO);
      // Registering the wrapping descriptor under "#root" lets the two arguments yield a whole
      // instruction directly.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive csr = getArgument("csr", args);
      final X rs1 = (X) getArgument("rs1", args);
      return new csrs(csr, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "csrs", instruction.class, null);
      addArgument("csr", CSR_MODE.INFO);
      addArgument("rs1", X.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive csr = getArgument("csr", args);
      final X rs1 = (X) getArgument("rs1", args);
      return new instruction(new csrs(csr, rs1));
    }
  }

  public final IsaPrimitive csr;
  public final X rs1;

  public csrs(final IsaPrimitive csr, final X rs1) {
    this.csr = csr;
    this.rs1 = rs1;

    addArgument("csr", csr);
    addArgument("rs1", rs1);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars tv = ((TempVars) tempVars);
    return String.format("csrs %s, %s", csr.text(tv), rs1.text(tv));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars tv = ((TempVars) tempVars);
    // The encoding is whatever csrrs gives for these operands; %32s only left-pads with spaces
    // when that image is shorter and never truncates it.
    return String.format("%32s",
                         new csrrs(new X(new Immediate(Data.valueOf(Type.CARD(5), 0))),
                                   csr,
                                   rs1
                                  ).image(tv));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars tv = (TempVars) tempVars;
    // The same csr and rs1 objects are handed to csrrs, whose execute does all the reading and
    // writing for this op.
    new csrrs(new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), csr, rs1).execute(pe, tv);
  }
}
