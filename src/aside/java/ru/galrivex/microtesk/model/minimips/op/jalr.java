/*
 * Models a jump to an address held in a register that also saves a return address. Info builds the
 * op from the rd and rs register arguments, and Info_instruction builds the same op wrapped in an
 * instruction. The constructor records both registers as named arguments so the framework can
 * reach them. syntax and image render the op as assembly text and as a bit string. action writes
 * the link value into rd and then sets the BRANCH flag and the JMPADDR target on the PE.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.IsaPrimitive;
import ru.galrivex.microtesk.model.api.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.api.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.api.ProcessingElement;
import ru.galrivex.microtesk.model.api.TemporaryVariables;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TempVars;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.model.minimips.mode.REG;

/**
 * jalr instruction.
 *       Usage: jalr rs, rd
 */
public final class jalr extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "jalr", jalr.class, null);
      addArgument("rd", REG.INFO);
      addArgument("rs", REG.INFO);
      // Registering Info_instruction as a shortcut under "#root" lets the op be created already
      // wrapped in instruction, from the same rd and rs arguments.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final REG rd = (REG) getArgument("rd", args);
      final REG rs = (REG) getArgument("rs", args);
      return new jalr(rd, rs);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "jalr", instruction.class, null);
      addArgument("rd", REG.INFO);
      addArgument("rs", REG.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final REG rd = (REG) getArgument("rd", args);
      final REG rs = (REG) getArgument("rs", args);
      return new instruction(new jalr(rd, rs));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rd;
  public final REG rs;

  /**
   * The asserts check each register against REG.INFO only when assertions are enabled. The
   * operands are recorded under the same names that both Info classes read back.
   */
  public jalr(REG rd, REG rs) {
    assert REG.INFO.isSupported(rd);
    assert REG.INFO.isSupported(rs);
    this.rd = rd;
    this.rs = rs;
    addArgument("rd", rd);
    addArgument("rs", rs);
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // Assembly text lists rs before rd, which is the reverse of the argument order declared in
    // Info.
    return String.format("jalr %s, %s", rs.syntax(vars), rd.syntax(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // The bit string is made of literal fields, with the rs image and then the rd image spliced
    // between them.
    return String.format("000000%s00000%s00000001001", rs.image(vars), rd.image(vars));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // rd receives CIA + 4 + 4 as the link, so a CIA of 0x200 stores 0x208.
    rd.access(pe, vars).store(pe.CIA.access().load().add(Data.valueOf(TypeDefs.WORD, 4)).add(Data.valueOf(TypeDefs.WORD, 4)));
    pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
    // The jump target is the current content of rs, taken without any offset or alignment change.
    pe.JMPADDR.access().store(rs.access(pe, vars).load());
  }
}
