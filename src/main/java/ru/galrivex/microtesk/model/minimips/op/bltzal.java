/*
 * Models a conditional branch that also writes a link register. The op compares rs with zero,
 * always stores the link into register 31 of GPR, and sets the branch target only when the branch
 * is taken. Info and Info_instruction take a REG and a BRANCH_OFFSET and return the bare op or the
 * wrapped op. The constructor records both operands by name. syntax and image read the offset
 * through its own access and image methods.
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
import ru.galrivex.microtesk.model.minimips.mode.BRANCH_OFFSET;
import ru.galrivex.microtesk.model.minimips.mode.REG;

/**
 * bltzal instruction.
 *         Usage: bltzal rs, offset
 */
public final class bltzal extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "bltzal", bltzal.class, null);
      addArgument("rs",     REG.INFO);
      addArgument("offset", BRANCH_OFFSET.INFO);
      // The "#root" shortcut builds the instruction-wrapped form from the same rs and offset
      // arguments.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final REG rs         = (REG)       getArgument("rs", args);
      // The offset is kept as a plain IsaPrimitive and is not cast, so any primitive under that
      // argument name is accepted here.
      final IsaPrimitive offset = getArgument("offset", args);
      return new bltzal(rs, offset);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "bltzal", instruction.class, null);
      addArgument("rs",     REG.INFO);
      addArgument("offset", BRANCH_OFFSET.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final REG rs         = (REG)       getArgument("rs", args);
      final IsaPrimitive offset = getArgument("offset", args);
      return new instruction(new bltzal(rs, offset));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rs;
  public final IsaPrimitive offset;

  /**
   * Asserts rs is a supported REG; with assertions disabled, it is not checked.
   */
  public bltzal(REG rs, IsaPrimitive offset) {
    assert REG.INFO.isSupported(rs);
    this.rs     = rs;
    this.offset = offset;
    addArgument("rs",     rs);
    addArgument("offset", offset);
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // The offset is read with a null processing element and printed as a decimal after the
    // "<label>" marker.
    return String.format("bltzal %s, <label>%d",
        rs.syntax(vars), this.offset.access(null, vars).load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // The rs image and the offset image fill the variable fields, and the surrounding bits are
    // literals.
    return String.format("000001%s10000%s",
        rs.image(vars), offset.image(vars));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // The condition is computed before GPR 31 is written. If rs is register 31, the test therefore
    // uses its old value and not the new link.
    final boolean taken = rs.access(pe, vars).load().compareTo(Data.valueOf(TypeDefs.WORD, 0)) < 0;
    // Register 31 gets CIA + 4 + 4 as the link, taken or not, so CIA 0x100 gives 0x108.
    pe.GPR.access(31).store(pe.CIA.access().load().add(Data.valueOf(TypeDefs.WORD, 4)).add(Data.valueOf(TypeDefs.WORD, 4)));
    if (taken) {
     pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
     // The target is CIA + 4 plus the sign-extended offset shifted left by 2. For example, a CIA
     // of 0x100 with an offset of -2 gives 0x104 - 8 = 0xFC. When the branch is not taken, BRANCH
     // and JMPADDR are left untouched.
     pe.JMPADDR.access().store(pe.CIA.access().load().add(Data.valueOf(TypeDefs.WORD, 4))
                                        .add(Data.signExtend(TypeDefs.WORD, offset.access(pe, vars).load())
                                                    .shiftLeft(Data.valueOf(TypeDefs.WORD, 2))));
    }
  }
}
