/*
 * Models a jump-and-link: it saves PC + 4 in rd and moves the PC by the offset operand doubled.
 * The offset comes from the JUMP_ADDR_M2 mode, whose loaded value action sign-extends to XWORD and
 * shifts left one bit. Two Info descriptors let builders create either the bare operation or one
 * already wrapped in an instruction; both take rd, then imm.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.JUMP_ADDR_M2;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class jal extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "jal", jal.class, null );
      addArgument("rd", X.INFO);
      addArgument("imm", JUMP_ADDR_M2.INFO);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args ) {
      final X rd = (X) getArgument("rd", args);
      final IsaPrimitive imm = getArgument("imm", args);
      return new jal(rd, imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "jal", instruction.class, null );
      addArgument("rd", X.INFO);
      addArgument("imm", JUMP_ADDR_M2.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args ) {
      final X rd = (X) getArgument("rd", args);
      final IsaPrimitive imm = getArgument("imm", args);
      return new instruction(new jal(rd, imm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final IsaPrimitive imm;

  public jal(X rd, IsaPrimitive imm) {
    this.rd = rd;
    this.imm = imm;
    addArgument("rd", rd);
    addArgument("imm", imm);
  }

  public String syntax(TemporaryVariables tempVars ) {
    final TempVars vars = (TempVars) tempVars;
    // The printed offset is the operand's own text, not the doubled byte distance used in action.
    return String.format( "jal %s, %s", rd.text(vars), imm.text(vars));
  }

  public String image(TemporaryVariables tempVars ) {
    final TempVars vars = (TempVars) tempVars;
    // The offset mode lays its bits out as 19, 9..0, 10, 18..11, followed by rd and opcode 1101111.
    return String.format( "%20s%s1101111", imm.image(vars), rd.image(vars));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars ) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // The link value must be taken from the PC before the next line changes it; at PC 0x1000, rd
    // receives 0x1004.
    rd.access(pe, vars).store((pe.PC.access().load().add(Data.valueOf(TypeDefs.XWORD, 4))));
    // The offset is sign-extended and then doubled, so a loaded value of -4 moves the PC from
    // 0x1000 to 0xFF8.
    pe.PC.access().store((pe.PC.access().load().add(Data.signExtend(TypeDefs.XWORD, imm.access(pe, vars).load()).shiftLeft(Data.valueOf(TypeDefs.XWORD, 1)))));
  }
}
