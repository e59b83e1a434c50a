/*
 * Models a two-register branch like blt, except that the register values are compared as loaded,
 * without a cast to XINT. Info builds a bltu from named arguments, and its "#root" shortcut
 * Info_instruction builds the same op inside an instruction. syntax and image produce the assembly
 * text and encoded bits. action moves PC by the doubled, sign-extended immediate when the
 * comparison gives less than zero.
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

public final class bltu extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "bltu", bltu.class, null);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("imm", Type.CARD(12));
      // Registers the wrapped variant. Its create looks up rs1, rs2 and imm by the same names as
      // Info.create, so these must stay in step.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rs1 = getArgument("rs1", args);
      final X rs2 = getArgument("rs2", args);
      final Immediate imm = getArgument("imm", args);
      return new bltu(rs1, rs2, imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      // Uses the instruction class because the create below returns a wrapper around bltu.
      super(IsaPrimitiveKind.OP, "bltu", instruction.class, null);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("imm", Type.CARD(12));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rs1 = getArgument("rs1", args);
      final X rs2 = getArgument("rs2", args);
      final Immediate imm = getArgument("imm", args);
      return new instruction(new bltu(rs1, rs2, imm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final X rs1;
  public final X rs2;
  public final Immediate imm;

  public bltu(X rs1, X rs2, Immediate imm) {
    assert (X.INFO.isSupported(rs1));
    assert (X.INFO.isSupported(rs2));
    // The immediate must be CARD(12); like the register checks, this is enforced only with Java
    // assertions on.
    assert (Type.CARD(12).equals(imm.getType()));
    this.rs1 = rs1;
    this.rs2 = rs2;
    this.imm = imm;
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
    addArgument("imm", imm);
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;

    // The value after <label> is imm itself, undoubled.
    return String.format("bltu %s, %s, <label>%d",
        rs1.syntax(vars__),
        rs2.syntax(vars__),
        imm.access().load().bigIntegerValue()
        );
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;

    // Has the same layout as blt apart from the fixed bits 110. The immediate's bits are spread as
    // bit 11, bits 9..4, bits 3..0 and bit 10, since imm bit k encodes offset bit k+1.
    return String.format("%1s%6s%s%s110%4s%1s1100011",
        imm.access().bitField(11, 11).load().toString(),
        imm.access().bitField(9, 4).load().toString(),
        rs2.image(vars__),
        rs1.image(vars__),
        imm.access().bitField(3, 0).load().toString(),
        imm.access().bitField(10, 10).load().toString()
        );
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    // Unlike blt, neither value goes through Data.cast, so compareTo works on the loaded data as
    // it is. When the result is not negative, PC is not touched here.
    if (rs1.access(pe__,vars__).load().compareTo(rs2.access(pe__,vars__).load()) < 0) {
      // For example, imm 0x7FF is 2047 after sign extension and moves PC forward by 4094, while
      // imm 0xFFE becomes -2 and moves it back by 4.
      pe__.PC.access().store(pe__.PC.access().load().add(Data.signExtend(TypeDefs.XWORD,imm.access().load()).shiftLeft(Data.valueOf(TypeDefs.XWORD,1))));
    }
  }
}
