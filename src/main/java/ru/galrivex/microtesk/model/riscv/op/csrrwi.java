/*
 * Models the immediate form of the CSR read-and-write: a 5-bit immediate rather than a register
 * supplies the value written to the CSR, and the previous CSR value can go to rd. Descriptors
 * build it as a bare op or wrapped in an instruction, and csrwi in this package delegates to it.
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
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.CSR_MODE;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class csrrwi extends IsaPrimitive {
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "csrrwi", csrrwi.class, null);
      addArgument("rd", X.INFO);
      addArgument("csr", CSR_MODE.INFO);
      // imm is declared by its 5-bit CARD data type instead of a mode's INFO, and create below
      // expects it to arrive as an Immediate.
      addArgument("imm", Type.CARD(5));
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final IsaPrimitive csr = getArgument("csr", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      return new csrrwi(rd, csr, imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "csrrwi", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("csr", CSR_MODE.INFO);
      addArgument("imm", Type.CARD(5));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final IsaPrimitive csr = getArgument("csr", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      return new instruction(new csrrwi(rd, csr, imm));
    }
  }

  public final X rd;
  public final IsaPrimitive csr;
  public final Immediate imm;

  public csrrwi(final X rd, final IsaPrimitive csr, final Immediate imm) {
    this.rd = rd;
    this.csr = csr;
    this.imm = imm;

    addArgument("rd", rd);
    addArgument("csr", csr);
    addArgument("imm", imm);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars tv = ((TempVars) tempVars);
    // The immediate prints in hex with a 0x prefix, e.g. a value of 5 gives 0x5.
    return String.format("csrrwi %s, %s, 0x%x",
                             rd.text(tv),
                             csr.text(tv),
                             imm.access().load().bigIntegerValue(false));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars tv = ((TempVars) tempVars);
    // Same layout as the register form, except that the fixed middle bits are 101 and the
    // immediate's toString fills the 5-character slot that holds rs1 there.
    return String.format("%12s%5s101%5s1110011", csr.image(tv), imm.access().load().toString(), rd.image(tv));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars tv = (TempVars) tempVars;
    // A 5-bit zero in rd.i skips both the CSR read and the rd write; otherwise the read comes
    // first, so rd receives the CSR value from before the store.
    if (!rd.i.access().load().equals(Data.valueOf(Type.CARD(5), 0))) { 
      rd.access(pe, tv).store(csr.access(pe, tv).load());
    }
    // Zero-extension to XWORD clears every bit above the low five, e.g. an immediate of 0b10110
    // stores 22 with nothing set higher.
    csr.access(pe, tv).store(Data.zeroExtend(TypeDefs.XWORD, imm.access().load()));
  }
}
