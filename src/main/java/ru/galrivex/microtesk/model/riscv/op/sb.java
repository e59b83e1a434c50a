/*
 * Models the sb store: it holds two X registers and a 12-bit immediate, and renders assembly text
 * and a 32-bit binary image from them. It executes by computing rs1 plus the sign-extended
 * immediate into the shared tmp_address temporary, then handing that address, rs2 and a constant
 * to store_rvi. Info builds bare sb objects from named arguments, while its #root shortcut
 * Info_instruction builds the same operation wrapped in an instruction. Every method casts
 * tempVars to TempVars, so any other TemporaryVariables type fails with ClassCastException.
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

public final class sb extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "sb", sb.class, null);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));
      // Lets the same three arguments produce an instruction-wrapped sb directly through the #root
      // shortcut.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      X rs2 = (X) getArgument("rs2", args);
      X rs1 = (X) getArgument("rs1", args);
      Immediate imm = (Immediate) getArgument("imm", args);
      return new sb(rs2, rs1, imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "sb", instruction.class, null);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      X rs2 = (X) getArgument("rs2", args);
      X rs1 = (X) getArgument("rs1", args);
      Immediate imm = (Immediate) getArgument("imm", args);
      return new instruction(new sb(rs2, rs1, imm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final X rs2;
  public final X rs1;
  public final Immediate imm;

  public String syntax(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
    // Operands print in a different order from the fields: rs2 first, then the immediate formatted
    // by print_imm12, with rs1 in parentheses as the base.
    return String.format("sb %s, %s(%s)", rs2.text(vars__), new print_imm12(imm).text(vars__),
        rs1.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
    // Follows the standard S-type layout, high bit first: imm[11:5] (7 bits), rs2 (5), rs1 (5),
    // funct3 000, imm[4:0] (5), opcode 0100011. The widths total 32, and the split immediate is
    // why imm is read through two bitField slices.
    return String.format("%7s%5s%5s000%5s0100011", imm.access().bitField(11, 5).load().toString(),
        rs2.image(vars__), rs1.image(vars__), imm.access().bitField(4, 0).load().toString());
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe__ = (PE) procElem;
    TempVars vars__ = (TempVars) tempVars;
    // imm is declared as an unsigned 12-bit value, so sign extension to XWORD is what produces
    // negative offsets. For example, imm 0xFFF becomes -1, and with rs1 = 0x1000 the address is
    // 0xFFF.
    vars__.tmp_address
        .access()
        .store(
            rs1.access(pe__, vars__).load()
                .add(Data.signExtend(TypeDefs.XWORD, imm.access().load())));
    // The address goes into tmp_address first, so store_rvi receives it as an Immediate over that
    // temporary's location, together with rs2 and the constant 1 as a 4-bit value.
    new store_rvi(new Immediate(vars__.tmp_address.access()), rs2, new Immediate(Data.valueOf(
        Type.CARD(4), 1))).execute(pe__, vars__);
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
  }

  public void decode(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
  }

  public sb(X rs2, X rs1, Immediate imm) {
    this.rs2 = rs2;
    this.rs1 = rs1;
    this.imm = imm;
    addArgument("rs2", rs2);
    addArgument("rs1", rs1);
    addArgument("imm", imm);
  }
}
