/*
 * Models a CSR read-and-write operation: it renders assembly text, builds a 32-character
 * bit-string image and, on execution, puts a register value into the CSR while handing the
 * previous CSR value to rd. Nested descriptors build it from named arguments, either as a bare op
 * or wrapped in an instruction.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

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

public final class csrrw extends IsaPrimitive {
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "csrrw", csrrw.class, null);
      addArgument("rd", X.INFO);
      addArgument("csr", CSR_MODE.INFO);
      addArgument("rs1", X.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // Arguments are looked up by the names given to addArgument above, so the two lists must
      // stay in step; an argument that is not an X fails the cast.
      final X rd = (X) getArgument("rd", args);
      final IsaPrimitive csr = getArgument("csr", args);
      final X rs1 = (X) getArgument("rs1", args);
      return new csrrw(rd, csr, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "csrrw", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("csr", CSR_MODE.INFO);
      addArgument("rs1", X.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final IsaPrimitive csr = getArgument("csr", args);
      final X rs1 = (X) getArgument("rs1", args);
      return new instruction(new csrrw(rd, csr, rs1));
    }
  }

  public final X rd;
  public final IsaPrimitive csr;
  public final X rs1;

  public csrrw(final X rd, final IsaPrimitive csr, final X rs1) {
    this.rd = rd;
    this.csr = csr;
    this.rs1 = rs1;

    addArgument("rd", rd);
    addArgument("csr", csr);
    addArgument("rs1", rs1);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars tv = ((TempVars) tempVars);
    return String.format("csrrw %s, %s, %s", rd.text(tv), csr.text(tv), rs1.text(tv));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars tv = ((TempVars) tempVars);
    // Fields run from the most significant end: a 12-character csr image, a 5-character rs1, 3
    // fixed bits, a 5-character rd and 7 fixed bits; the widths only left-pad a shorter image with
    // spaces.
    return String.format("%12s%5s001%5s1110011", csr.image(tv), rs1.image(tv), rd.image(tv));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars tv = (TempVars) tempVars;
    // rs1 is loaded before any store, so when rd and rs1 are the same register the CSR still gets
    // rs1's original value, not the old CSR value copied into rd.
    final Data rs1Value = rs1.access(pe, tv).load();
    // When rd.i loads as a 5-bit zero, the CSR is not read and rd is left alone; otherwise rd gets
    // the CSR value as it was before the store below.
    if (!rd.i.access().load().equals(Data.valueOf(Type.CARD(5), 0))) { 
      rd.access(pe, tv).store(csr.access(pe, tv).load());
    }
    csr.access(pe, tv).store(rs1Value);
  }
}
