/*
 * Models an immediate bitwise AND that stores rs AND the zero-extended imm into rt. Info and its
 * "#root" shortcut Info_instruction take rt, rs and a SHORT imm in that order, and build either
 * the bare operation or one wrapped in instruction. syntax and image render assembly text and an
 * encoding string, and action updates the destination register.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TempVars;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.model.minimips.mode.REG;

/**
 * The {@link andi} class represents the 'andi' operation. 
 */
public final class andi extends IsaPrimitive {
  /** Descriptor of the {@link andi} operation as a 'standalone' operation. */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "andi", andi.class, null);
      addArgument("rt",  REG.INFO);
      addArgument("rs",  REG.INFO);
      addArgument("imm", TypeDefs.SHORT);
      // The shortcut produces the operation wrapped in instruction from the same rt, rs and imm
      // arguments.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG rt = (REG) getArgument("rt", args);
      final REG rs = (REG) getArgument("rs", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      return new andi(rt, rs, imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      // The argument names and order must match Info, because both create methods fetch rt, rs and
      // imm by name and pass them to the constructor in that order.
      super(IsaPrimitiveKind.OP, "andi", instruction.class, null);
      addArgument("rt",  REG.INFO);
      addArgument("rs",  REG.INFO);
      addArgument("imm", TypeDefs.SHORT);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG rt = (REG) getArgument("rt", args);
      final REG rs = (REG) getArgument("rs", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      return new instruction(new andi(rt, rs, imm));
    }
  }

  /** Operation parameters (registers). */
  public final REG rt;
  public final REG rs;
  /** Operation parameter (immediate operand). */
  public final Immediate imm;

  public andi(final REG rt, final REG rs, final Immediate imm) {
    // These checks run only with assertions enabled, so an imm of a type other than SHORT is
    // otherwise accepted.
    assert REG.INFO.isSupported(rt);
    assert REG.INFO.isSupported(rs);
    assert TypeDefs.SHORT.equals(imm.getType());

    this.rt = rt;
    this.rs = rs;
    this.imm = imm;
  }

  @Override
  public String syntax(TemporaryVariables temp) {
    final TempVars tv = (TempVars) temp;
    // The immediate is printed in hexadecimal with a 0x prefix, while the branch operations print
    // their offsets in decimal.
    return String.format("andi %s, %s, 0x%x",
        rt.syntax(tv),
        rs.syntax(tv),
        imm.access().load().bigIntegerValue(false)
        );
  }

  @Override
  public String image(TemporaryVariables temp) {
    final TempVars tv = (TempVars) temp;
    // The encoding puts rs before rt, the reverse of the assembly text order rt, rs, after the
    // opcode "001100".
    return String.format("%s%s%s%s",
        "001100",
        rs.image(tv),
        rt.image(tv),
        imm.access().load().toString()
        );
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables temp)  {
    final PE pe = (PE) procElem;
    final TempVars tv = (TempVars) temp;
    // The immediate is zero-extended, not sign-extended. For example, imm 0xFFFF becomes
    // 0x0000FFFF, so rs 0x12345678 gives 0x00005678, and every bit above the immediate ends up
    // cleared in rt.
    rt.access(pe, tv).store(
        rs.access(pe, tv).load().and(Data.zeroExtend(TypeDefs.WORD, imm.access().load()))
        );
  }
}
