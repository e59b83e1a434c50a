/*
 * Models an indirect jump-and-link: the target is rs1 plus a 12-bit offset with bit 0 cleared, rd
 * receives PC + 4, and the PC moves to the target. The offset is a plain 12-bit Immediate rather
 * than an addressing mode, so create casts the argument to Immediate. The target is staged in the
 * shared tmp_address temporary so the rd write cannot disturb it, and jr builds this class with rd
 * register 0 and a zero offset.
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

public final class jalr extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "jalr", jalr.class, null );
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args ) {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      return new jalr(rd, rs1, imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "jalr", instruction.class, null );
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args ) {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      return new instruction(new jalr(rd, rs1, imm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs1;
  public final Immediate imm;

  public jalr(X rd, X rs1, Immediate imm) {
    this.rd = rd;
    this.rs1 = rs1;
    this.imm = imm;
    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("imm", imm);
  }

  public String syntax(TemporaryVariables tempVars ) {
    final TempVars vars = (TempVars) tempVars;
    // The offset is printed through print_imm12 rather than as its raw value.
    return String.format( "jalr %s, %s, %s", rd.text(vars), rs1.text(vars), new print_imm12(imm).text(vars));
  }

  public String image(TemporaryVariables tempVars ) {
    final TempVars vars = (TempVars) tempVars;
    // Fields run from high to low: the offset, rs1, a fixed 000, rd, then the constant low bits
    // 1100111.
    return String.format( "%s%s000%s1100111", imm.access().load().toString(), rs1.image(vars), rd.image(vars));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars ) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // The target is rs1 plus the sign-extended offset with bit 0 of the sum cleared (shifting right
    // then left), taken before rd is written, as rd may be rs1. Example: rs1 0x11, imm 3 gives 0x14.
    vars.tmp_address.access().store(rs1.access(pe, vars).load().add(Data.signExtend(TypeDefs.XWORD, imm.access().load())).shiftRight(Data.valueOf(TypeDefs.XWORD, 1)).shiftLeft(Data.valueOf(TypeDefs.XWORD, 1)));
    // rd gets PC + 4 from the still-unchanged PC; at PC 0x2000 it gets 0x2004 even when rd and rs1
    // are the same register.
    rd.access(pe, vars).store((pe.PC.access().load().add(Data.valueOf(TypeDefs.XWORD, 4))));
    // The PC is set from tmp_address rather than recomputed from rs1, which the previous line may
    // have overwritten.
    pe.PC.access().store(vars.tmp_address.access().load());
  }
}
