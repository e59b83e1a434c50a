/*
 * Models the RISC-V sc.w store-conditional word instruction: it passes the rs1 address and the low
 * 32 bits of rs2 to store_data with a width of 4, then writes 0 to rd. INFO builds it bare or,
 * through the "#root" shortcut, wrapped in an instruction. syntax and image give the assembly text
 * and the bit-string encoding.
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
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class sc_w extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "sc_w", sc_w.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);

      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> _args) {
      final X rd = (X)getArgument("rd", _args);
      final X rs2 = (X)getArgument("rs2", _args);
      final X rs1 = (X)getArgument("rs1", _args);
      return new sc_w(rd,rs2,rs1);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "sc_w", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> _args) {
      final X rd = (X)getArgument("rd", _args);
      final X rs2 = (X)getArgument("rs2", _args);
      final X rs1 = (X)getArgument("rs1", _args);
      return new instruction(new sc_w(rd,rs2,rs1));
    }
  }
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs2;
  public final X rs1;

  /**
   * Arguments are recorded under the same names the descriptors use; the asserts are active only
   * when assertions are enabled.
   */
  public sc_w(final X _rd, final X _rs2, final X _rs1) {
    assert (X.INFO.isSupported(_rd));
    assert (X.INFO.isSupported(_rs2));
    assert (X.INFO.isSupported(_rs1));
    rd = _rd;
    rs2 = _rs2;
    rs1 = _rs1;
    addArgument("rd", rd);
    addArgument("rs2", rs2);
    addArgument("rs1", rs1);
  }

  @Override
  public String syntax(TemporaryVariables _tempVars) {
    final TempVars vars__=(TempVars)_tempVars;
    return String.format(
      "sc.w %s, %s, (%s)",
      rd.text(vars__),
      rs2.text(vars__),
      rs1.text(vars__));
  }

  @Override
  public String image(TemporaryVariables _tempVars) {
    final TempVars vars__=(TempVars)_tempVars;
    // The layout is the same as sc_d's, with funct3 010 instead of 011.
    return String.format(
      "%5s%1s%1s%5s%5s%3s%5s0101111",
      "00011",
      "0",
      "0",
      rs2.image(vars__),
      rs1.image(vars__),
      "010",
      rd.image(vars__));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables _tempVars) {
    final PE pe__=(PE)procElem;
    final TempVars vars__=(TempVars)_tempVars;


      // Only rs2[31:0] is stored, and it is sign-extended to DWORD first; for example, 0x80000000
      // has its sign bit copied into every higher bit.
      new store_data(new Immediate(Data.valueOf(Type.CARD(4), 4)),
        new Immediate(rs1.access(pe__, vars__)),
        new Immediate(
          Data.signExtend(TypeDefs.DWORD,
            rs2.access(pe__, vars__).bitField(31, 0).load()))).execute(pe__, vars__);
      // rd is set after the store completes, so if rd is also rs1 or rs2 the store has already
      // read the earlier value; rd always receives 0.
      rd.access(pe__, vars__).store(Data.valueOf(TypeDefs.XWORD, 0));
    }
}
